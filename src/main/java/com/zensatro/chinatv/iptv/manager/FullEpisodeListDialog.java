/*
 * Full-screen episode picker that lists episodes in a RecyclerView, reports the chosen episode
 * through OnEpisodeClickListener, then dismisses itself. setChannelName picks the layout and
 * adapter: a three-column grid with FullVodEpisodeListAdapter for the "综艺" channel, otherwise a
 * vertical list with FullEpisodeListAdapter. It reads recyclerView, so it can run only after
 * onCreateView, and the matching data setter (setVarietyEpisodeData or setFullEpisodeData) must
 * come after it. Scrolling restarts the auto-dismiss timer, while touches on the root view or
 * quick taps on the list close the dialog.
 */
package com.zensatro.chinatv.iptv.manager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.IVodEpisodeItem;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;
import com.zensatro.chinatv.iptv.ui.adapter.FullEpisodeListAdapter;
import com.zensatro.chinatv.iptv.ui.adapter.FullVodEpisodeListAdapter;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseAutoHideDialogFragment;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;

import java.util.List;

/**
 * 选集对话框
 */
public class FullEpisodeListDialog extends BaseAutoHideDialogFragment {
    /**
     * Receives the selected episode; while it is null, item selections neither notify anyone nor
     * dismiss the dialog.
     */
    private OnEpisodeClickListener listener;

    private SafeRecyclerView recyclerView;

    /**
     * Created only by setChannelName for a non-"综艺" channel; setFullEpisodeData uses it with no
     * null check.
     */
    private FullEpisodeListAdapter episodeAdapter;

    /**
     * Created lazily by whichever of setChannelName or setVarietyEpisodeData runs first, so both
     * work on one shared instance.
     */
    private FullVodEpisodeListAdapter vodEpisodeAdapter;

    /**
     * Passed to the variety adapter through setType in setVarietyEpisodeData, so it must be set
     * before that call.
     */
    private String channelName;

    public static FullEpisodeListDialog newInstance() {
        FullEpisodeListDialog fullEpisodeListDialog = new FullEpisodeListDialog();
        fullEpisodeListDialog.setStyle(0, R.style.FullScreenDialogTheme);
        fullEpisodeListDialog.setCancelable(true);
        // 5000 ms is handed to the base class as the auto-dismiss delay; the scroll listener below
        // keeps restarting that timer.
        fullEpisodeListDialog.setDismissDelayTime(5000);
        return fullEpisodeListDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_episode_full, null);

        recyclerView = view.findViewById(R.id.rv_episode);
        // Every scroll state change and every scroll step calls restartDismissTimer, so the dialog
        // stays open while the user is browsing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.d("FullEpisodeListDialog","onScrollStateChanged: "+newState);
                restartDismissTimer();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("FullEpisodeListDialog","onScrolled: "+dx+" "+dy);
                restartDismissTimer();
            }
        });

        // The listener is on the root view, so v is the root and the id check compares the root's
        // own id. Any touch that reaches the root dismisses unless the root itself has the
        // rv_episode id. Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != R.id.rv_episode) {
                    dismissAllowingStateLoss();
                }
                return false;
            }
        });

        // startY, endY and downTime persist across events in this listener instance, so each
        // ACTION_UP is measured against the latest ACTION_DOWN.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            private float startY;
            private float endY;
            private long downTime;
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        Log.d("FullEpisodeListDialog","onTouch: startY:"+startY);
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        endY = event.getY();
                        Log.d("FullEpisodeListDialog","onTouch: endY:"+endY);

                        // 按下时间小于300毫秒并且位移很小时，认为是点击
                        if (System.currentTimeMillis() - downTime < 300 && Math.abs(endY - startY) < 20) {
                            // Example: down at y=100 and up at y=112 after 150 ms gives 12 < 20
                            // and 150 < 300, so it counts as a tap and closes the dialog with the
                            // event consumed. Up at y=160 gives 60, so it is a drag and falls
                            // through.
                            dismissAllowingStateLoss();
                            return true;
                        }
                        break;
                }
                // Unconsumed events, including moves and drags, go on to the RecyclerView's own
                // scrolling.
                return false;
            }
        });


        return view;
    }

    /**
     * setChannelName must be called first with a name other than "综艺". The method replaces the
     * list and marks the current episode. It then scans each group's getAllEpisodes for an eporder
     * equal to currentEpisode and scrolls to that group's index.
     */
    public <T extends IVodEpisodeItem> void setFullEpisodeData(List<T> fullEpisodeDataList, int currentEpisode, int currentEpisodePosition) {
        episodeAdapter.setList(fullEpisodeDataList);
        episodeAdapter.setSelection(currentEpisode, currentEpisodePosition);

        for (int i = 0; i < fullEpisodeDataList.size(); i++) {
            for (int j = 0; j < fullEpisodeDataList.get(i).getAllEpisodes().size(); j++) {
                if (fullEpisodeDataList.get(i).getAllEpisodes().get(j).getEporder() == currentEpisode) {
                    recyclerView.scrollToPosition(i);
                    // break leaves only the inner loop, so the outer loop keeps scanning. If
                    // several groups hold the episode, the scroll ends on the last one; with no
                    // match, the scroll position is unchanged.
                    break;
                }
            }
        }

    }

    /**
     * Only fills the variety adapter and does not attach it to recyclerView; setChannelName("综艺")
     * attaches it. Unlike setFullEpisodeData, it does not scroll to the current episode.
     */
    public void setVarietyEpisodeData(List<VodInfoData.VideoEpisode> fullVarietyEpisodeDataList, int currentEpisode, int currentEpisodePosition) {

        if (vodEpisodeAdapter == null) {
            vodEpisodeAdapter = new FullVodEpisodeListAdapter();
        }

        // Receives channelName as stored by the last setChannelName call, or null if there was
        // none.
        vodEpisodeAdapter.setType(channelName);
        vodEpisodeAdapter.setList(fullVarietyEpisodeDataList);
        vodEpisodeAdapter.setSelection(currentEpisode, currentEpisodePosition);

    }

    public void setChannelName(String chName) {

        this.channelName = chName;

        // Exact string match; a null name takes the list branch.
        if(chName != null && chName.equals("综艺")){
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            recyclerView.setLayoutManager(layoutManager);
            if (vodEpisodeAdapter == null) {
                vodEpisodeAdapter = new FullVodEpisodeListAdapter();
            }
            // Replaces any earlier click listener on the shared variety adapter.
            vodEpisodeAdapter.setOnItemClickListener((adapter, view, position) -> onVarietyItemClick(adapter, view, position));
            recyclerView.setAdapter(vodEpisodeAdapter);
        }else{
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // A new list adapter is built on every non-variety call, so data given to an earlier
            // adapter is not carried over.
            episodeAdapter = new FullEpisodeListAdapter();
            episodeAdapter.setOnProgramClickListener(new FullEpisodeListAdapter.EpisodeListener() {
                @Override
                public void onEpisodeSelected(int episode, int position) {
                    // The selection is highlighted only when a listener is present; otherwise the
                    // tap is ignored.
                    if (listener != null) {
                        episodeAdapter.setSelection(episode, position);
                        listener.onEpisodeSelected(episode, position);
                        dismissAllowingStateLoss();
                    }
                }

                @Override
                public void onListTouched() {
                    // onListTouched from the adapter closes the dialog the same way as a touch on
                    // the root view.
                    dismissAllowingStateLoss();
                }
            });
            recyclerView.setAdapter(episodeAdapter);
        }
    }

    private void onVarietyItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            // The cast holds because this adapter is filled with VodInfoData.VideoEpisode items by
            // setVarietyEpisodeData.
            VodInfoData.VideoEpisode videos = (VodInfoData.VideoEpisode) adapter.getItem(position);
            vodEpisodeAdapter.setSelection(videos.getEporder(), position);
            // The listener receives the item's eporder as currentEpisode and the adapter position
            // as currentEpisodePosition.
            listener.onEpisodeSelected(videos.getEporder(), position);
            dismissAllowingStateLoss();
        }
    }

    /** -------------------------------- 事件相关 --------------------------------*/
    public void setOnProgramClickListener(OnEpisodeClickListener listener) {
        this.listener = listener;
    }

    public interface OnEpisodeClickListener {
        void onEpisodeSelected(int currentEpisode, int currentEpisodePosition);
    }
}
