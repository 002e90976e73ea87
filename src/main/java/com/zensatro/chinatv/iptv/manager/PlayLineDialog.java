/*
 * Horizontal picker of playback lines for a video, built with AdapterUtils.createAdapter over
 * VodInfoData.Videos. updateLines needs onCreateView to have run, because it attaches a new
 * adapter to lineRecyclerView. Each item shows its name and a VIP label whose text depends on
 * login state. Its checked and VIP flags choose one of four backgrounds. Clicking an item reports
 * it through OnLineClickListener and dismisses; touches that reach the root view also dismiss.
 */
package com.zensatro.chinatv.iptv.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.VodInfoData;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseAutoHideDialogFragment;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 源列表
 */
public class PlayLineDialog extends BaseAutoHideDialogFragment {
    private OnLineClickListener listener;
    private RecyclerView lineRecyclerView;
    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> adapter;
    /**
     * Holds the same list reference passed to updateLines. bindLineItem reads items from here by
     * position, so this field and the adapter's list must stay the same list.
     */
    private List<VodInfoData.Videos> lineList = new ArrayList<>();

    /**
     * Builds a new adapter on each call instead of updating the old one; it throws if called
     * before onCreateView sets lineRecyclerView.
     */
    public void updateLines(List<VodInfoData.Videos> list) {
        this.lineList = list;
        adapter = createAdapter(getContext(), lineList);
        //RecyclerView也设置上这个Adapter
        lineRecyclerView.setAdapter(adapter);
        //不要忘记通知adapter,你的数据改变了
        adapter.notifyDataSetChanged();
    }



    public static PlayLineDialog newInstance() {
        PlayLineDialog channelMenuDialog = new PlayLineDialog();
        channelMenuDialog.setStyle(0, R.style.FullScreenDialogTheme);
        return channelMenuDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.layout_play_line_dialog, null);

        // 菜单
        lineRecyclerView = view.findViewById(R.id.rv_line);

        lineRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // 10 dp spacing between items, converted to pixels.
        lineRecyclerView.addItemDecoration(new SimpleListItemSpacDecoration(ScreenUtils.dipToPx(10.0F)));
        view.setOnTouchListener((v, event) -> {
            return onOutsideTouch(v, event);
        });

        return view;
    }

    private boolean onOutsideTouch(View v, MotionEvent event) {
        // v is the root view this listener was set on, so the check compares the root's id with
        // rv_line. Any touch reaching the root dismisses unless the root has that id. Returning
        // false leaves the event unconsumed.
        if (v.getId() != R.id.rv_line) {
            dismissAllowingStateLoss();
        }
        return false;
    }



    /** -------------------------------- 事件相关 --------------------------------*/
    public void setOnLineClickListener(OnLineClickListener listener) {
        this.listener = listener;
    }

    public RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> createAdapter(Context mContext, List<VodInfoData.Videos> list) {
        return AdapterUtils.createAdapter(mContext, list, R.layout.item_source_dialog,
                (i, holder, videos) -> bindLineItem(mContext, i, holder, videos),
                (i, videos) -> {
                    onLineItemClick(i, videos);
                });
    }

    private void bindLineItem(Context mContext, int position, AdapterUtils.RecyclerViewHolder recyclerViewHolder, VodInfoData.Videos o) {
        TextView ivLabel = (TextView) recyclerViewHolder.findView(R.id.tv_label);
        FrameLayout llParent = (FrameLayout) recyclerViewHolder.findView(R.id.ll_parent);
        TextView tv_name = (TextView) recyclerViewHolder.findView(R.id.tv_source_name);

        // Reads the item from lineList rather than the o parameter; they are the same object while
        // lineList is the list the adapter was built with.
        VodInfoData.Videos vodLineData = lineList.get(position);
        tv_name.setText(vodLineData.getName());
        ivLabel.setVisibility(vodLineData.isVip() ? View.VISIBLE : View.GONE);
        // The label text follows login state, but the label is visible only for VIP lines.
        ivLabel.setText(UserSettings.getInstance().isLoggedIn() ? "超清流畅无广告" : "登录领VIP解锁");
        // Example: a checked VIP line gets the VIP selected background and color_FF8032 text; an
        // unchecked free line gets bg_source_normal and white text.
        if (vodLineData.isChecked()) {
            if (vodLineData.isVip()) {
                llParent.setBackgroundResource(R.drawable.ic_video_full_item_vip_selected_bg);
            } else {
                llParent.setBackgroundResource(R.drawable.bg_source_select);
            }
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_FF8032));
        } else {
            if (vodLineData.isVip()) {
                llParent.setBackgroundResource(R.drawable.ic_video_full_item_vip_normal_bg);
            } else {
                llParent.setBackgroundResource(R.drawable.bg_source_normal);
            }
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    private void onLineItemClick(int position, VodInfoData.Videos data) {
        // Without a listener, a click neither reports the line nor closes the dialog.
        if (listener != null) {
            listener.onLineClick(data);
            dismiss();
        }
    }

    public interface OnLineClickListener {
        void onLineClick(VodInfoData.Videos data);
    }
}
