/*
 * Shows a full-screen dialog with a horizontal row of stream sources, highlights the one at
 * selectedIndex and reports a tapped position to the caller. The host creates it with newInstance,
 * sets the listener and the index, and passes the streams to setStreams once the view exists.
 * setStreams builds an adapter through AdapterUtils, with bindItem as the binder. A tap calls the
 * listener and closes the dialog, and touches that reach the root view close it as well.
 */
package com.zensatro.chinatv.iptv.manager;

import android.content.Context;
import android.os.Bundle;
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
import com.zensatro.chinatv.iptv.model.bean.LiveStreamData;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseAutoHideDialogFragment;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;

import java.util.ArrayList;
import java.util.List;

public class SourceListDialog extends BaseAutoHideDialogFragment {

    public interface OnSourceClickListener {
        void onSourceClick(int pos);
    }

    private RecyclerView recyclerView;
    private OnSourceClickListener sourceListener;
    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> adapter;
    private List<LiveStreamData.LiveStream> streams = new ArrayList<>();
    /**
     * Read in bindItem each time a row binds, so a change shows only when rows bind again, for
     * example on the next setStreams.
     */
    private int selectedIndex = 0;

    public void setSelectedIndex(int currentPos) {
        this.selectedIndex = currentPos;
    }

    /**
     * recyclerView is assigned in onCreateView, so this must run after the view is created. It
     * replaces the whole adapter rather than updating the old one, and a null list throws at
     * streams.toString().
     */
    public void setStreams(List<LiveStreamData.LiveStream> streamList) {
        this.streams = streamList;
        Log.d("SourceListDialog", "streamList:" + streams.toString());
        adapter = createAdapter(getContext(), streams);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public static SourceListDialog newInstance() {
        SourceListDialog channelMenuDialog = new SourceListDialog();
        channelMenuDialog.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme);
        return channelMenuDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.layout_source_dialog, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_source);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        int decorationSize = ScreenUtils.dipToPx(10f);
        recyclerView.addItemDecoration(new SimpleListItemSpacDecoration(decorationSize));

        // The listener sits on the root view, so v is that root and the id check compares the root
        // with rv_source. Touches that the list consumes never reach here. Returning false lets
        // the event carry on while the dialog is dismissed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != R.id.rv_source){
                    dismissAllowingStateLoss();
                }
                return false;
            }
        });
        return view;
    }

    public void setOnSourceClickListener(OnSourceClickListener listener) {
        sourceListener = listener;
    }


    public RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> createAdapter(Context mContext, List<LiveStreamData.LiveStream> list) {
       return AdapterUtils.createAdapter(mContext, list, R.layout.item_source_dialog,
               (i, holder, stream) -> bindItem(mContext, i, holder, stream),
               new AdapterUtils.ItemClickListener<LiveStreamData.LiveStream>() {
            @Override
            public void onItemClick(int position, LiveStreamData.LiveStream data) {
                // With no listener set, a tap neither reports nor closes the dialog. The reported
                // value is the adapter position, which is the index into streams.
                if (sourceListener != null) {
                    sourceListener.onSourceClick(position);
                    dismiss();
                }
            }
        });
    }

    private void bindItem(Context mContext, int position, AdapterUtils.RecyclerViewHolder recyclerViewHolder, LiveStreamData.LiveStream stream) {
        FrameLayout llParent = recyclerViewHolder.findView(R.id.ll_parent);
        TextView tv_name = recyclerViewHolder.findView(R.id.tv_source_name);

        tv_name.setText(stream.getHd());
        // Only the row at selectedIndex gets the selected background and text colour; an index
        // outside the list highlights no row.
        if (selectedIndex == position) {
            llParent.setBackgroundResource(R.drawable.bg_source_select);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_FF8032));
        } else {
            llParent.setBackgroundResource(R.drawable.bg_source_normal);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
