/*
 * Shows download tasks for a video's episodes. Each row has the episode number and either a
 * finished icon or a round progress bar. A completed task shows the icon; otherwise the raw task
 * state picks zero progress, the task's percent, the finished icon, or hides both. updateItem puts
 * a refreshed task into the list and redraws.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.RoundProgressBar;

import java.util.List;

public class VodDownloadEpisodeListAdapter extends BaseQuickAdapter<VideoTaskItem, BaseViewHolder> {

    public VodDownloadEpisodeListAdapter(){
        super(R.layout.item_vod_episode_download);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTaskItem item) {
        TextView tvEpisode = helper.itemView.findViewById(R.id.tv_episode);
        ImageView ivDownload = helper.itemView.findViewById(R.id.iv_download_finish);
        RoundProgressBar roundProgressBar = helper.itemView.findViewById(R.id.pb_download);

        // The empty-string prefix makes setText take the episode as text, not as a string resource
        // id.
        tvEpisode.setText(""+item.getEpisode());
        if (item.isCompleted()){
            ivDownload.setVisibility(View.VISIBLE);
            roundProgressBar.setVisibility(View.GONE);
        }else {
            // raw download task states
            switch (item.getTaskState()){
                case -1:
                case 1:
                    updateProgressView(ivDownload,roundProgressBar, 0);
                    break;
                case 2:
                case 3:
                case 7:
                    // The percent is truncated to an int, so 42.7 shows as 42.
                    updateProgressView(ivDownload,roundProgressBar,(int) item.getPercent());
                    break;
                case 5:
                    ivDownload.setVisibility(View.VISIBLE);
                    roundProgressBar.setVisibility(View.GONE);
                    break;
                default:
                    ivDownload.setVisibility(View.GONE);
                    roundProgressBar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Hides the finished icon and shows the bar at the given progress, for the in-progress states.
     */
    private void updateProgressView(ImageView imageView , RoundProgressBar roundProgressBar, int progress){
        imageView.setVisibility(View.GONE);
        roundProgressBar.setVisibility(View.VISIBLE);
        roundProgressBar.setProgress(progress);
    }

    /**
     * Replaces each entry equal to the given task, comparing with equals against the adapter's own
     * items. dataList must be the list backing this adapter so the indexes line up. The adapter is
     * redrawn after each replacement.
     */
    public void updateItem(List<VideoTaskItem> dataList , VideoTaskItem item) {
        for(int i = 0;i<dataList.size();i++){
            if(getItem(i).equals(item)){
                dataList.set(i,item);
                notifyDataSetChanged();
            }
        }
    }
}
