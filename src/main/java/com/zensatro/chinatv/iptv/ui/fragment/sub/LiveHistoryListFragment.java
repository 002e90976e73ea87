/*
 * Shows the user's live-channel watch history as a list, loads it from ApiRepository and lets the
 * user pick records to delete. lazyLoad builds the adapter and starts the first request, so it
 * must run before loadHistory, the click handler or the selection helpers touch the adapter. When
 * logged in, loadHistory fetches pages of pageSize records into historyList through the load-more
 * footer. When logged out it fetches one list and ends paging. In edit mode, taps toggle each
 * record's checked flag and keep selectedCount, selectedIds and the two button labels in step.
 * deleteSelected posts the ids, then leaves edit mode and reloads from page 1.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.model.bean.WatchHistoryData;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;
import com.zensatro.chinatv.iptv.ui.activity.HistoryActivity;
import com.zensatro.chinatv.iptv.ui.adapter.LiveHistoryListAdapter;
import com.zensatro.chinatv.iptv.ui.detail.LiveNewActivity;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.VipDialogHelper;
import com.zensatro.chinatv.iptv.widget.CircleFooter;
import com.zensatro.chinatv.iptv.widget.itemdecoration.SimpleListItemSpacDecoration;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LiveHistoryListFragment extends LazyFragment {
    private static final String logTag = LiveHistoryListFragment.class.getSimpleName()+"_TAG";

    /**
     * Bound by LiveHistoryListFragment_ViewBinding. Its label text also records the select-all
     * state that onClick reads back.
     */
    @BindView(R.id.btn_select_all)
    Button btnSelectAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    /**
     * These four views are looked up in initViews rather than bound, so code that may run before
     * then checks refreshLayout for null.
     */
    SmartRefreshLayout refreshLayout;
    CircleFooter footer;
    SafeRecyclerView recyclerView;
    LinearLayout loadingLayout;

    private LiveHistoryListAdapter adapter;

    /**
     * Holds every record loaded so far, in the same order as the adapter rows, so a row position
     * from the click handler indexes it directly.
     */
    private List<WatchHistory> historyList = new ArrayList<>();
    /**
     * Ids of checked records, cast to int. This set is what deleteSelected sends, and adding an id
     * twice leaves one entry.
     */
    private Set<Integer> selectedIds = new HashSet<>();
    /**
     * Starts at 1, is raised by load-more, lowered when a later page fails, and reset to 1 by
     * lazyLoad and after a delete. Page 1 is the only one that replaces the adapter contents or
     * shows the empty state.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Mirrors editMode and is what applyEditMode passes to the adapter. The click handler reads
     * editMode instead.
     */
    private boolean isEdit = true;
    private boolean editMode = false;
    /**
     * Counted apart from selectedIds and kept equal to the number of checked records by the click
     * handler, selectAll and deselectAll. It is reset to 0 after a delete.
     */
    private int selectedCount = 0;

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_history_list_live;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        recyclerView =  view.findViewById(R.id.rv_list);
        refreshLayout  = view.findViewById(R.id.srl_refresh);
        footer = view.findViewById(R.id.srl_footer);
        loadingLayout = view.findViewById(R.id.ll_loading);
        // The footer stays hidden until a load-more starts and is hidden again when a page returns
        // or fails.
        ViewVisibilityUtils.hide(footer);

        // Pull-to-refresh is off, so only load-more gestures drive paging.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ViewVisibilityUtils.show(footer);
                // The page is raised before the request. If the request fails, onFailure lowers it
                // again, so a page-2 failure goes back to 1 and the next load-more asks for page 2
                // again.
                page++;
                loadHistory();
            }
        });
    }

    /**
     * Chooses its path by login state and reports through callbacks on the shared historyList and
     * adapter. The adapter must already exist, since neither callback checks it for null.
     */
    public void loadHistory() {
        hideError();
        if (!UserSettings.getInstance().isLoggedIn()) {
            // The logged-out path ignores page and loads one whole list, then marks loading
            // finished with no more data so load-more stops.
            ApiRepository.getInstance().getWatchHistoryList(1, true, new ResultCallback<List<WatchHistory>>() {
                @Override
                public void onSuccess(List<WatchHistory> tvFavouriteChannelDataList) {
                    hideLoading5();
                    // An empty result shows the no-history page, and so does onFailure here.
                    historyList.clear();
                    if(tvFavouriteChannelDataList.size() == 0){
                        showError(R.drawable.ic_no_collect_data, R.string.page_error_no_history);
                        adapter.setList(null);
                    } else {
                        hideError();
                        historyList.addAll(tvFavouriteChannelDataList);
                        adapter.setList(historyList);
                        if(refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

                @Override
                public void onFailure(int i, String s) {
                    hideLoading5();
                    showError(R.drawable.ic_no_collect_data, R.string.page_error_no_history);
                }
            });
        } else {
        // The logged-in path asks for the current page of pageSize records and returns a
        // WatchHistoryData whose records are read below.
        ApiRepository.getInstance().getWatchHistoryPage(page, pageSize, new ResultCallback<WatchHistoryData>() {
            @Override
            public void onSuccess(WatchHistoryData result) {
                List<WatchHistory> list = result.getRecords();
                hideLoading5();
                if(refreshLayout != null) refreshLayout.finishLoadMore();
                ViewVisibilityUtils.hide(footer);
                // Page 1 clears historyList, so later pages build up after it. On page 1 the adapter
                // is given only this batch and scrolled to the top; later pages are added to it.
                if (page == 1) historyList.clear();
                if (list != null && list.size() > 0) {
                    historyList.addAll(list);
                    if (page == 1) {
                        hideError();
                        adapter.setList(list);
                        recyclerView.scrollToPosition(0);
                    } else {
                        adapter.addData(list);
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    if(page == 1){
                        showError(R.drawable.ic_no_collect_data, R.string.page_error_no_history);
                        adapter.setList(null);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

                // A short or missing page ends paging. With pageSize 20, a page of 13 records
                // calls loadMoreEnd. A full page of 20 leaves load-more open, and an empty next
                // page then ends it through the branch above.
                if (list == null || list.size() < pageSize) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    if(refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                hideLoading5();
                // A page-1 failure shows the no-history page and leaves the adapter contents as
                // they were.
                if(page == 1){
                    showError(R.drawable.ic_no_collect_data, R.string.page_error_no_history);
                } else {
                    page--;
                    // Passing false tells the refresh layout that this load-more failed.
                    if(refreshLayout != null) refreshLayout.finishLoadMore(false);
                    ViewVisibilityUtils.hide(footer);
                }
            }
        }) ;
        }
    }

    @Override
    public void lazyLoad() {
        // A new layout manager, decoration and adapter are created each time this runs, and the
        // adapter replaces the one shown before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleListItemSpacDecoration(DisplayUtils.dpToPx(8f)));
        recyclerView.setHasFixedSize(false);
        adapter = new LiveHistoryListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // In edit mode a tap toggles the record's checked flag and updates the count, the
                // id set and both button labels. Outside edit mode it opens the channel.
                if (editMode) {
                    //编辑模式
                    WatchHistory dataBean = historyList.get(i);
                    boolean isSelect = dataBean.isChecked();
                    if (!isSelect) {
                        selectedCount++;
                        dataBean.setChecked(true);
                        selectedIds.add((int) dataBean.getId());
                    } else {
                        dataBean.setChecked(false);
                        selectedCount--;
                        selectedIds.remove((int) dataBean.getId());
                    }
                    // With none selected, the delete button is greyed. When every loaded record is
                    // checked (for example 3 of 3), the select-all button switches to its cancel
                    // label, which onClick later compares against.
                    if (selectedCount == 0) {
                        btnDelete.setText("删除");
                        btnDelete.setTextColor(getResources().getColor(R.color.gray4));
                    } else {
                        if (selectedCount == historyList.size()) {
                            btnSelectAll.setText("取消全选");
                        } else {
                            btnSelectAll.setText("全选");
                        }
                        btnDelete.setText("删除(" + selectedCount + ")");
                        btnDelete.setTextColor(getResources().getColor(R.color.color_FF8032));
                    }
                } else {
                    // While ModuleStore's firstFlag is set, a dialog is shown instead of opening
                    // the channel, and the return also skips the row refresh at the end.
                    if (ModuleStore.getInstance().firstFlag) {
                        VipDialogHelper.showHideModuleDialog(getHostActivity(), ModuleStore.getInstance().firstModule, getParentFragmentManager());
                        return;
                    } else {
                        FavoriteVideoData s = new FavoriteVideoData();
                        WatchHistory data = historyList.get(i);
                        // Both the channel data and LiveNewActivity get the record's cid. Image and
                        // name are copied only when non-empty.
                        s.setId((int) data.getCid());
                        if (!TextUtils.isEmpty(data.getImg())) {
                            s.setImg(data.getImg());
                        }
                        if (!TextUtils.isEmpty(data.getName())) {
                            s.setName(data.getName());
                        }
                        s.setType((int) data.getType());
                        LiveNewActivity.start(getContext(), data.getCid(), s);
                        // Records the click as a channel_click event with the channel name and an
                        // empty group name.
                        Map<String, Object> params = new HashMap<>();
                        params.put("group_name", "");
                        params.put("channel_name", historyList.get(i).getName());
                        params.put("channelclick_source", "收藏");
                        EventTracker.track("channel_click", params);
                    }
                }
                // Redraws every row so the changed checked flags show.
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        //首次进来我们需要展示数据的加载页
        showLoading5();
        // Resetting to page 1 makes the first response replace the list and choose between the
        // rows and the empty state.
        page = 1;
        loadHistory();

    }

    private void showLoading5() {
        ViewVisibilityUtils.show(loadingLayout);
    }

    private void hideLoading5() {
        ViewVisibilityUtils.hide(loadingLayout);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop, so the fragment is
        // registered on the event bus only while started.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }


    @OnClick({R.id.btn_select_all, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_all:
                // The action is chosen by comparing the button text with the select-all label, so
                // every place that changes the selection must also keep this label right.
                if (btnSelectAll.getText().equals("全选")) {
                    selectAll();
                    btnSelectAll.setText("取消全选");
                } else {
                    deselectAll();
                    btnSelectAll.setText("全选");
                }
                break;
            case R.id.btn_delete:
                Log.d(logTag,"idList:" + selectedIds.toString());
                deleteSelected();
                break;

        }
    }

    /**
     * An empty selection only shows a toast. Otherwise the ids go into a JSON body as the set's
     * string form, next to from=1. On success, edit mode ends, HistoryActivity's edit label is
     * reset and the list reloads from page 1. On failure nothing changes and the selection stays.
     */
    private void deleteSelected() {
        if (selectedIds.isEmpty()) {
            CommonToast.showToast("请选择要删除的记录");
            return;
        }
        try {
            JSONObject requestData = new JSONObject();
            requestData.put("ids", selectedIds.toString());
            requestData.put("from", 1);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), requestData.toString());

            ApiRepository.getInstance().postRequestBody(requestBody, new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result) {
                    CommonToast.showToast("删除成功");
                    // Leaving edit mode here also unchecks every record and clears selectedIds
                    // through applyEditMode and setEditMode.
                    setEditMode(false);
                    selectedCount = 0;
                    if (getHostActivity() instanceof HistoryActivity) {
                        ((HistoryActivity) getHostActivity()).updateEditLabel(false);
                    }
                    showLoading5();
                    page = 1;
                    loadHistory();
                }

                @Override
                public void onFailure(int code, String msg) {
                }
            });
        } catch (Exception e) {
            // A JSON error while building the body is only printed, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the edit bar. Load-more is disabled while editing so the loaded list stays
     * fixed during selection. selectedIds is cleared on both entry and exit, and exit also
     * unchecks every record.
     */
    public void setEditMode(boolean isEdit) {
        if (isEdit) {
            ViewVisibilityUtils.show(llEdit);
            if(refreshLayout != null) refreshLayout.setEnableLoadMore(false);
        } else {
            ViewVisibilityUtils.hide(llEdit);
            if(refreshLayout != null) refreshLayout.setEnableLoadMore(true);
        }
        applyEditMode(isEdit);
        selectedIds.clear();
    }

    /**
     * Sets both mode flags and passes the mode to the adapter. Leaving edit mode runs deselectAll,
     * which resets the counters and the delete label.
     */
    private void applyEditMode(boolean editMode) {
        isEdit = editMode;
        if (editMode) {
            this.editMode = true;
        } else {
            this.editMode = false;
            deselectAll();
        }
        if(adapter != null) adapter.setEditMode(isEdit);
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing before lazyLoad has created the adapter. Otherwise it checks every loaded
     * record, sets the count to the list size and adds every id, so selectedCount equals
     * historyList.size().
     */
    private void selectAll() {
        if(adapter == null) return;
        for (int i = 0; i < historyList.size(); i++) {
            historyList.get(i).setChecked(true);
        }
        adapter.notifyDataSetChanged();
        selectedCount = historyList.size();
        btnDelete.setText("删除(" + selectedCount + ")");
        btnDelete.setTextColor(getResources().getColor(R.color.color_FF8032));

        for (int i = 0; i < historyList.size(); i++) {
            selectedIds.add((int) historyList.get(i).getId());
        }
    }

    /**
     * The inverse of selectAll: it unchecks every record, zeroes the count, clears the ids and
     * greys the delete button. It also returns early when there is no adapter.
     */
    private void deselectAll() {
        if(adapter == null) return;
        for (int i = 0; i < historyList.size(); i++) {
            historyList.get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
        btnDelete.setText("删除");
        btnDelete.setTextColor(getResources().getColor(R.color.gray4));
        selectedCount= 0;
        selectedIds.clear();
    }
}
