package com.telneria.playersdk.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.telneria.playersdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The control layer over the player: its buttons reach the player, and states show or hide its views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandardVideoControllerTest {

    @Test
    public void buttonsReachThePlayerAndStatesSwitchTheViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StandardVideoController controller = new StandardVideoController(activity);
        List<String> calls = new ArrayList<>();
        controller.setControlWrapper(new OnVideoTouchController.ControlWrapper() {
            public void toggleLockState() { calls.add("lock"); }
            public void togglePlay() { calls.add("play"); }
            public void replay() { calls.add("replay"); }
            public boolean isFullScreen() { return true; }
        });

        controller.findViewById(R.id.lock).performClick();
        controller.findViewById(R.id.play_btn).performClick();
        controller.findViewById(R.id.lay_replay).performClick();
        assertEquals(List.of("lock", "play", "replay"), calls);

        controller.setLocked(true);
        assertTrue(controller.findViewById(R.id.lock).isSelected());
        assertEquals(activity.getString(R.string.mgplayer_locked), ShadowToast.getTextOfLatestToast());

        controller.setPlayState(5);
        assertEquals(View.VISIBLE, controller.findViewById(R.id.loading).getVisibility());
        controller.setPlayState(11);
        assertEquals(View.GONE, controller.findViewById(R.id.loading).getVisibility());
        assertEquals(View.VISIBLE, controller.findViewById(R.id.lay_replay).getVisibility());

        // in fullscreen the lock follows the control layer's visibility
        controller.setShowing(true);
        assertEquals(View.VISIBLE, controller.findViewById(R.id.lock).getVisibility());
        controller.setShowing(false);
        assertEquals(View.GONE, controller.findViewById(R.id.lock).getVisibility());
    }
}
