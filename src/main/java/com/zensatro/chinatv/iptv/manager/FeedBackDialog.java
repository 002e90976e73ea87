/*
 * Shows a full-screen, auto-hiding dialog fragment that lists feedback options in a vertical
 * RecyclerView. onCreateView inflates the view, sets up the list layout and spacing, and dismisses
 * on touches of the root view. setFeedbacks must run after that, because it creates an
 * AdapterUtils adapter over the given options and attaches it to the list. Each row shows an
 * option's name; tapping a row passes that option to the FeedbackClickListener and dismisses.
 */
package com.zensatro.chinatv.iptv.manager;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.FeedBackBean;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseAutoHideDialogFragment;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;

import java.util.ArrayList;
import java.util.List;

public class FeedBackDialog extends BaseAutoHideDialogFragment {
    private RecyclerView feedbackList;
    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> feedbackAdapter;
    private List<FeedBackBean> feedbacks = new ArrayList<>();

    /**
     * feedbackList is assigned in onCreateView, so this must be called after the view is created.
     * Each call replaces the adapter rather than updating the old one.
     */
    public void setFeedbacks(List<FeedBackBean> streamList){
        this.feedbacks = streamList;
        Log.d("SourceListDialog", "streamList:" + feedbacks.toString());
        feedbackAdapter = createAdapter(getContext(), feedbacks);
        feedbackList.setAdapter(feedbackAdapter);
        feedbackAdapter.notifyDataSetChanged();

    }

    public static FeedBackDialog newInstance() {
        FeedBackDialog channelMenuDialog = new FeedBackDialog();
        channelMenuDialog.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme);
        return channelMenuDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.layout_feedback_dialog, null);
        feedbackList = view.findViewById(R.id.rv_feedback);
        // mContext is not declared here, so it comes from BaseAutoHideDialogFragment.
        feedbackList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Leaves 24 dp between items, converted to pixels for the current screen density.
        feedbackList.addItemDecoration(new SimpleListItemSpacDecoration(ScreenUtils.dipToPx(24.0f)));



        /**
         * 点击消失事件
         */
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses when the touched view is not the feedback list; returning false leaves
                // the event unconsumed.
                if (v.getId() != R.id.rv_feedback) {
                    dismissAllowingStateLoss();
                }
                return false;
            }
        });
        return view;
    }

    private FeedbackClickListener feedbackClickListener;
    public void setOnFeedbackClickListener(FeedbackClickListener feedbackClickListener) {
        this.feedbackClickListener = feedbackClickListener;
    }
    public interface FeedbackClickListener {
        void onFeedbackClick(FeedBackBean device);
    }

    /**
     * Builds each row from item_feed_dialog, showing only the option's name, and routes row clicks
     * to feedbackClickListener.
     */
    public RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> createAdapter(Context mContext, List<FeedBackBean> list){
        return AdapterUtils.createAdapter(mContext, list, R.layout.item_feed_dialog,
                (position, recyclerViewHolder, o) -> {
                    TextView tv_name = (TextView) recyclerViewHolder.findView(R.id.tv_name);
                    tv_name.setText(o.getName());
                }, new AdapterUtils.ItemClickListener<FeedBackBean>() {
                    @Override
                    public void onItemClick(int position, FeedBackBean data) {
                        // Without a listener, a tap does nothing and the dialog stays open.
                        if (feedbackClickListener != null) {
                            feedbackClickListener.onFeedbackClick(data);
                            dismiss();
                        }


                    }
                });
    }
}
