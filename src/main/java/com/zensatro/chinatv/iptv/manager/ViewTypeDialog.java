/*
 * Shows a full-screen dialog with a horizontal row of player display modes, highlights the entry
 * whose ViewType equals selectedType and hands the tapped ViewTypeData to the caller. Setup
 * follows the same order as the source picker: newInstance, then the listener and selected type,
 * then setTypes once the view exists. setTypes builds an AdapterUtils adapter with bindItem as the
 * binder and the same item layout as the source list. A tap reports the choice and dismisses the
 * dialog, and touches that reach the root view dismiss it too.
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
import com.zensatro.chinatv.iptv.model.bean.ViewTypeData;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseAutoHideDialogFragment;
import com.zensatro.chinatv.iptv.util.AdapterUtils;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;
import com.telneria.playersdk.api.ViewType;

import java.util.ArrayList;
import java.util.List;

public class ViewTypeDialog extends BaseAutoHideDialogFragment {
    public interface OnViewTypeClickListener {
        void onViewTypeClick(ViewTypeData data);
    }

    private RecyclerView recyclerView;
    private OnViewTypeClickListener typeListener;
    private RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> adapter;
    private List<ViewTypeData> types = new ArrayList<>();

    /**
     * Starts as INTELLIGENT_MATCH_PARENT, so that entry is highlighted if the caller never sets a
     * type.
     */
    private ViewType selectedType = ViewType.INTELLIGENT_MATCH_PARENT;

    public void setSelectedType(ViewType currentPos) {
        this.selectedType = currentPos;
    }

    /**
     * Needs recyclerView from onCreateView, so it must run after the view is created. The list
     * becomes the types field that bindItem indexes by position.
     */
    public void setTypes(List<ViewTypeData> streamList) {
        this.types = streamList;
        Log.d("SourceListDialog", "streamList:" + types.toString());
        adapter = createAdapter(getContext(), types);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public static ViewTypeDialog newInstance() {
        ViewTypeDialog channelMenuDialog = new ViewTypeDialog();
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
        View view = inflater.inflate(R.layout.layout_view_type_dialog, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_screen);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        int decorationSize = ScreenUtils.dipToPx(10f);
        recyclerView.addItemDecoration(new SimpleListItemSpacDecoration(decorationSize));

        // v is the root view, so touches that no child consumes, such as those beside the list,
        // dismiss the dialog unless the root carries the rv_screen id.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != R.id.rv_screen){
                    dismissAllowingStateLoss();
                }
                return false;
            }
        });
        return view;
    }

    public void setOnViewTypeClickListener(OnViewTypeClickListener listener) {
        typeListener = listener;
    }


    public RecyclerView.Adapter<AdapterUtils.RecyclerViewHolder> createAdapter(Context mContext, List<ViewTypeData> list) {
        return AdapterUtils.createAdapter(mContext, list, R.layout.item_source_dialog,
                (i, holder, data) -> bindItem(mContext, i, holder, data),
                new AdapterUtils.ItemClickListener<ViewTypeData>() {
                    @Override
                    public void onItemClick(int position, ViewTypeData data) {
                        // Hands over the item itself rather than its position; without a listener
                        // the tap does nothing.
                        if (typeListener != null) {
                            typeListener.onViewTypeClick(data);
                            dismiss();
                        }
                    }
                });
    }

    private void bindItem(Context mContext, int position, AdapterUtils.RecyclerViewHolder recyclerViewHolder, ViewTypeData data) {
        FrameLayout llParent = recyclerViewHolder.findView(R.id.ll_parent);
        TextView tv_name = recyclerViewHolder.findView(R.id.tv_source_name);

        tv_name.setText(data.getName());
        // The enum is compared by identity through the types field at the bound position, so that
        // field and the adapter's list must be the same list, which setTypes ensures. If no
        // entry's type matches, every row is drawn as normal.
        if (selectedType == types.get(position).getType()) {
            llParent.setBackgroundResource(R.drawable.bg_source_select);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_FF8032));
        } else {
            llParent.setBackgroundResource(R.drawable.bg_source_normal);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
