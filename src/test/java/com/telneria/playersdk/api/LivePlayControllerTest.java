/*
 * Drives a LivePlayController under Robolectric, with ShadowMediaPlayer in place of a real
 * decoder, and checks the listener events it reports. Each test first sets a media-info provider
 * that fixes the duration, the preparation delay and any scheduled info codes. It then builds a
 * controller whose listener appends strings such as "source <url>" or "error <what> <extra>" to
 * events. idleUntil and the looper's idleFor advance the main looper so the controller's callbacks
 * and timers run, and the assertions read events in order.
 */
package com.telneria.playersdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dianshijia.spider.sdk.PlayParams;
import com.gallavik.live.SceManager;
import com.telneria.playersdk.spider.SpiderRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.ApiServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The player job: a link is resolved by its spider, played through the decoder stand-in, and reported. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePlayControllerTest {
    /**
     * Filled by the listener built in newController. JUnit makes a fresh test instance for each
     * test method, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void playsAChannelStreamOfTheServerAndResolvesEachKindOfLink() throws Exception {
        // A 60 000 ms stream that prepares with no delay, so "prepared" follows the play call once
        // the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // The returned base URL is the prefix expected of the resolved source and of the nxt link
        // below.
        String server = ApiServer.startForApp();
        LivePlayController controller = newController();

        // a channel line of the stand-in server: the gateway redirects ulive:// to the stream
        controller.play("ulive://dragon-tv");
        idleUntil(() -> events.contains("prepared ulive://dragon-tv"));
        assertTrue(events.get(0), events.get(0).startsWith("source " + server + "/"));
        assertTrue(controller.isPlaying());
        idleUntil(() -> events.contains("render"));   // the decoder's first frame (info 3)
        // After the seek the test waits for onPlaybackReady, and the position then reads exactly
        // the 30 000 ms asked for.
        controller.seekTo(30_000);
        idleUntil(() -> events.contains("ready"));
        assertEquals(30_000, controller.getCurrentPosition());
        controller.pause();
        assertTrue(!controller.isPlaying());

        SceManager.getInstance().start2("uuid=test&app_channel=test");
        String nxt = server + "/nxt/live/ch2.m3u8?stream_id=2";
        assertEquals(nxt, SpiderRegistry.getSpider(nxt).resolve(nxt));
        assertEquals(nxt, SpiderRegistry.getSpider("p2p://tb_" + nxt).resolve("p2p://tb_" + nxt));
        // Adding the from parameter makes the spider return an empty string instead of the link.
        assertEquals("", SpiderRegistry.getSpider(nxt + "&from=1323").resolve(nxt + "&from=1323"));
    }

    @Test
    public void reportsStartTimeoutWhenTheSourceNeverPrepares() {
        // A negative preparation delay leaves the shadow player unprepared, so only the
        // controller's own start timer can end the wait.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, -1));
        LivePlayController controller = newController();

        controller.play("http://127.0.0.1/vod/movie.m3u8");
        idleUntil(() -> events.contains("source http://127.0.0.1/vod/movie.m3u8"));
        // 21 s of looper time must be enough for the start timeout to fire, and the controller
        // reports it as the pair -20000 700.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertTrue(events.toString(), events.contains("error -20000 700"));
    }

    @Test
    public void reportsAStallThatOutlastsTheBufferLimitButNotAShortOne() {
        // A one-element array, so the provider lambda reads the current choice each time the
        // controller sets a new source.
        boolean[] stallEnds = {true};
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(600_000, 0);
            // Android's buffering-start code 701 arrives at 1 s. With stallEnds set, the
            // buffering-end code 702 arrives at 6 s, so the stall lasts 5 s and must not be
            // reported.
            info.scheduleInfoAtOffset(1_000, 701, 0);
            if (stallEnds[0]) {
                info.scheduleInfoAtOffset(6_000, 702, 0);
            }
            return info;
        });
        LivePlayController controller = newController();

        controller.play("http://127.0.0.1/live/short.m3u8");
        idleUntil(() -> events.contains("prepared http://127.0.0.1/live/short.m3u8"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(events.toString(), events.stream().noneMatch(e -> e.startsWith("error")));

        // From here on the stall starts at 1 s and never ends.
        stallEnds[0] = false;
        controller.play("http://127.0.0.1/live/stall.m3u8");
        idleUntil(() -> events.contains("prepared http://127.0.0.1/live/stall.m3u8"));
        // The check runs before and after this point. There is no error after 19 s of idling but
        // there is one after 22 s, so the stall report fires between them as the pair -20000 500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertTrue(events.toString(), events.stream().noneMatch(e -> e.startsWith("error")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(events.toString(), events.contains("error -20000 500"));
    }

    private LivePlayController newController() {
        // Built on the Robolectric application, which is the same context the tests idle the main
        // looper of.
        LivePlayController controller = new LivePlayController(RuntimeEnvironment.getApplication());
        // Records only the callbacks the tests assert on; the start-parse, buffer and end
        // callbacks add nothing.
        controller.setListener(new LivePlayController.PlayerListener() {
            public void onStartParse() {
            }

            public void onPlaySourceReady(PlayParams source) {
                events.add("source " + source.getUrl());
            }

            public void onRenderStart() {
                events.add("render");
            }

            public void onPlaybackReady() {
                events.add("ready");
            }

            public void onBufferStart() {
            }

            public void onBufferEnd() {
            }

            public void onPlayerError(int what, int extra, String url) {
                events.add("error " + what + " " + extra);
            }

            public void onPlaybackEnded() {
            }

            public void onPrepared(String url) {
                events.add("prepared " + url);
            }
        });
        return controller;
    }

    private void idleUntil(BooleanSupplier condition) {
        // The bound is 10 s of wall-clock time, not looper time, so a condition that never holds
        // fails instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Yielding lets other threads make progress between idles of the main looper.
            Thread.yield();
        }
        // Rechecked after the loop so that a timeout fails with the recorded events as the
        // message.
        assertTrue(events.toString(), condition.getAsBoolean());
    }
}
