/*
 * Shows episode groups, each row a titled seven-column grid of that group's episodes handled by a
 * nested FullVodEpisodeListAdapter. setSelection stores the selected episode and position and
 * rebinds all groups, which pass both values down to each new inner adapter. A click in an inner
 * grid computes an episode number, marks it in that grid and reports it to the EpisodeListener.
 * Touches on a grid are also reported to that listener.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.IVodEpisodeItem;

public class FullEpisodeListAdapter<D extends IVodEpisodeItem> extends BaseQuickAdapter<D, BaseViewHolder> {
    public FullEpisodeListAdapter() {
        super(R.layout.item_dialog_episode_full);
    }
    private int selectedPosition = 0;
    /**
     * Replaced on every bind, so it refers to the inner adapter of the most recently bound row.
     */
    private FullVodEpisodeListAdapter episodeAdapter;

    private int selectedEpisode = 0;

    public void setSelection(int selectEpisode, int selectPosition) {
        this.selectedEpisode = selectEpisode;
        this.selectedPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, D item) {
        RecyclerView rvEpisode = helper.itemView.findViewById(R.id.rv_list);
        // A new layout manager and inner adapter are created on each bind, so every row starts
        // from its own group's episode list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 7);
        rvEpisode.setLayoutManager(gridLayoutManager);
        episodeAdapter = new FullVodEpisodeListAdapter();
        rvEpisode.setAdapter(episodeAdapter);
        episodeAdapter.setOnItemClickListener((adapter, view, position) -> onEpisodeClick(item,helper,adapter,view,position));
        episodeAdapter.setList(item.getAllEpisodes());
        episodeAdapter.setSelection(selectedEpisode,selectedPosition);

        helper.setText(R.id.tv_title,item.getEpisodeName());
        rvEpisode.setOnTouchListener((v, event) -> onListTouch(v,event));
    }
    private void onEpisodeClick(IVodEpisodeItem programItem,BaseViewHolder helper, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // With no listener set, a click does not even update the inner grid's selection.
        if(listener!=null){
            try {
                // Each group holds at most 50 episodes
                int epOrder = Math.min(programItem.getAllEpisodes().get(position).getEporder(), helper.getLayoutPosition()*50 + position);
                ((FullVodEpisodeListAdapter) adapter).setSelection(epOrder + 1,position);
                listener.onEpisodeSelected(epOrder + 1,position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true, consuming the event, only when a listener is set. Without one it returns false
     * and the grid handles the touch as usual.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        if(listener!=null){
            listener.onListTouched();
            return true;
        }
        return false;
    }

    private EpisodeListener listener;
    public void setOnProgramClickListener(EpisodeListener listener) {
        this.listener = listener;
    }

    public interface  EpisodeListener{
        void onEpisodeSelected(int episode, int position);
        void onListTouched();
    }
}
