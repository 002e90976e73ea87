/*
 * Drives downloads without the Host, building each activity with Robolectric and passing on the
 * intent the previous click started. An episode picked in the episode dialog downloads from the
 * test server's media URL. It is then listed, opened from its title's detail screen, and played
 * offline from the downloaded file. Finally it is deleted, first as an episode and then as a
 * title. setOnline swaps the active network out and back, and the After method restores it so
 * later tests are online. idle advances the main looper and the real clock together so the
 * download threads can finish.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jeffmony.downloader.model.VideoTaskItem;
import com.tg.virtualbox.utils.AppNetworkUtils;
import com.tg.virtualbox.utils.NetInfo;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.manager.VodDownloadEpisodeListDialog;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;
import com.zensatro.chinatv.iptv.screens.ScreenTest;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


/** Downloads: an episode picked in the episode dialog downloads from the stand-in server, is listed, plays offline and is deleted. */
public class DownloadActivityTest extends ScreenTest {

    @Test
    public void pickedEpisodeDownloadsAndIsListedThenDeleted() throws Exception {
        // The server's address comes from the iptv.server system property; without it the URL
        // would start with "null".
        String url = System.getProperty("iptv.server") + "/media/vod-2001-1-1.m3u8";
        List<VideoTaskItem> episodes = new ArrayList<>();
        episodes.add(new VideoTaskItem(url, "", "测试剧 第1集", "测试剧", 2001, 1, "电视剧", System.currentTimeMillis()));
        // A bare FragmentActivity is enough to host the dialog.
        FragmentActivity vod = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new VodDownloadEpisodeListDialog().showDialog(vod, 1200, "电视剧", episodes, new VodInfoData(), "");
        idle(0.2);
        RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.rv_episode);
        // The views are measured and laid out by hand; otherwise the RecyclerView has no children
        // and getChildAt(0) returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1200);
        grid.getChildAt(0).performClick();
        // Polls for up to 100 rounds of at least 0.1 s, about 10 s, until the task reports that it
        // is complete.
        for (int i = 0; i < 100 && !episodes.get(0).isCompleted(); i++) {
            idle(0.1);
        }
        assertTrue(episodes.get(0).isCompleted());

        Activity list = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        idle(0.5);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.getChildAt(0);
        assertEquals("测试剧", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tv_download_num)).getText().toString());

        // The row opens the title's episodes, done and playable offline.
        row.performClick();
        // A click only records the started intent on the shadow application, so the next activity
        // is built from that intent.
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(DownloadDetailsActivity.class, details).setup().get();
        idle(0.5);
        RecyclerView items = detail.findViewById(R.id.rv_list);
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        assertEquals("测试剧 第1集", ((TextView) items.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Offline, the finished episode opens the video page, which plays the downloaded file.
        setOnline(false);
        items.getChildAt(0).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Offline, the video page plays the downloaded episode.
        Robolectric.buildActivity(VodActivity.class, play).setup();
        idle(1);
        // played holds exactly one entry, the downloaded file's path, so nothing from the server
        // was played.
        assertEquals(Collections.singletonList(episodes.get(0).getFilePath()), played);

        // Edit, pick the episode, delete: it leaves the title's episode list.
        detail.findViewById(R.id.tv_edit).performClick();
        // Edit mode rebinds the rows, so they are laid out again before the first one is clicked.
        items.measure(0, 0);
        items.layout(0, 0, 1080, 1920);
        items.getChildAt(0).performClick();
        detail.findViewById(R.id.btn_delete).performClick();
        // Deleting the only episode leaves the detail adapter with zero items.
        assertEquals(0, items.getAdapter().getItemCount());

        // Edit, pick the title, delete: the list is empty.
        list.findViewById(R.id.tv_edit).performClick();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).performClick();
        list.findViewById(R.id.btn_delete).performClick();
        idle(0.5);
        // Deleting the only title shows the no-data view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());
    }

    /** The phone's network while it is offline (null while online). */
    private static NetworkInfo network;

    @After
    public void backOnline() {
        // Restores the network even when the test fails, so the next test starts online.
        setOnline(true);
    }

    /**
     * The phone loses or regains its network. The app keeps the network state in process-wide statics that the first
     * Application of this JVM filled; a new process would read them afresh from this one.
     */
    private static void setOnline(boolean online) {
        // Each switch swaps the shadow's active network with the one saved in network.
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns early when the phone is already in the requested state. Going offline stores the
        // active network and sets the active one to null. Going online puts the stored network
        // back and sets network to null.
        if (online == (network == null)) {
            return;
        }
        NetworkInfo now = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(network);
        network = now;
        // Both statics are reset on every real switch, and left alone when the early return is
        // taken.
        AppNetworkUtils.appContext = app;
        AppNetworkUtils.currentNetInfo = new NetInfo();
    }

    /**
     * Each pass advances the main looper by 50 ms and also sleeps 50 ms of real time, so
     * background work and delayed main-thread messages progress together. For example, idle(0.2)
     * makes about four passes. The loop runs at least once, and the final idle() runs whatever is
     * due at the end.
     */
    private static void idle(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
