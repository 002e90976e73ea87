/*
 * Shows the user's watch history as a list, with paged loading, an edit mode for deleting several
 * rows at once, and live or on-demand playback when a row is tapped. lazyLoad builds the adapter
 * and starts the first loadHistory. Each load-more raises currentPage and calls loadHistory again,
 * and its callbacks replace or append to historyList and the adapter. In edit mode, item taps,
 * selectAll and deselectAll keep the checked flags, selectedCount and selectedIds in step. A
 * successful deleteSelected leaves edit mode and reloads from page 1.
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
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.model.bean.WatchHistoryData;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.model.pagedata.WatchHistory;
import com.zensatro.chinatv.iptv.ui.activity.HistoryActivity;
import com.zensatro.chinatv.iptv.ui.adapter.VodHistoryListAdapter;
import com.zensatro.chinatv.iptv.ui.detail.LiveNewActivity;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;
import com.zensatro.chinatv.iptv.util.ModuleStore;
import com.zensatro.chinatv.iptv.util.ScreenUtils;
import com.zensatro.chinatv.iptv.util.VipDialogHelper;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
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

public class VodHistoryListFragment extends LazyFragment {
    private static final String TAG = VodHistoryListFragment.class.getSimpleName();
    /**
     * Found in initViews, not by annotation, so recyclerView, refreshLayout, footer and
     * loadingLayout stay null until initViews runs.
     */
    SafeRecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.btn_select_all)
    Button btnSelectAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    LinearLayout loadingLayout;
    CircleFooter footer;
    private VodHistoryListAdapter adapter;
    /**
     * Mirrors the adapter's rows in order. Item clicks index it by adapter position, so every load
     * must clear or append it in step with setList or addData.
     */
    private List<WatchHistory> historyList = new ArrayList<>();
    /**
     * Cids of checked rows, sent by deleteSelected. As a set, rows sharing a cid count once here,
     * while selectedCount counts each row.
     */
    private Set<Long> selectedIds = new HashSet<>();
    /**
     * 1-based page for the signed-in request. It is raised before each load-more and lowered back
     * if that page fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private boolean editMode = true;

    private boolean selectMode = false;

    /**
     * Number of checked rows, kept beside selectedIds to drive the delete and select-all button
     * labels.
     */
    private int selectedCount = 0;



    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_history_list_vod;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        recyclerView = rootView.findViewById(R.id.rv_list);
        refreshLayout = rootView.findViewById(R.id.srl_refresh);
        footer = rootView.findViewById(R.id.srl_footer);
        loadingLayout = rootView.findViewById(R.id.ll_loading);

        // Pull-to-refresh is off, so only load-more at the bottom starts further requests.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                ViewVisibilityUtils.show(footer);
                // Raised first so loadHistory asks for the next page; onFailure undoes it for
                // pages after the first.
                currentPage++;
                loadHistory();
            }
        });
    }




    public void loadHistory() {
        hideError();
        // Not logged in: the history comes in one request without paging
        if(!UserSettings.getInstance().isLoggedIn()){
            ApiRepository.getInstance().getWatchHistoryList(2, true,new ResultCallback<List<WatchHistory> >() {
                @Override
                public void onSuccess(List<WatchHistory> data) {
                    hideLoading9();
                    // Cleared before the empty check, so an empty reply also drops the old rows.
                    historyList.clear();
                    if( data.size() == 0){
                        showError(R.drawable.ic_no_collect_data, R.string.page_error_no_history);
                        adapter.setList(null);
                    } else {
                        hideError();
                        historyList.addAll(data);
                        adapter.setList(historyList);
                        if (refreshLayout != null) {
                            // One response is the whole list, so load-more is closed in both the
                            // refresh layout and the adapter.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    hideLoading9();
                    showError(R.drawable.ic_no_collect_data, R.string.page_error_no_history);
                }

            });
        } else {
            // Signed-in path: the server returns pages of pageSize rows, and the callback chooses
            // between replace and append by currentPage.
            ApiRepository.getInstance().getWatchHistoryRange(currentPage, pageSize,new ResultCallback<WatchHistoryData>() {
                @Override
                public void onSuccess(WatchHistoryData data) {
                    List<WatchHistory> list = data.getRecords();
                    hideLoading9();
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                    ViewVisibilityUtils.hide(footer);
                    // Page 1 (the first load, or the reload after a delete) replaces the rows;
                    // later pages append.
                    if(currentPage == 1) {
                        historyList.clear();
                    }
                    if(list != null && list.size() > 0){
                        historyList.addAll(list);
                        if(currentPage == 1) {
                            hideError();
                            // setList gets the page itself while historyList holds the same rows,
                            // so positions in the click handler line up.
                            adapter.setList(list);
                            recyclerView.scrollToPosition(0);
                        } else {
                            adapter.addData(list);
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        if(currentPage==1){
                            showError(R.drawable.ic_no_collect_data, R.string.page_error_no_history);
                            adapter.setList(null);
                        } else {
                            // An empty later page means the list is complete.
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
//                  如果最后一页size<pageSize则隐藏底部
                    if(list == null || list.size()<pageSize){
                        // Example with pageSize 10: a page of 7 rows ends paging here. A full page
                        // of 10 leaves load-more open, and an empty next page ends it then.
                        adapter.getLoadMoreModule().loadMoreEnd();
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    hideLoading9();
                    if (refreshLayout != null) {
                        // Passing false marks this load-more attempt as failed.
                        refreshLayout.finishLoadMore(false);
                    }
                    ViewVisibilityUtils.hide(footer);
                    if(currentPage==1) {
                        showError(R.drawable.ic_no_collect_data, R.string.page_error_no_history);
                    } else {
                        // Undoes the increment from onLoadMore, so the next scroll retries the
                        // same page.
                        currentPage--;
                    }
                }

            });
        }
    }

    @Override
    public void lazyLoad() {
        // The layout manager, spacing and adapter are built here, so adapter stays null until
        // lazyLoad runs; selectAll and deselectAll return early in that case.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SimpleListItemSpacDecoration(ScreenUtils.dipToPx(20.0F)));
        adapter = new VodHistoryListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Edit mode: a tap toggles the row's check and keeps selectedCount and selectedIds
                // in step with it.
                if(selectMode){
                    WatchHistory dataBean = historyList.get(position);
                    if(!dataBean.isChecked()){
                        selectedCount++;
                        dataBean.setChecked(true);
                        selectedIds.add(dataBean.getCid());
                    } else {
                        dataBean.setChecked(false);
                        selectedCount--;
                        selectedIds.remove(dataBean.getCid());
                    }
                    // Buttons follow the count. With 5 rows, checking all 5 shows
                    // cancel-select-all, unchecking one restores select-all, and a count of 0
                    // greys the delete button.
                    if(selectedCount == 0) {
                        btnDelete.setText(getString(R.string.delete));
                        btnDelete.setTextColor(getResources().getColor(R.color.gray4));
                    } else {
                        if(selectedCount == historyList.size()) {
                            btnSelectAll.setText(getString(R.string.cancel_select_all));
                        } else {
                            btnSelectAll.setText(getString(R.string.select_all));
                        }

                        btnDelete.setText(getString(R.string.delete_count, selectedCount));
                        btnDelete.setTextColor(getResources().getColor(R.color.color_FF8032));
                    }
                } else {
                    // When this module flag is set, the tap only shows the dialog and returns,
                    // skipping navigation and the redraw below.
                    if (ModuleStore.getInstance().secondFlag) {
                        VipDialogHelper.showHideModuleDialog(
                                getHostActivity(),
                                ModuleStore.getInstance().firstModule,
                                getParentFragmentManager()
                        );
                        return;
                    }
                    // Copies the history row into the detail screen's argument. The cid is
                    // narrowed to int for the id, and image and name are set only when non-empty.
                    FavoriteVideoData data1 = new FavoriteVideoData();
                    WatchHistory data = historyList.get(position);
                    data1.setId((int) data.getCid());
                    if (!TextUtils.isEmpty(data.getImg())) {
                        data1.setImg(data.getImg());
                    }
                    if (!TextUtils.isEmpty(data.getName())) {
                        data1.setName(data.getName());
                    }
                    data1.setType((int)data.getType());
                    long type = data.getType();
                    // Type 1 opens the live screen after logging a channel click. Type 2 and any
                    // other type open the VOD screen with the same arguments.
                    if (type == 1) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("group_name", "");
                        map.put("channel_name", data.getName());
                        map.put("channelclick_source", getString(R.string.history_record));
                        EventTracker.track("channel_click", map);
                        LiveNewActivity.start(getActivity(), data.getCid(), data1);
                    } else if (type == 2) {
                        VodActivity.startVodActivity(getActivity(), data.getCid(), data1, getString(R.string.play_history), "");
                    } else {
                        VodActivity.startVodActivity(getActivity(), data.getCid(), data1, getString(R.string.play_history), "");
                    }
                    // Tracking runs after navigation has started, and any exception from it is
                    // swallowed so it cannot break the tap.
                    try {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("show_name", data.getName());
                        map.put("show_type", data.getType() == 1 ? getString(R.string.live) : getString(R.string.vod_content));
                        EventTracker.track("mypage_history_click", map);
                    } catch (Exception e) {

                    }
                }
                // Redraws the rows so check marks changed above become visible.
                adapter.notifyDataSetChanged();
            }

        });
        // The loading view stays until the first callback hides it.
        showLoading10();
        loadHistory();
    }

    private  void showLoading10() {
        ViewVisibilityUtils.show(loadingLayout);
    }

    private void hideLoading9() {
        ViewVisibilityUtils.hide(loadingLayout);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so events arrive only while the fragment is
        // started.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }

    @OnClick({R.id.btn_select_all, R.id.btn_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select_all:
                // The button's current text holds the select-all state. Text equal to the
                // select-all string selects every row; any other text clears them all.
                if(btnSelectAll.getText().equals(getString(R.string.select_all))) {
                    selectAll();
                    btnSelectAll.setText(getString(R.string.cancel_select_all));
                } else {
                    deselectAll();
                    btnSelectAll.setText(getString(R.string.select_all));
                }
                break;
            case R.id.btn_delete:
                Log.d(TAG, "idList:" + selectedIds.toString());
                deleteSelected();
                break;
        }
    }

    private void deleteSelected(){
        // With nothing selected, only a toast is shown and no request is sent.
        if(selectedIds.isEmpty()) {
            CommonToast.showToast(getString(R.string.select_to_delete));
        } else {
            try {
                JSONObject jsonObject = new JSONObject();
                // ids is the Set's toString form, e.g. "[12, 34]", not a JSON array, and its order
                // follows the HashSet.
                jsonObject.put("ids", selectedIds.toString());
                jsonObject.put("from", 2);
                MediaType mediaType = MediaType.parse("application/json");
                RequestBody mRequestBody = RequestBody.create(mediaType, jsonObject.toString());
                ApiRepository.getInstance().postRequestBody(
                    mRequestBody,
                    new ResultCallback<Object>() {
                        @Override
                        public void onSuccess(Object bean) {
                            CommonToast.showToast(getString(R.string.delete_success));
                            // Success leaves edit mode, which clears the selection. It then tells
                            // a HistoryActivity host to reset its label and reloads from page 1 so
                            // the deleted rows vanish.
                            setEditMode(false);
                            selectedCount = 0;
                            if (getHostActivity() instanceof HistoryActivity) {
                                ((HistoryActivity) getHostActivity()).updateEditLabel(false);
                            }
                            showLoading10();
                            currentPage = 1;
                            loadHistory();
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                        }
                    }
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows or hides the edit bar and passes the opposite flag to refreshLayout.setEnableLoadMore. The id
     * set is cleared on both transitions.
     */
    public void setEditMode(boolean isEdit) {
        if (isEdit) {
            ViewVisibilityUtils.show(llEdit);
            // Load-more is off while editing, so historyList cannot grow under an active
            // selection.
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            ViewVisibilityUtils.hide(llEdit);
            if (refreshLayout != null) {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        applyEditMode(isEdit);
        // Clearing here also empties the set when entering edit mode, where deselectAll is not
        // called.
        selectedIds.clear();
    }

    private void applyEditMode(boolean isEdit) {
        this.editMode = isEdit;
        if (isEdit) {
            // The item click handler checks selectMode, and it always follows editMode.
            this.selectMode = true;
        } else {
            this.selectMode = false;
            // Leaving edit mode unchecks every row and resets the delete button and both counters.
            deselectAll();
        }
        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
        adapter.notifyDataSetChanged();
    }

    private void selectAll(){
        if(adapter == null) {
            return;
        }
        for(int i = 0; i < historyList.size(); i++) {
            historyList.get(i).setChecked(true);
        }
        adapter.notifyDataSetChanged();
        // The count is set straight to the row count, so it equals historyList.size(), which the
        // item click handler compares against for its cancel-select-all label.
        selectedCount = historyList.size();
        btnDelete.setText(getString(R.string.delete_count, selectedCount));
        btnDelete.setTextColor(getResources().getColor(R.color.color_FF8032));
        for(int i = 0; i < historyList.size(); i++) {
            selectedIds.add(historyList.get(i).getCid());
        }
    }

    private void deselectAll(){
        if(adapter == null) {
            return;
        }
        for(int i = 0; i < historyList.size(); i++) {
            historyList.get(i).setChecked(false);
        }
        adapter.notifyDataSetChanged();
        btnDelete.setText(getString(R.string.delete));
        btnDelete.setTextColor(getResources().getColor(R.color.gray4));
        selectedCount = 0;
        selectedIds.clear();
    }
}
