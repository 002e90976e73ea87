/*
 * Shows the download tasks of one item with name, size and a progress view, plus a check mark when
 * edit mode is on. convert fills the text and sets progress from the task percent, then picks the
 * progress view status. Completed tasks go straight to status 5; others go through updateStatus
 * and then updateProgressStatus, and the second can override the first. Clicking the progress view
 * makes one downloader call chosen by the task's state. setEditMode and replaceItem both redraw
 * the whole list.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jeffmony.downloader.model.VideoTaskItem;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.DownloadPercentView;

import java.util.List;

public class DownloadDetailsListAdapter extends BaseQuickAdapter<VideoTaskItem, BaseViewHolder> {

    public DownloadDetailsListAdapter() {
        super(R.layout.item_download_details_list);
    }
     /**
      * Package-private, so assigning it directly skips the rebind that setEditMode performs.
      */
     boolean editMode = false;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoTaskItem item) {
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        TextView tv_size = helper.itemView.findViewById(R.id.tv_size);
        ImageView iv_select = helper.itemView.findViewById(R.id.iv_check);
        DownloadPercentView downloadPercentView = helper.itemView.findViewById(R.id.download_percent_view);
        // Outside edit mode the check icon is hidden; inside it, the icon mirrors the task's
        // checked flag.
        if (!editMode) {
            iv_select.setVisibility(View.GONE);
        } else {
            iv_select.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                iv_select.setImageResource(R.drawable.ic_gou_select);
            } else {
                iv_select.setImageResource(R.drawable.ic_gou_normal);
            }
        }

        if(item!=null){
            if (!TextUtils.isEmpty(item.getTitle())){
                tv_name.setText(item.getTitle());
            } else {
                tv_name.setText("");
            }
            if (!TextUtils.isEmpty(item.getDownloadSizeString())){
                tv_size.setText(item.getDownloadSizeString());
            } else {
                tv_size.setText("");
            }
            // The percent is cast to int and so truncated: 99.9 shows as 99.
            downloadPercentView.setProgress((int) item.getPercent());
            if(item.isCompleted()){
                downloadPercentView.setStatus(5);
            }else {
               updateStatus(downloadPercentView,item);
               updateProgressStatus(tv_size,downloadPercentView,item);
            }
        }


        // 设置百分比完成视图点击监听
        downloadPercentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At most one of three downloader calls is made. The first passes the whole task
                // and the other two pass only its URL. A task in none of the three states does
                // nothing on click.
                if(item.isInitialTask()){
                    com.jeffmony.downloader.OooOo00.OooOo().Oooooo0(item);
                }else if(item.isRunningTask()){
                    com.jeffmony.downloader.OooOo00.OooOo().OoooOoO(item.getUrl());
                }else if(item.isInterruptTask()){
                    com.jeffmony.downloader.OooOo00.OooOo().Ooooo0o(item.getUrl());
                }
            }
        });
    }

    /**
     * 根据任务状态更新进度条视图的状态。
     */
    private void updateStatus(DownloadPercentView percentView, VideoTaskItem item) {
        // Maps task state to view status: -1, 1, 2 and 3 give status 3, 5 gives 5, 7 gives 4, and
        // 6 or any other value gives 1.
        switch (item.getTaskState()){
            case -1:
            case 1:
            case 2:
            case 3:
                percentView.setStatus(3);
                break;
            case 5:
                percentView.setStatus(5);
                break;
            case 6:
                percentView.setStatus(1);
                break;
            case 7:
                percentView.setStatus(4);
                break;
            default:
                percentView.setStatus(1);
                break;
        }
    }


    /**
     * 更新任务进度状态视图，包括进度更新。
     */
    public void updateProgressStatus(TextView tv_size,DownloadPercentView percentView,VideoTaskItem taskItem) {
        // Runs after updateStatus. State 3 also refreshes the size text and the progress, and
        // states 5 and 7 set the same status updateStatus chose. Any other state leaves
        // updateStatus's choice in place.
        switch (taskItem.getTaskState()) {
            case 3:
                tv_size.setText(taskItem.getDownloadSizeString());
                percentView.setStatus(3);
                percentView.setProgress((int) taskItem.getPercent());
                break;
            case 5:
                percentView.setStatus(5);
                break;
            case 7:
                percentView.setStatus(4);
                break;
            default:
                break;
        }
    }
    public void setEditMode(boolean editMode){
        this.editMode = editMode;
        notifyDataSetChanged();
    }
    /**
     * Walks the indexes of downloads. Wherever the adapter's item at that index equals item, it
     * writes item into downloads at that index and refreshes the whole list, once per match.
     */
    public void replaceItem(List<VideoTaskItem> downloads, VideoTaskItem item) {
        for(int i = 0; i < downloads.size(); i++) {
            if(getItem(i).equals(item)) {
                downloads.set(i, item);
                notifyDataSetChanged();
            }
        }
    }
}
