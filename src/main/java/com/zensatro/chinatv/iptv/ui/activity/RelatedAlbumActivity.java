package com.zensatro.chinatv.iptv.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.model.bean.AlbumData;
import com.zensatro.chinatv.iptv.model.bean.Card;
import com.zensatro.chinatv.iptv.model.bean.CardListData;
import com.zensatro.chinatv.iptv.model.pagedata.FavoriteVideoData;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.ui.adapter.FilterContentListAdapter;
import com.zensatro.chinatv.iptv.ui.detail.VodActivity;

import java.util.List;

/**
 * Albums of one actor (KEY_TYPE "actor", KEY_ID the actor id) or of one label (KEY_TYPE "label",
 * KEY_TITLE the label, paged), opened from the related dialog of VodActivity.
 */
public class RelatedAlbumActivity extends BaseNewActivity {

    private static final int PAGE_SIZE = 30;

    private int id;
    private String title;
    private String type;
    private int page = 1;

    private SmartRefreshLayout srlRefresh;
    private View llLoading;
    private View llNoData;
    private FilterContentListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_related_album;
    }

    @Override
    protected void onPageParams(Bundle bundle) {
        super.onPageParams(bundle);
        id = bundle.getInt("KEY_ID");
        title = bundle.getString("KEY_TITLE");
        type = bundle.getString("KEY_TYPE");
    }

    @Override
    protected void initViews() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        llLoading = findViewById(R.id.ll_loading);
        llNoData = findViewById(R.id.ll_no_data);
        srlRefresh = findViewById(R.id.srl_refresh);
        srlRefresh.setEnableRefresh(false);
        // Only label lists are paged; an actor's albums come in one answer.
        srlRefresh.setEnableLoadMore("label".equals(type));
        srlRefresh.setOnLoadMoreListener(layout -> loadLabelPage());

        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new FilterContentListAdapter();
        adapter.setOnItemClickListener((a, view, position) -> {
            Card card = adapter.getData().get(position);
            FavoriteVideoData data = new FavoriteVideoData();
            data.setId(card.getId());
            data.setImg(card.getImg());
            data.setName(card.getName());
            data.setType(2);
            VodActivity.startVodActivity(this, card.getId(), data, "actor".equals(type) ? "演员" : "标签", "");
        });
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        if ("actor".equals(type)) {
            ApiRepository.getInstance().getAlbum(id, new ResultCallback<AlbumData>() {
                @Override
                public void onSuccess(AlbumData data) {
                    showCards(data == null ? null : data.getActorCollections(), true);
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    showCards(null, true);
                }
            });
        } else {
            loadLabelPage();
        }
    }

    private void loadLabelPage() {
        ApiRepository.getInstance().getCardList(title, page, PAGE_SIZE, new ResultCallback<CardListData>() {
            @Override
            public void onSuccess(CardListData data) {
                List<Card> list = data == null ? null : data.getList();
                showCards(list, page == 1);
                srlRefresh.finishLoadMore();
                if (list == null || list.size() < PAGE_SIZE || adapter.getData().size() >= data.getTotal()) {
                    srlRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    page++;
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                srlRefresh.finishLoadMore();
                if (page == 1) showCards(null, true);
            }
        });
    }

    private void showCards(List<Card> cards, boolean first) {
        llLoading.setVisibility(View.GONE);
        if (first) {
            adapter.setNewData(cards);
        } else if (cards != null) {
            adapter.addData(cards);
        }
        llNoData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
