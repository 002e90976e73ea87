/*
 * Horizontal picker of playback speeds, built like the line picker, with the current speed
 * highlighted. The highlight comes from a string match between currentSpeed and each SpeedData's
 * getSpeedStr, so setCurrentSpeed must be called before updateSpeeds. updateSpeeds builds and
 * attaches the adapter and so needs onCreateView to have run. VIP speeds get their own
 * backgrounds, and the selected VIP background also depends on login state. Choosing a speed
 * reports it through OnSpeedClickListener and dismisses.
 */
package com.zensatro.chinatv.iptv.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.SpeedData;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseAutoHideDialogFragment;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 倍速列表
 */
public class PlaySpeedDialog extends BaseAutoHideDialogFragment {
    private OnSpeedClickListener listener;
    private RecyclerView speedRecyclerView;
    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> adapter;
    private List<SpeedData> speedList = new ArrayList<>();

    /**
     * Default highlight; it must match getSpeedStr exactly, including case and the "X" suffix.
     */
    private String currentSpeed = "1.0X";

    /**
     * Only stores the value; items already bound keep their look until updateSpeeds rebuilds the
     * adapter.
     */
    public void setCurrentSpeed(String speed) {
       this.currentSpeed = speed;
    }

    /**
     * Replaces the list and builds a new adapter each call; it throws if called before
     * onCreateView sets speedRecyclerView.
     */
    public void updateSpeeds(List<SpeedData> list) {
        this.speedList = list;
        Log.d("SourceListDialog", "streamList:" + speedList.toString());
        adapter = createAdapter(getContext(), speedList);
        //RecyclerView也设置上这个Adapter
        speedRecyclerView.setAdapter(adapter);
        //不要忘记通知adapter,你的数据改变了
        adapter.notifyDataSetChanged();
    }



    public static PlaySpeedDialog newInstance() {
        PlaySpeedDialog channelMenuDialog = new PlaySpeedDialog();
        channelMenuDialog.setStyle(0, R.style.FullScreenDialogTheme);
        return channelMenuDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.layout_play_speed_dialog, null);

        // 菜单
        speedRecyclerView = view.findViewById(R.id.rv_speed);

        speedRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        speedRecyclerView.addItemDecoration(new SimpleListItemSpacDecoration(ScreenUtils.dipToPx(10.0F)));
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // v is always the root view, so this compares the root's id with rv_speed. Any
                // touch reaching the root dismisses unless the root has that id, and the event is
                // not consumed.
                if (v.getId() != R.id.rv_speed) {
                    dismissAllowingStateLoss();
                }
                return false;
            }
        });

        return view;
    }

    /** -------------------------------- 事件相关 --------------------------------*/
    public void setOnSpeedClickListener(OnSpeedClickListener listener) {
        this.listener = listener;
    }

    public RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> createAdapter(Context mContext, List<SpeedData> list) {
        return AdapterUtils.createAdapter(mContext, list, R.layout.item_source_dialog,
                (i, holder, data) -> bindSpeedItem(mContext, i, holder, data),
                (i, data) -> {
                    onSpeedItemClick(i, data);
                });
    }

    private void bindSpeedItem(Context mContext, int position, AdapterUtils.RecyclerViewHolder recyclerViewHolder, SpeedData o) {
        FrameLayout llParent = (FrameLayout) recyclerViewHolder.findView(R.id.ll_parent);
        TextView ivLabel = (TextView) recyclerViewHolder.findView(R.id.tv_label);
        TextView tv_name = (TextView) recyclerViewHolder.findView(R.id.tv_source_name);
        // The text comes from o, while the VIP flag and match come from speedList at the same
        // position; both are the same item while speedList is the adapter's list.
        tv_name.setText(o.getSpeedStr());
        SpeedData speedData = speedList.get(position);
        ivLabel.setVisibility(speedData.isVip() ? View.VISIBLE : View.GONE);
        ivLabel.setText(UserSettings.getInstance().isLoggedIn() ? "VIP" : "登录领VIP解锁");
        // TextUtils.equals accepts nulls: a null currentSpeed matches only an item whose speed
        // string is also null.
        boolean isCurr = TextUtils.equals(currentSpeed, speedData.getSpeedStr());
        // Example: with currentSpeed "1.0X", a free "1.0X" item gets bg_source_select and
        // color_FF8032 text. A VIP "2.0X" item gets the VIP normal background and white text,
        // whatever the login state.
        if (isCurr) {
            if (speedData.isVip()) {
                // Only a selected VIP item depends on login: logged-in users get the VIP selected
                // background, others the no-login variant.
                if(UserSettings.getInstance().isLoggedIn()){
                    llParent.setBackgroundResource(R.drawable.ic_video_full_item_vip_selected_bg);
                }else{
                    llParent.setBackgroundResource(R.drawable.ic_video_full_item_vip_no_login_selected_bg);
                }
            } else {
                llParent.setBackgroundResource(R.drawable.bg_source_select);
            }
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_FF8032));
        } else {
            if (speedData.isVip()) {
                llParent.setBackgroundResource(R.drawable.ic_video_full_item_vip_normal_bg);
            } else {
                llParent.setBackgroundResource(R.drawable.bg_source_normal);
            }
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    private void onSpeedItemClick(int position, SpeedData data) {
        // Without a listener, a click is ignored and the dialog stays open.
        if (listener != null) {
            listener.onSpeedClick(data);
            dismiss();
        }
    }

    public interface OnSpeedClickListener {
        void onSpeedClick(SpeedData data);
    }
}
