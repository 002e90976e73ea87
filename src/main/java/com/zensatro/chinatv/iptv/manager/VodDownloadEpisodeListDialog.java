/*
 * Shows a bottom sheet listing a title's episodes as download tasks and keeps each row in step
 * with download callbacks. showDialog stores the inputs, registers downloadEventListener with
 * OooOo00.OooOo() and builds the dialog. When the dialog binds its views, setupList builds the
 * grid, registers downloadListener and fills the adapter with videoTasks. Every callback from both
 * listeners goes through postTaskUpdate, which hands the VideoTaskItem to uiHandler so the adapter
 * is only touched on the handler's thread. Tapping an episode acts on its task according to its
 * state, and the download-list entry opens DownloadActivity.
 */
package com.zensatro.chinatv.iptv.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeffmony.downloader.OooOo00;
import com.jeffmony.downloader.Oooo00o.OooO0OO_2;
import com.jeffmony.downloader.Oooo00o.OooO0o;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;
import com.zensatro.chinatv.iptv.ui.activity.DownloadActivity;
import com.zensatro.chinatv.iptv.ui.adapter.VodDownloadEpisodeListAdapter;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.LogUtils;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialog;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialogViewHolder;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VodDownloadEpisodeListDialog extends CommonDialog {
    private String tabName;
    private String channelName;
    private VodInfoData vodInfo;

    /** 点击下载列表 */
    private LinearLayout downloadListLayout;
    /** 当前下载数 */
    private TextView downloadNumView;

    private Context context;

    private RecyclerView episodeRecyclerView;
    private VodDownloadEpisodeListAdapter episodeAdapter;
    /**
     * Task list given to showDialog; setupList hands it to the adapter once the views are bound.
     */
    private List<VideoTaskItem> videoTasks;
    /**
     * Time in ms of the last progress callback that was passed on; it starts at 0, so the first
     * progress callback always gets through the throttle in OooO0o.
     */
    private long lastProgressTime;

    private com.zensatro.chinatv.iptv.widget.dialog.CommonDialog dialog;
    // 相关事件回调部分
    private OooO0o downloadListener = new OooO0o() {
        @Override
        public void OooO00o(List<VideoTaskItem> infoList) {
            LogUtils.logDebug("VodDownloadEpisodeListDialog", "onDownloadInfos: " + infoList.size());
            for (VideoTaskItem item : infoList) {
                postTaskUpdate(item);
            }
        }
    };

    // 下载事件回调部分
    private OooO0OO_2 downloadEventListener = new OooO0OO_2() {
        @Override
        public void OooO00o(VideoTaskItem taskItem) {
            LogUtils.logWithTag("VodDownloadEpisodeListDialog", "onDownloadDefault: " + taskItem);
            postTaskUpdate(taskItem);
        }

        @Override
        public void OooO0Oo(VideoTaskItem taskItem) {
            LogUtils.logWithTag("VodDownloadEpisodeListDialog", "onDownloadPending: " + taskItem);
            postTaskUpdate(taskItem);
        }

        @Override
        public void OooO0o0(VideoTaskItem taskItem) {
            LogUtils.logWithTag("VodDownloadEpisodeListDialog", "onDownloadPrepare: " + taskItem);
            postTaskUpdate(taskItem);
        }

        @Override
        public void OooO0oO(VideoTaskItem taskItem) {
            LogUtils.logWithTag("VodDownloadEpisodeListDialog", "onDownloadStart: " + taskItem);
            postTaskUpdate(taskItem);
        }

        @Override
        public void OooO0o(VideoTaskItem taskItem) {
            long currentTs = System.currentTimeMillis();
            // With the last post at 10000 ms, a callback at 10800 is dropped because 800 is not
            // above 1000, and one at 11001 is posted and becomes the new mark; dropped progress is
            // not replayed, so a row can lag by up to about a second.
            if (currentTs - lastProgressTime > 1000) {
                LogUtils.logWithTag("VodDownloadEpisodeListDialog", "onDownloadProgress: " + taskItem.getPercentString()
                        + ", curTs=" + taskItem.getCurTs() + ", totalTs=" + taskItem.getTotalTs());
                postTaskUpdate(taskItem);
                lastProgressTime = currentTs;
            }
        }

        @Override
        public void OooO0OO(VideoTaskItem taskItem) {
            LogUtils.logWithTag("VodDownloadEpisodeListDialog", "onDownloadPause: " + taskItem.getUrl());
            postTaskUpdate(taskItem);
        }

        @Override
        public void OooO0O0(VideoTaskItem taskItem) {
            LogUtils.logWithTag("VodDownloadEpisodeListDialog", "onDownloadError: " + taskItem.getUrl());
            postTaskUpdate(taskItem);
        }

        @Override
        public void OooO0oo(VideoTaskItem taskItem) {
            LogUtils.logWithTag("VodDownloadEpisodeListDialog", "onDownloadSuccess: " + taskItem);
            postTaskUpdate(taskItem);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Updates that arrive before setupList has created the adapter are dropped
                    // here rather than queued.
                    if (episodeAdapter != null) {
                        VideoTaskItem taskItem = (VideoTaskItem) msg.obj;
                        // The adapter's current data is passed along with the changed task, and
                        // updateItem is left to find the row to change.
                        episodeAdapter.updateItem(episodeAdapter.getData(), taskItem);
                    }
                    break;
            }
        }
    };

    public VodDownloadEpisodeListDialog() {
    }

    /**
     * context must be a FragmentActivity because the builder casts it; dialogHeight sets the sheet
     * height, while the width spans the screen. tabName and vodInfo are only read when an episode
     * is first queued, for the analytics event.
     */
    public void showDialog(Context context, int dialogHeight,
                           String channelName, List<VideoTaskItem> videoTaskList,
                           VodInfoData vodInfo, String tabName) {
        this.context = context;
        this.videoTasks = videoTaskList;
        this.channelName = channelName;
        this.vodInfo = vodInfo;
        this.tabName = tabName;

        // Registered again on every show, and let go when the dialog is dismissed.
        OooOo00.OooOo().OooooOO(downloadEventListener);

        dialog = new com.zensatro.chinatv.iptv.widget.dialog.CommonDialog.Builder((FragmentActivity) context)
                .setTag("VodDownloadEpisodeListDialog")
                .setLayoutResId(R.layout.dialog_download_vod_episode_list)
                .setShowGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setDimAmount(0.4f)
                .setAnim(R.style.CommonDialogDefaultAnimStyle)
                .setDialogWidth(ScreenUtils.getScreenWidth())
                .setDialogHeight(dialogHeight)
                .setOnViewHolderBindListener(holder -> bindViews(holder))
                .addOnClick(R.id.iv_close, R.id.ll_download_list)
                .setOnClickListener((view, dialog) -> onViewClick(view, dialog))
                .setOnDismissListener(d -> OooOo00.OooOo().OooooOO(null))
                .create();
        dialog.show();

        // This refresh only has an effect when bindViews has already created an adapter; otherwise
        // nothing is redrawn here.
        if (episodeAdapter != null) {
            episodeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Looks up the three views by id and hides the download counter, then builds the list;
     * setupList relies on episodeRecyclerView being set first.
     */
    private void bindViews(CommonDialogViewHolder holder) {
        episodeRecyclerView = holder.findView(R.id.rv_episode);
        downloadNumView = holder.findView(R.id.tv_download_num);
        downloadListLayout = holder.findView(R.id.ll_download_list);
        downloadNumView.setVisibility(View.GONE);
        setupList();
    }

    /**
     * The close icon dismisses through the stored dialog field rather than the callback argument;
     * the download-list entry starts DownloadActivity from the application instance and leaves
     * this dialog open.
     */
    private void onViewClick(View view, CommonDialog dialog) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            this.dialog.dismiss();
        } else if (id == R.id.ll_download_list) {
            ActivityNavigator.startActivity(TelneRiaApp.getInstance(), DownloadActivity.class);
        }
    }

    /**
     * Wraps the task in a what=1 message, the only code uiHandler acts on, and sends it without
     * delay; it can be called from the listener threads because only the handler touches the
     * adapter.
     */
    private void postTaskUpdate(VideoTaskItem taskItem) {
        Message message = new Message();
        message.what = 1;
        message.obj = taskItem;
        uiHandler.sendMessage(message);
    }

    private void setupList() {
        GridLayoutManager layoutManager;
        // channelName must be non-null because equals is called on it; exactly 综艺 gives a
        // two-column grid, and any other name gives four.
        if (channelName.equals("综艺")) {
            layoutManager = new GridLayoutManager(context, 2);
        } else {
            layoutManager = new GridLayoutManager(context, 4);
        }
        episodeRecyclerView.setLayoutManager(layoutManager);
        episodeAdapter = new VodDownloadEpisodeListAdapter();

        // Registers downloadListener on every bind; the adapter already exists at this point, so
        // the first batch is not dropped by the null check in uiHandler.
        OooOo00.OooOo().OooOo0O(downloadListener);

        episodeRecyclerView.setAdapter(episodeAdapter);
        // The list is handed over with setList only after the adapter is attached to the
        // RecyclerView.
        episodeAdapter.setList(videoTasks);

        // 剧集列表点击监听
        episodeAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(adapter, view, position));
    }

    /**
     * Dispatches on the tapped task's state; a task that is not initial, running or interrupted
     * only gets the disable and re-enable of the download-list entry.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The download-list entry is disabled on a tap and re-enabled 2000 ms later by a
        // postDelayed on every exit path.
        downloadListLayout.setEnabled(false);
        final VideoTaskItem taskItem = (VideoTaskItem) adapter.getItem(position);
        // A task without a URL cannot be acted on, so the user gets a toast and the early return
        // still schedules the re-enable.
        if (TextUtils.isEmpty(taskItem.getUrl())) {
            CommonToast.showToast("暂无可下载的资源，先看看其他的内容吧~");
            downloadListLayout.postDelayed(() -> enableDownloadList(), 2000);
            return;
        }
        if (taskItem.isInitialTask()) {
            // Hands the new task to OooOo00.OooOo() through Oooooo0 and only then reports it, so a
            // tracking failure cannot block queuing.
            OooOo00.OooOo().Oooooo0(taskItem);
            CommonToast.showToast("已加入下载列表");
            // Any exception while building or sending the event, including one from a null
            // vodInfo, is printed and swallowed, so the re-enable below still runs.
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("content_name", vodInfo.getName());
                params.put("vod_episode", taskItem.getEpisode());
                // vod_time is always 0 for this event.
                params.put("vod_time", 0);
                params.put("t_tag", tabName);
                params.put("c_tag", vodInfo.getLabel());
                params.put("p_tag", vodInfo.getCustomLabel());
                EventTracker.onEvent("offline_download", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (taskItem.isRunningTask()) {
            // Running and interrupted tasks are addressed by their URL, not by the task object.
            OooOo00.OooOo().OoooOoO(taskItem.getUrl());
        } else if (taskItem.isInterruptTask()) {
            OooOo00.OooOo().Ooooo0o(taskItem.getUrl());
        }
        downloadListLayout.postDelayed(() -> enableDownloadList(), 2000);
    }

    private void enableDownloadList() {
        downloadListLayout.setEnabled(true);
    }
}
