package com.zensatro.chinatv.iptv.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the stand-in server on a loopback port (unless iptv.server already names one), then runs LaunchApp under
 * Robolectric outside surefire; exits 0 when the session ended normally.
 */
public class AppMain {
  public static void main(String[] args) throws Exception {
    if (System.getProperty(server.ApiServer.PROPERTY) == null) {
      System.out.println("stand-in server: " + server.ApiServer.startForApp());
    }
    if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
      System.setProperty("robolectric.usePreinstrumentedJars", "false");
    }
    Result r = new JUnitCore().run(LaunchApp.class);
    for (Failure f : r.getFailures()) {
      System.err.println(f.getTrace());
    }
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
