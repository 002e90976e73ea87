package com.zensatro.chinatv.iptv.launch;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: launches the app's MAIN/LAUNCHER activity with the real Application, prints the screen, then reads
 * commands from standard input, one a line: tap TEXT-OR-ID, swipe TEXT-OR-ID DIRECTION, type ID TEXT, enter, back,
 * wait SECONDS, quit.
 * Its name does not match surefire's patterns: AppMain runs it. The device is phone-sized (Robolectric's default
 * screen is 320x470dp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w393dp-h851dp")
public class LaunchApp {
  @Test
  public void run() throws Exception {
    Host host = new Host();
    host.launch();
    host.waitFor(Double.parseDouble(System.getProperty("launch.seconds", "3")));
    System.out.print(host.screen());
    System.out.flush();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line; (line = in.readLine()) != null; ) {
      line = line.trim();
      if (line.isEmpty()) continue;
      String[] w = line.split("\\s+", 2);
      String arg = w.length > 1 ? w[1] : "";
      switch (w[0]) {
        case "quit":
          return;
        case "tap":
          host.tap(arg);   // prints why where no finger can reach it
          break;
        case "swipe": {
          int at = arg.lastIndexOf(' ');
          if (at < 0) System.out.println("swipe TEXT-OR-ID up|down|left|right");
          else host.swipe(arg.substring(0, at).trim(), arg.substring(at + 1));   // prints why where no finger can reach it
          break;
        }
        case "type": {
          String[] a = arg.split("\\s+", 2);
          if (a.length < 2 || !host.type(a[0], a[1])) System.out.println("no text field: " + a[0]);
          break;
        }
        case "enter":
          if (!host.enter()) System.out.println("no focused text field");
          break;
        case "back":
          host.back();
          break;
        case "wait":
          host.waitFor(arg.isEmpty() ? 1 : Double.parseDouble(arg));
          break;
        default:
          System.out.println("commands: tap TEXT-OR-ID[#N] | swipe TEXT-OR-ID up|down|left|right | type ID TEXT | enter | back | wait SECONDS | quit");
          continue;
      }
      host.waitFor(0.3);
      System.out.print(host.screen());
      System.out.flush();
    }
  }
}
