/*
 * Shows a bottom sheet with a horizontal row of related actors and a four-column grid of labels.
 * showDialog stores the lists and listener and builds the dialog. On binding, setupLists creates
 * both adapters with their click handlers, and bindViews then fills them. Tapping an actor or a
 * label forwards that item to OnRelatedItemListener.
 */
package com.zensatro.chinatv.iptv.manager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.Actor;
import com.zensatro.chinatv.iptv.ui.adapter.VodRelatedActorListAdapter;
import com.zensatro.chinatv.iptv.ui.adapter.VodRelatedLabelListAdapter;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialog;
import com.zensatro.chinatv.iptv.widget.dialog.CommonDialogViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VodRelatedDialog extends CommonDialog {
    private Context context;
    /**
     * These lists start empty but are replaced by the ones given to showDialog before the views
     * bind.
     */
    private List<Actor> actors = new ArrayList<>();
    private List<String> labels = new ArrayList<>();
    private OnRelatedItemListener listener;

    private RecyclerView actorRecyclerView;
    private RecyclerView labelRecyclerView;

    private VodRelatedActorListAdapter actorAdapter;
    private VodRelatedLabelListAdapter labelAdapter;

    private com.zensatro.chinatv.iptv.widget.dialog.CommonDialog dialog;

    public VodRelatedDialog() {
    }

    /**
     * context must be a FragmentActivity for the builder cast; the actors and labels references
     * are stored as given and only read when the views bind.
     */
    public void showDialog(Context context, int dialogHeight,
                           List<Actor> actors, List<String> labels, OnRelatedItemListener listener) {
        this.context = context;
        this.actors = actors;
        this.labels = labels;
        this.listener = listener;

        dialog = new com.zensatro.chinatv.iptv.widget.dialog.CommonDialog.Builder((FragmentActivity) context)
                .setTag("VodRelatedDialog")
                .setLayoutResId(R.layout.dialog_vod_related)
                .setShowGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .setCancelableOutside(true)
                .setDimAmount(0.4f)
                .setAnim(R.style.CommonDialogDefaultAnimStyle)
                .setDialogWidth(ScreenUtils.getScreenWidth())
                .setDialogHeight(dialogHeight)
                .setOnViewHolderBindListener(holder -> bindViews(holder))
                .addOnClick(R.id.iv_close)
                .setOnClickListener((view, dialog) -> onCloseClick(view, dialog))
                .create();
        dialog.show();
    }

    private void bindViews(CommonDialogViewHolder holder) {
        actorRecyclerView = holder.findView(R.id.rv_actor_list);
        labelRecyclerView = holder.findView(R.id.rv_label_list);
        // The adapters are created in setupLists, so it must run before their lists are handed
        // over with setList.
        setupLists();
        actorAdapter.setList(actors);
        labelAdapter.setList(labels);
    }

    private void onCloseClick(View view, CommonDialog dialog) {
        this.dialog.dismiss();
    }

    /**
     * Each list gets its layout manager and adapter before any data, and each adapter gets its
     * click handler here, once per bind.
     */
    private void setupLists() {
        // 演员
        actorRecyclerView.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.HORIZONTAL, false));
        actorAdapter = new VodRelatedActorListAdapter();
        actorRecyclerView.setAdapter(actorAdapter);
        actorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The actor adapter holds Actor items, so the cast matches what setList was given.
                Actor actor = (Actor) adapter.getItem(position);
                // With a null listener, actor taps do nothing.
                if (listener != null) {
                    listener.onActorSelected(actor);
                }
            }
        });

        // 标签
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        labelRecyclerView.setLayoutManager(layoutManager);
        labelAdapter = new VodRelatedLabelListAdapter();
        labelRecyclerView.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Labels are plain Strings, matching the list given to labelAdapter.setList.
                String label = (String) adapter.getItem(position);
                if (listener != null) {
                    listener.onLabelSelected(label);
                }
            }
        });
    }

    /**
     * Receives taps on related items; onLabelSelected gets the label string itself.
     */
    public interface OnRelatedItemListener {
        void onActorSelected(Actor actor);

        void onLabelSelected(String tag);
    }
}
