/*
 * Shows a bottom sheet of episodes for choosing one to play. showDialog stores the inputs and
 * builds the dialog. On binding, setupList creates the grid and adapter, and then bindViews marks
 * currentEpisode as selected and fills the list. A tap is reported to OnEpisodeSelectListener by
 * position and closes the sheet.
 */
package com.zensatro.chinatv.iptv.manager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;
import com.zensatro.chinatv.iptv.ui.adapter.VodBigEpisodeListAdapter;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialog;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialogViewHolder;

import java.util.List;

public class VodEpisodeListDialog extends CommonDialog {
    /**
     * Index of the episode to highlight; each showDialog call replaces the default 0.
     */
    private int currentEpisode = 0;
    private String channelName;
    private Context context;

    private RecyclerView episodeRecyclerView;
    private VodBigEpisodeListAdapter episodeAdapter;
    private List<VodInfoData.VideoEpisode> episodes;
    private com.zensatro.chinatv.iptv.widget.dialog.CommonDialog dialog;

    private OnEpisodeSelectListener listener;

    public VodEpisodeListDialog() {
    }

    /**
     * context must be a FragmentActivity because the builder casts it; the bind lambda passes the
     * same values that are stored in the fields, so bindViews and setupList see matching data.
     */
    public void showDialog(Context context, int dialogHeight, int currentEpisode, String channelName,
                           List<VodInfoData.VideoEpisode> episodes, OnEpisodeSelectListener listener) {
        this.context = context;
        this.currentEpisode = currentEpisode;
        this.episodes = episodes;
        this.listener = listener;
        this.channelName = channelName;

        dialog = new com.zensatro.chinatv.iptv.widget.dialog.CommonDialog.Builder((FragmentActivity) context)
                .setTag("VodEpisodeListDialog")
                .setLayoutResId(R.layout.dialog_vod_episode_list)
                .setShowGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setDimAmount(0.4f)
                .setAnim(R.style.CommonDialogDefaultAnimStyle)
                .setDialogWidth(ScreenUtils.getScreenWidth())
                .setDialogHeight(dialogHeight)
                .setOnViewHolderBindListener(holder -> bindViews(currentEpisode, channelName, episodes, holder))
                .addOnClick(R.id.iv_close)
                .setOnClickListener((view, dialog) -> onCloseClick(view, dialog))
                .create();
        dialog.show();
    }

    /**
     * Takes the selection and data from its parameters, while setupList reads the channelName and
     * context fields.
     */
    private void bindViews(int currentEpisode, String channelName, List episodes, CommonDialogViewHolder holder) {
        episodeRecyclerView = holder.findView(R.id.rv_episode);
        setupList();
        // Selection and episode type are set before the list is handed over with setList.
        episodeAdapter.setSelectPosition(currentEpisode);
        episodeAdapter.setEpisodeType(channelName);
        episodeAdapter.setList(episodes);
    }

    private void onCloseClick(View view, CommonDialog dialog) {
        this.dialog.dismiss();
    }

    private void setupList() {
        GridLayoutManager layoutManager;
        // channelName must be non-null; the literal 综艺 gives a two-column grid, and any other name
        // gives four.
        if (channelName.equals("综艺")) {
            layoutManager = new GridLayoutManager(context, 2);
        } else {
            layoutManager = new GridLayoutManager(context, 4);
        }
        episodeRecyclerView.setLayoutManager(layoutManager);
        episodeAdapter = new VodBigEpisodeListAdapter(false);
        episodeAdapter.setOnItemClickListener((adapter, view, position) ->
                onItemClick(adapter, view, position));
        episodeRecyclerView.setAdapter(episodeAdapter);
    }

    /**
     * With no listener a tap does nothing: the selection does not move and the sheet stays open.
     * Otherwise the highlight moves to position, the listener gets that same zero-based index into
     * episodes, and the sheet closes.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            episodeAdapter.setSelectPosition(position);
            listener.onEpisodeSelected(position);
            dialog.dismiss();
        }
    }

    /**
     * Callback for the chosen episode; position is the adapter position of the tapped row.
     */
    public interface OnEpisodeSelectListener {
        void onEpisodeSelected(int position);
    }
}
