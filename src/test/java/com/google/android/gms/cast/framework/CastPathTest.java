/*
 * Drives the cast path under Robolectric. CastContext.getSharedInstance builds the shared context,
 * and selecting the MediaRouter route that matches its merged selector starts a CastSession
 * against StandInReceiver. One test loads media, follows status and progress, and stops playback;
 * the other ends the session from the receiver's side. Work posted to the main looper runs only
 * when its shadow is idled, so each assertion follows an idle. Static singletons are cleared
 * before each test so that each one builds its own router and context.
 */
package com.google.android.gms.cast.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.OooO;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.standin.StandInReceiver;
import com.google.android.gms.common.images.WebImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's cast path: CastContext from the manifest's options provider, a session on the stand-in device, load, status, stop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastPathTest {

    /** The media router and cast context of an earlier test (bound to its Application) are forgotten. */
    @Before
    public void forgetTheLastProcess() throws ReflectiveOperationException {
        // sGlobal and OooO0O0_2.instance are static, so they outlive a test; nulling them through
        // reflection makes the next getInstance and getSharedInstance build new ones, and
        // setAccessible lets the fields be written whatever their declared access.
        java.lang.reflect.Field router = MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
        java.lang.reflect.Field context = OooO0O0_2.class.getDeclaredField("instance");
        context.setAccessible(true);
        context.set(null, null);
    }

    @Test
    public void theApplicationStoppingOnTheDeviceEndsTheSession() {
        Application app = RuntimeEnvironment.getApplication();
        CastContext castContext = CastContext.getSharedInstance(app);
        MediaRouter router = MediaRouter.getInstance(app);
        // Idling runs what creating the context and router posted, so the routes are in place
        // before getRoutes is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Every route matching the merged selector is selected; the session check below expects
        // this to leave one connected CastSession.
        for (MediaRouter.RouteInfo candidate : router.getRoutes()) {
            if (candidate.matchesSelector(castContext.getMergedSelector())) {
                candidate.select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        assertTrue(session.isConnected());
        final List<Integer> disconnects = new ArrayList<>();
        // The listener passed to OooOOOo records each reason handed to OooO0O0; the assertion
        // after the stop expects exactly one call, with reason 0.
        session.OooOOOo(new com.google.android.gms.cast.OooO00o.OooO0o() {
            @Override
            public void OooO0O0(int reason) {
                disconnects.add(reason);
            }
        });

        // the receiver application is stopped on the device itself (another sender, the TV's remote)
        StandInReceiver.get().stopApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // After the receiver-side stop and an idle, the session has reported one disconnect with
        // reason 0, is no longer connected, has no RemoteMediaClient, and the session manager has
        // no current session.
        assertEquals(Collections.singletonList(0), disconnects);
        assertFalse(session.isConnected());
        assertNull(session.getRemoteMediaClient());
        assertNull(castContext.getSessionManager().getCurrentCastSession());
    }

    @Test
    public void castsAVideoToTheStandInDeviceAndStops() {
        Application app = RuntimeEnvironment.getApplication();
        CastContext castContext = CastContext.getSharedInstance(app);
        final List<CastSession> started = new ArrayList<>();
        // Only onSessionStarted records anything; the other callbacks exist because the listener
        // interface requires them.
        castContext.getSessionManager().addSessionManagerListener(new SessionManagerListener<CastSession>() {
            @Override
            public void onSessionStarted(CastSession session, String sessionId) {
                started.add(session);
            }

            @Override
            public void onSessionStarting(CastSession session) {
            }

            @Override
            public void onSessionStartFailed(CastSession session, int error) {
            }

            @Override
            public void onSessionEnding(CastSession session) {
            }

            @Override
            public void onSessionEnded(CastSession session, int error) {
            }

            @Override
            public void onSessionResuming(CastSession session, String sessionId) {
            }

            @Override
            public void onSessionResumed(CastSession session, boolean wasSuspended) {
            }

            @Override
            public void onSessionResumeFailed(CastSession session, int error) {
            }

            @Override
            public void onSessionSuspended(CastSession session, int reason) {
            }
        }, CastSession.class);

        // the route chooser of the cast button lists the stand-in receiver; picking it starts the session
        MediaRouter router = MediaRouter.getInstance(app);
        shadowOf(Looper.getMainLooper()).idle();
        MediaRouter.RouteInfo route = null;
        // The last matching route is kept and checked non-null before it is selected, so a missing
        // route fails with the message rather than with a NullPointerException.
        for (MediaRouter.RouteInfo candidate : router.getRoutes()) {
            if (candidate.matchesSelector(castContext.getMergedSelector())) {
                route = candidate;
            }
        }
        assertNotNull("stand-in route", route);
        route.select();
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting the route and idling must give exactly one onSessionStarted call.
        assertEquals(1, started.size());
        CastSession session = started.get(0);
        assertTrue(session.isConnected());

        // the MediaInfo as VodActivity.buildMediaInfo() builds it
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, "流浪地球");
        metadata.addImage(new WebImage(Uri.parse("http://127.0.0.1/poster.jpg")));
        MediaInfo mediaInfo = new MediaInfo.Builder("http://127.0.0.1/vod/1.mp4")
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("videos/mp4")
                .setMetadata(metadata)
                .setStreamDuration(600_000)
                .build();
        RemoteMediaClient client = session.getRemoteMediaClient();
        final List<Integer> states = new ArrayList<>();
        // Each status update records getPlayerState at that moment, so the last entry is the
        // latest state.
        client.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                states.add(client.getPlayerState());
            }
        });
        final List<Long> progress = new ArrayList<>();
        // Only the position argument is kept; OooO0OO registers the listener with 1000L and must
        // return true.
        OooO.OooO_2 progressListener = (position, duration) -> progress.add(position);
        assertTrue(client.OooO0OO(progressListener, 1000L));

        // Loads with autoplay set and a start position of 60_000; after the idle, the last
        // recorded state is PLAYING and OooOo00() returns true.
        client.load(mediaInfo, true, 60_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, (int) states.get(states.size() - 1));
        assertEquals("http://127.0.0.1/vod/1.mp4", client.getMediaInfo().getContentId());
        assertTrue(client.OooOo00());

        // Three seconds of looper time must give at least two progress reports, and the last must
        // be at or past 62_000, which is 2_000 beyond the 60_000 start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(progress.size() >= 2);
        assertTrue(progress.get(progress.size() - 1) >= 62_000);

        // the previous item of the one-item queue starts it again
        client.queuePrev();
        // With a one-item queue, queuePrev starts the same item again, so OooO0oO() reads under
        // 1_000 at once, without idling.
        assertTrue(client.OooO0oO() < 1_000);

        client.stop();
        shadowOf(Looper.getMainLooper()).idle();
        // After stop and an idle, the player state is IDLE; the progress listener registered
        // earlier is then passed to Oooo00O.
        assertEquals(MediaStatus.PLAYER_STATE_IDLE, client.getPlayerState());
        client.Oooo00O(progressListener);
    }
}
