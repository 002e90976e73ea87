/*
 * Shows match data grouped into date sections, where each MatchData row hosts a nested vertical
 * RecyclerView whose MatchListAdapter lists that row's matches. A tap on a nested match first logs
 * a match_click event with competition and status. It then refuses a not-started match with a
 * toast, or otherwise opens SportPlayActivity with the match id, status and title. isDateHeader
 * and getDate2 let callers decide which rows begin a new date group.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.model.bean.Match;
import com.zensatro.chinatv.iptv.model.bean.MatchData;
import com.zensatro.chinatv.iptv.ui.activity.SportPlayActivity;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.util.HashMap;
import java.util.Map;

public class MatchAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {

    /**
     * Holds the nested adapter created by the most recent convert call; each bind replaces it, so
     * it refers only to the last row bound.
     */
    private MatchListAdapter matchListAdapter;

    public boolean isDateHeader(int position) {
        // Position 0 is a header when the data is empty or when its first row has a non-null match
        // list.
        if (position == 0) {
            //列表为空，或首项带有比赛列表时返回 true
            return getData().size() <= 0 || getData().get(0).getMatchList() != null;
        }
        String currentGroupName = getDate2(position);
        String preGroupName = getDate2(position - 1);
        //分组不同则判定为新分组
        return !currentGroupName.equals(preGroupName) && (getData().size() <= 0 || position >= getData().size() || getData().get(position).getMatchList() != null);
    }


    public String getDate2(int position) {
        // Out-of-range positions return the position as text, e.g. 5 gives "5", so two
        // neighbouring out-of-range positions such as 5 and 6 always compare as different groups.
        if (getData() == null || getData().size() == 0 || position >= getData().size()) {
            return position + "";
        }
        return getData().get(position).getDate();
    }

    public MatchAdapter() {
        super(R.layout.item_match);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MatchData item) {
        // A new LinearLayoutManager and MatchListAdapter are built on every bind, so recycled rows
        // never share nested list state.
        RecyclerView rv_ist = helper.itemView.findViewById(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_ist.setLayoutManager(layoutManager);
        rv_ist.setAdapter(matchListAdapter = new MatchListAdapter());

        matchListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This position indexes the nested adapter's matches, not the outer MatchData
                // rows.
                Match m = (Match) adapter.getItem(position);
                if (m == null) {
                    return;
                }

                //比赛状态
                String status = "";
                //比赛状态。0:未开始；1:直播中；2:已结束
                if (m.getStatus() == 0) {
                    status = "未开始";
                } else if (m.getStatus() == 1) {
                    status = "直播中";
                } else if (m.getStatus() == 2) {
                    status = "已结束";
                }

                // Any tracking failure is swallowed so it cannot stop the checks and navigation
                // below.
                try {
                    //事件信息
                    Map<String, Object> params = new HashMap<>();
                    params.put("comp_name", m.getCompetition());
                    params.put("comp_status", status);
                    EventTracker.onEvent("match_click", params);
                } catch (Exception e) {
                    // ignore
                }

                //比赛未开始时不进入播放页
                if (m.getStatus() == 0) {
                    CommonToast.showToast("比赛未开始");
                    return;
                }

                //跳转参数
                Bundle fr = new Bundle();
                fr.putString("KEY_ID", m.getMatchID());
                fr.putInt("KEY_STATUS", m.getStatus());
                fr.putString("KEY_TITLE", m.getTitle());

                // Launched through the application instance from TelneRiaApp.getInstance(), not
                // the row's view context.
                ActivityNavigator.startActivityWithBundle(TelneRiaApp.getInstance(), SportPlayActivity.class, fr);

            }
        });
        // With a null or empty match list, the fresh nested adapter gets no data from here and
        // shows nothing.
        if (item != null && item.getMatchList() != null && item.getMatchList().size() > 0) {
            matchListAdapter.setList(item.getMatchList());
        }
    }
}
