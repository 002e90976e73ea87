/*
 * Binds downloaded shows as cards with a name, a cover, an episode count with the size of finished
 * episodes, and a progress text. The cover source depends on connectivity at bind time: online it
 * loads the remote picture, offline it reads a locally saved file. In either case an empty path
 * falls back to a default image. Edit mode, toggled by setEditMode, shows a check icon that
 * mirrors each item's checked flag.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.DownloadData;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.tg.virtualbox.utils.AppNetworkUtils;

import java.io.File;

public class DownloadListAdapter extends BaseQuickAdapter<DownloadData, BaseViewHolder> {

    public DownloadListAdapter() {
        super(R.layout.item_download_list);
    }
    /**
     * Package-private, so assigning it directly skips the rebind that setEditMode performs.
     */
    boolean editMode = false;
    @Override
    protected void convert(@NonNull BaseViewHolder helper, DownloadData item) {
        ImageView iv_image = helper.itemView.findViewById(R.id.iv_image);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        TextView tv_info = helper.itemView.findViewById(R.id.tv_info);
        TextView tv_download_num = helper.itemView.findViewById(R.id.tv_download_num);
        ImageView iv_select = helper.itemView.findViewById(R.id.iv_check);
        if (!TextUtils.isEmpty(item.getName())) {
            tv_name.setText(item.getName());
        } else {
            tv_name.setText("");
        }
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

        // Set before loading so that both the remote and the local image crop to fill the view.
        iv_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Connectivity is checked each time a row binds, so rows that scroll into view after the
        // connection drops switch to the local cover.
        if(AppNetworkUtils.isNetworkConnected(getContext())){
            if (!TextUtils.isEmpty(item.getPicUrl())) {
                // The remote cover is resized to 100 by 143 dp.
                ImageLoader3.loadResizedImage(iv_image, item.getPicUrl(), ScreenUtils.dipToPx(100.0F), ScreenUtils.dipToPx(143.0F), true);
            } else {
                iv_image.setImageResource(R.drawable.ic_default_vertical);
            }
        }else {
            if (!TextUtils.isEmpty(item.getPicLocalUrl())) {
                // The local value is treated as a file path and shown through a file URI.
                Uri uri = Uri.fromFile(new File(item.getPicLocalUrl()));
                iv_image.setImageURI(uri);
            } else {
                iv_image.setImageResource(R.drawable.ic_default_vertical);
            }
        }
        // Calculate total downloaded size
        if (item.getList() != null && item.getList().size() > 0) {
            // Only completed episodes add to the total. For five episodes of which two finished,
            // with sizes 100 and 200, totalSize is 300 and the text is 5集 | followed by the
            // helper's string for 300.
            long totalSize = 0;
            for (int i = 0; i < item.getList().size(); i++) {
                if (item.getList().get(i).isCompleted()) {
                    totalSize += item.getList().get(i).getDownloadSize();
                }
            }
            tv_info.setText(item.getList().size() + "集 | " + com.jeffmony.downloader.Oooo0OO.OooOO0O.OooO0o0(totalSize));
        } else {
            tv_info.setText("");
        }

        // Calculate download completion status
        if (item.getList() != null && item.getList().size() > 0) {
            int isCompleteSum = 0;
            for (int i = 0; i < item.getList().size(); i++) {
                if (item.getList().get(i).isCompleted()) { // 完成状态
                    isCompleteSum++;
                }
            }
            // 已完成 appears only when every episode is completed; two of five done shows 已下载2/5. A
            // null or empty list clears both texts.
            if (isCompleteSum == item.getList().size()) {
                tv_download_num.setText("已完成");
            } else {
                tv_download_num.setText("已下载" + isCompleteSum + "/" + item.getList().size());
            }
        } else {
            tv_download_num.setText("");
        }

    }
    public void setEditMode(boolean editMode){
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
