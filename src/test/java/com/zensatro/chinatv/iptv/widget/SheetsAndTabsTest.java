/*
 * These tests drive the shared home tab bar and the bottom-sheet dialogs inside a bare
 * AppCompatActivity under Robolectric. The tab test loads the bundled tab list through an
 * asynchronous callback, waits for it by idling the main looper, then feeds it to
 * HomeBottomTabView and checks the selection and the single and double tap reports. The sheet
 * tests show dialogs, idle the main looper so the fragment transactions commit, and read the shown
 * views back through the fragment manager by tag.
 */
package com.zensatro.chinatv.iptv.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.manager.VodInfoDialog;
import com.zensatro.chinatv.iptv.manager.VodRelatedDialog;
import com.zensatro.chinatv.iptv.model.bean.Actor;
import com.zensatro.chinatv.iptv.network2.LocalDataSource;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.widget.bottomview.HomeBottomTabDataWrapper;
import com.zensatro.chinatv.iptv.widget.bottomview.HomeBottomTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The shared UI layer: the home tab bar and the bottom sheets with their lists. */
@RunWith(RobolectricTestRunner.class)
public class SheetsAndTabsTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own resumed activity
     * and an empty fragment manager; earlier sheets never leak into a later test.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void homeTabsFromTheBundledListSelectAndReportTaps() {
        // The list only carries the callback's result out of the anonymous class, since a local
        // variable it assigns would have to be effectively final.
        List<ArrayList<HomeBottomTabDataWrapper>> tabs = new ArrayList<>();
        new LocalDataSource().getBottomTabs(new ResultCallback<ArrayList<HomeBottomTabDataWrapper>>() {
            public void onSuccess(ArrayList<HomeBottomTabDataWrapper> data) {
                tabs.add(data);
            }

            public void onFailure(int code, String message) {
                // A reported failure becomes an assertion error, so a broken bundled list fails
                // loudly instead of leaving the list empty.
                throw new AssertionError(message);
            }
        });
        // The loop waits at most 10 seconds, idling the main looper so a result posted there can
        // run; if nothing arrives, tabs.get(0) below fails with IndexOutOfBoundsException.
        for (long end = System.currentTimeMillis() + 10_000; tabs.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        List<String> reported = new ArrayList<>();
        HomeBottomTabView bar = new HomeBottomTabView(activity);
        bar.setHomeTabClickListener(new HomeBottomTabView.HomeTabClickListener() {
            public void onSingleClick(int index) {
                reported.add("tap " + index);
            }

            public void onDoubleClick(int index) {
                reported.add("double " + index);
            }
        });
        bar.setTabData(tabs.get(0));
        assertEquals(5, bar.getChildCount());
        // Each tab is a ViewGroup whose second child is its label TextView; the first entry of the
        // bundled list must read "首页".
        assertEquals("首页", ((TextView) ((android.view.ViewGroup) bar.getChildAt(0)).getChildAt(1)).getText().toString());
        assertTrue(bar.getChildAt(0).isSelected());

        // Two taps on the same tab record exactly one single tap and then one double tap, which
        // shows the second tap on an already selected tab is not also reported as a single tap.
        bar.getChildAt(2).performClick();
        bar.getChildAt(2).performClick();
        assertTrue(bar.getChildAt(2).isSelected() && !bar.getChildAt(0).isSelected());
        assertEquals("[tap 2, double 2]", reported.toString());
    }

    @Test
    public void twoDifferentSheetsShowOneAfterTheOtherWithTheirContent() {
        new VodInfoDialog().showDialog(activity, 800, "流浪地球", "郭帆", "吴京", "太阳即将毁灭");
        // Idling here commits the first sheet's transaction, so both sheets are added before the
        // assertions below.
        shadowOf(Looper.getMainLooper()).idle();
        Actor actor = new Actor();
        actor.setName("吴京");
        new VodRelatedDialog().showDialog(activity, 800, Collections.singletonList(actor),
                Collections.singletonList("科幻"), null);
        shadowOf(Looper.getMainLooper()).idle();

        // Both sheets are still found by their tags, so showing the second does not dismiss the
        // first.
        View info = sheet("VodInfoDialog");
        assertEquals("导演：郭帆", ((TextView) info.findViewById(R.id.tv_director)).getText().toString());
        RecyclerView actors = sheet("VodRelatedDialog").findViewById(R.id.rv_actor_list);
        // A RecyclerView binds no rows until it is measured and laid out; without these two calls
        // getChildAt(0) would be null.
        actors.measure(0, 0);
        actors.layout(0, 0, 1000, 400);
        assertEquals("吴京", ((TextView) actors.getChildAt(0).findViewById(R.id.tv_actor_name)).getText().toString());
    }

    @Test
    public void aSheetThatWasCancelledOpensAgainWithNewContent() {
        new VodInfoDialog().showDialog(activity, 800, "流浪地球", "郭帆", "吴京", "太阳即将毁灭");
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("VodInfoDialog")).getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        new VodInfoDialog().showDialog(activity, 800, "繁花", "王家卫", "胡歌", "九十年代上海");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("导演：王家卫", ((TextView) sheet("VodInfoDialog").findViewById(R.id.tv_director)).getText().toString());
    }

    /**
     * Fails with the tag as message when no fragment carries it, and returns the fragment's root
     * view.
     */
    private View sheet(String tag) {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, sheet);
        return sheet.getView();
    }
}
