package com.google.android.gms.cast;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** A remote display service created but never started stops itself; going away, it stops the remote display. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteDisplayServiceTest {

    public static final class AppService extends CastRemoteDisplayLocalService {
    }

    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("CastRemoteDisplayLocalService").stream().anyMatch(item -> message.equals(item.msg));
    }

    @Test
    public void aServiceNeverStartedStopsItselfAndEndsTheRemoteDisplay() {
        ServiceController<AppService> controller = Robolectric.buildService(AppService.class).create();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(Shadows.shadowOf(controller.get()).isStoppedBySelf());

        controller.destroy();
        // The stop call runs on the API manager's thread; the main looper is idled for what it posts.
        long end = System.currentTimeMillis() + 5000;
        while (!logged("remote display stopped") && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertTrue(logged("remote display stopped"));
    }
}
