/*
 * Shows a full-screen, auto-hiding dialog fragment with category tabs above a horizontal row of
 * channel cards. onCreateView inflates the views and restarts the base class's dismiss timer on
 * every scroll-state change. setChannelGroups must run after the view exists: it works out the
 * starting tab, adds one tab per group, wires the adapter and tab listener, and posts a task that
 * selects the tab, loads its channels and scrolls to selectedPosition. A tab change swaps cards
 * for that group's channels, and tapping a card reports its id and dismisses.
 */
package com.zensatro.chinatv.iptv.manager;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.ChannelGroups;
import com.zensatro.chinatv.iptv.ui.adapter.DialogChannelListAdapter;
import com.zensatro.chinatv.iptv.ui.detail.fragment.BaseAutoHideDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelListDialog extends BaseAutoHideDialogFragment {
    private TabLayout categoryTabs;
    private RecyclerView channelList;
    private List<ChannelGroups> groups = new ArrayList<>();
    /**
     * The list currently in the adapter; item clicks index into it, so it must always be
     * reassigned together with channelAdapter.setList.
     */
    private List<Card> cards = new ArrayList<>();
    /**
     * Index in the channel row that is highlighted and scrolled to; set it with
     * setSelectedPosition before setChannelGroups.
     */
    private int selectedPosition = 0;
    private int selectedTabIndex = -1;
    private boolean hasFavoriteGroup = false;
    private DialogChannelListAdapter channelAdapter; //频道列表适配器

    public void setSelectedPosition(int currentPos){
        this.selectedPosition = currentPos;
    }

    /**
     * currentCategory is shifted by one when any group is named 我的收藏, whatever its position. For
     * example, with currentCategory 2 and groups [我的收藏, A, B, C], the starting tab is 3; without
     * that group it stays 2. With an empty list it stays 0.
     */
    public void setChannelGroups(List<ChannelGroups> streamList, int currentCategory, long currentPlayId){
        this.groups = streamList;
        selectedTabIndex = 0;
        for (ChannelGroups group : groups) {
            if (group.getName().equals("我的收藏")) {
                selectedTabIndex = currentCategory + 1;
                hasFavoriteGroup = true;
                break;
            } else {
                selectedTabIndex = currentCategory;
                hasFavoriteGroup = false;
            }
        }
        // Tabs are added in group order, so a tab's position equals its group's index in groups.
        if (groups!=null && groups.size()>0) {
            for (int i = 0; i < groups.size(); i++) {
                categoryTabs.addTab(categoryTabs.newTab().setText(groups.get(i).getName()));
            }
            // Deferred until the tabs are attached. Selecting the first tab only fires reselect (it
            // is already selected), so the row is filled and scrolled here as well.
            categoryTabs.post(new Runnable() {
                @Override
                public void run() {
                    categoryTabs.getTabAt(((selectedTabIndex))).select();
                    cards = groups.get(selectedTabIndex).getChannels();
                    channelAdapter.setList(cards);
                    channelList.scrollToPosition(selectedPosition);
                }
            });
        }

        Log.d("SourceListDialog", "streamList:" + groups.toString());
        // The posted runnable runs only after this method returns, so channelAdapter is assigned
        // by the time it runs even though it is created after the post.
        channelAdapter = new DialogChannelListAdapter();
        // Marks selectedPosition as the playing item, using currentPlayId.
        channelAdapter.setCurrentPlay(selectedPosition, currentPlayId);
        channelList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        channelList.setAdapter(channelAdapter);
        // At this point cards still holds the earlier list (empty on first use); the selected
        // group's channels arrive through the posted runnable.
        channelAdapter.setList(cards);
        channelList.scrollToPosition(selectedPosition);
        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With no listener set, a tap neither reports the channel nor dismisses.
                if (channelClickListener != null) {
                    channelClickListener.onChannelClick((cards.get(position).getId()));
                    // The highlight moves to the tapped card before the dialog closes.
                    channelAdapter.setCurrentPlay(position, cards.get(position).getId());
                    dismiss();
                }
            }
        });


        //Tab选中监听
        categoryTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab change keeps the dialog open for a full timer period again.
                restartDismissTimer();
                Log.d("TAG", "tab:" + tab.getPosition());
                // Works because tab positions match group indices.
                cards = groups.get(tab.getPosition()).getChannels();
                channelAdapter.setList(cards);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    public static ChannelListDialog newInstance() {
        ChannelListDialog channelMenuDialog = new ChannelListDialog();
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
        // Inflated with a null parent, so the root's layout parameters come from the dialog rather
        // than from container.
        View view = inflater.inflate(R.layout.dialog_channel_list, null);
        categoryTabs = view.findViewById(R.id.tab_category);
        channelList = view.findViewById(R.id.rv_channel);

        //监听滑动时重置定时器
        channelList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll-state change (start, settle, stop) restarts the timer, so the dialog
                // does not hide while the user scrolls.
                restartDismissTimer();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        /**
         * 点击消失事件
         */
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Dismisses on touch when the touched view's id is neither the tab bar nor the
                // channel row; returning false leaves the event unconsumed for other handlers.
                if (v.getId() != R.id.tab_category && v.getId() != R.id.rv_channel) {
                    dismissAllowingStateLoss();
                }
                return false;
            }
        });
        return view;
    }

    /**
     * May stay null, in which case channel taps are ignored.
     */
    private ChannelClickListener channelClickListener;
    public void setOnChannelClickListener(ChannelClickListener channelClickListener) {
        this.channelClickListener = channelClickListener;
    }
    public interface ChannelClickListener {
        /**
         * Receives the tapped card's id.
         */
        void onChannelClick(long channelId);
    }
}
