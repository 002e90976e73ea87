/*
 * Lazily loaded fragment that fetches one tab's detail data and shows it as cards in a vertical
 * list. handlePageParams reads the tab from the arguments, initViews binds the list, loading row
 * and spinner icon and attaches a HomeCardListAdapter, and lazyLoad hides the list, starts the
 * spinner and requests the tab detail for getPageKey(). On success the spinner stops and the
 * returned items go to the adapter, with an extra nine-card test item ahead of them in debug
 * builds. On a request failure, or any exception while building items, the list is hidden and the
 * error view is shown.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.BuildFlags;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.base.LazyFragment;
import com.zensatro.chinatv.iptv.model.bean.HomeTabData;
import com.zensatro.chinatv.iptv.model.bean.TabDetailData;
import com.zensatro.chinatv.iptv.ui.adapter.HomeCardListAdapter;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 首页卡片列表
 */
public class HomeCardListFragment extends LazyFragment {

    private HomeTabData.HomeTab homeTab;
    private RecyclerView recyclerView;
    private HomeCardListAdapter adapter;
    private LinearLayout loadingLayout;
    private ImageView loadingIcon;
    /**
     * Rebuilt by initAnimation() each time the loader is shown.
     */
    private AnimationSet loadingAnimation;

    @Override
    protected void handlePageParams(Bundle bundle) {
        super.handlePageParams(bundle);

        // A missing key leaves homeTab null; the bundle itself must be non-null.
        homeTab = (HomeTabData.HomeTab)bundle.getSerializable("key_home_card_params");
    }

    @Override
    protected int getFragmentLayoutResId() {
        return R.layout.fragment_home_card_list;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        //RecyclerView 绑定
        recyclerView = view.findViewById(R.id.rv_home_card_list);
        loadingLayout = view.findViewById(R.id.ll_loading);
        loadingIcon = view.findViewById(R.id.iv_loading);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new HomeCardListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // The list stays hidden until the response has been turned into adapter items.
        recyclerView.setVisibility(View.GONE);
        showLoading3();
        ApiRepository.getInstance().getTabDetail(getPageKey(), new ResultCallback<TabDetailData>() {
            @Override
            public void onSuccess(TabDetailData tabDetailData) {
                hideLoading3();
                // Catching Throwable means a malformed response, such as null data or too few
                // cards, ends in the error view instead of a crash.
                try{
                    // The nine-card test grid is for debug builds only.
                    if (BuildFlags.DEBUG) {
                        // 测试数据2: 九宫格
                        List<TabDetailData.HomeDetail> cardDataList1 = new ArrayList<>();
                        // Builds a single item of view type 3 from the first nine cards of the
                        // first detail entry. Fewer than nine cards makes get(i) throw, and the
                        // catch below shows the error view.
                        TabDetailData.HomeDetail homeDetail1 = new TabDetailData.HomeDetail();
                        homeDetail1.setViewType(3);
                        TabDetailData.HomeDetail.HorizontalData horizontalData1 = new TabDetailData.HomeDetail.HorizontalData();
                        List<TabDetailData.HomeDetail.HorizontalData.CardData> list1 = new ArrayList<>();
                        for (int i = 0; i < 9; i++) {
                            TabDetailData.HomeDetail.HorizontalData.CardData cardData1 = tabDetailData.getData().get(0).getData().getData().get(i);
                            list1.add(cardData1);
                            horizontalData1.setData(list1);
                        }
                        homeDetail1.setData(horizontalData1);
                        homeDetail1.setName("测试数据2");
                        cardDataList1.add(homeDetail1);
                        adapter.addItems(cardDataList1);
                    }

                    // The real response is added after any debug test item, so that item appears
                    // first in the list.
                    adapter.addItems(tabDetailData.getData());
                    ViewVisibilityUtils.show(recyclerView);
                    hideError();
                }catch (Throwable e){
                    showError();
                    ViewVisibilityUtils.hide(recyclerView);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // The spinner is stopped before the error view appears so the two are never shown
                // together.
                hideLoading3();
                ViewVisibilityUtils.hide(recyclerView);
                showError();
            }
        });
    }

    /**
     * Builds a fresh animation on each call, then shows the loading row and starts spinning the
     * icon.
     */
    private void showLoading3(){
        initAnimation();
        ViewVisibilityUtils.show(loadingLayout);
        loadingIcon.startAnimation(loadingAnimation);
    }

    private void hideLoading3(){
        // clearAnimation() stops the endless rotation started in showLoading3().
        ViewVisibilityUtils.hide(loadingLayout);
        loadingIcon.clearAnimation();
    }

    private void initAnimation(){
        loadingAnimation = new AnimationSet(true);
        // Turns the icon from 0 to 359 degrees about its own centre, because both pivots are half
        // of the view's size.
        RotateAnimation animation_rotate = new RotateAnimation(0f,359f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        // A repeat count of -1 equals Animation.INFINITE, so the spin runs until clearAnimation()
        // is called.
        animation_rotate.setRepeatCount(-1);
        animation_rotate.setStartOffset(0);
        animation_rotate.setDuration(1000);
        LinearInterpolator lir = new LinearInterpolator();
        // The set was created with shareInterpolator true, so this linear interpolator gives the
        // rotation a constant speed: one turn every 1000 ms.
        loadingAnimation.setInterpolator(lir);
        loadingAnimation.addAnimation(animation_rotate);
    }
}
