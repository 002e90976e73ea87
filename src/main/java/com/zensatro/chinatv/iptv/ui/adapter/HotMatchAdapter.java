/*
 * Binds each Match to an item_hot_match row. The row shows a time line built from the start time
 * and the competition name. It then shows either a two-team scoreboard with a coloured status, or
 * a single title panel when fewer than two confront teams exist. Both panels live in one layout,
 * and each bind of a non-null item shows one and hides the other, so a recycled row never keeps
 * the previous case's panel visible.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.model.bean.Match;
import com.zensatro.chinatv.iptv.util.DateUtils3;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;

public class HotMatchAdapter extends BaseQuickAdapter<Match, BaseViewHolder> {

    public HotMatchAdapter() {
        super(R.layout.item_hot_match);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Match item) {
        // A null item skips all binding, so a recycled row keeps whatever the previous item drew.
        if (item != null) {
            TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
            TextView tv_title = helper.itemView.findViewById(R.id.tv_title);
            // The text is the relative-day string from formatRelativeDay, a space, then the same
            // start time as 24-hour HH:mm.
            tv_time.setText(DateUtils3.formatRelativeDay(item.getStartTime()) + " " + DateUtils3.format2(item.getStartTime(), "HH:mm"));
            tv_title.setText(item.getCompetition());
            //对战队伍的背景
            RelativeLayout rl_team_two = helper.itemView.findViewById(R.id.rl_team_two);
            //单个队伍的背景
            RelativeLayout rl_team_other = helper.itemView.findViewById(R.id.rl_team_other);
            //状态
            TextView tv_status = helper.itemView.findViewById(R.id.tv_two_team_status);

            //对战队伍比分、状态信息
            if (item.getConfrontTeams() != null && item.getConfrontTeams().size() > 1) {
                ViewVisibilityUtils.show(rl_team_two);
                // This branch reads entries 0 and 1, so it needs at least two teams.
                ViewVisibilityUtils.hide(rl_team_other);
                //对战A队伍名称
                TextView tv_team_a_name = helper.itemView.findViewById(R.id.tv_team_a_name);
                //对战B队伍名称
                TextView tv_team_b_name = helper.itemView.findViewById(R.id.tv_team_b_name);
                //A队伍比分
                TextView tv_team_a_score = helper.itemView.findViewById(R.id.tv_team_a_score);
                //B队伍比分
                TextView tv_team_b_score = helper.itemView.findViewById(R.id.tv_team_b_score);
                //A队伍图标
                ImageView iv_team_a = helper.itemView.findViewById(R.id.iv_team_a);
                //B队伍图标
                ImageView iv_team_b = helper.itemView.findViewById(R.id.iv_team_b);

                //A队伍名称
                tv_team_a_name.setText(item.getConfrontTeams().get(0).getName());
                //A队伍比分
                if (item.getConfrontTeams().get(0).getScore() < 0) {
                    tv_team_a_score.setText("--");
                } else {
                    tv_team_a_score.setText(item.getConfrontTeams().get(0).getScore() + "");
                }

                //A队徽标
                if (!TextUtils.isEmpty(item.getConfrontTeams().get(0).getImage())) {
                    ImageLoader3.loadImage(iv_team_a, item.getConfrontTeams().get(0).getImage(), false);
                } else {
                    iv_team_a.setImageDrawable(null);
                }

                //B队伍比分
                if (item.getConfrontTeams().get(1).getScore() < 0) {
                    tv_team_b_score.setText("--");
                } else {
                    tv_team_b_score.setText(item.getConfrontTeams().get(1).getScore() + "");
                }
                //B队伍名称
                tv_team_b_name.setText(item.getConfrontTeams().get(1).getName());
                //B队伍图标
                if (!TextUtils.isEmpty(item.getConfrontTeams().get(1).getImage())) {
                    ImageLoader3.loadImage(iv_team_b, item.getConfrontTeams().get(1).getImage(), false);
                } else {
                    iv_team_b.setImageDrawable(null);
                }

                //比赛状态
                //比赛状态。0:未开始；1:直播中；2:已结束
                if (item.getStatus() == 0) {
                    tv_status.setText(getContext().getString(R.string.not_started));
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.white_60));
                } else if (item.getStatus() == 1) {
                    tv_status.setText(getContext().getString(R.string.live_broadcasting));
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.color_FF8032));
                } else {
                    tv_status.setText(getContext().getString(R.string.finished));
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.white_60));
                }

            } else {
                // Without two confront teams the match is shown by its title alone.
                ViewVisibilityUtils.hide(rl_team_two);
                ViewVisibilityUtils.show(rl_team_other);
                //标题
                TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
                // An empty title is set explicitly to "" so a recycled row drops the old name.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    tv_name.setText(item.getTitle());
                } else {
                    tv_name.setText("");
                }
            }
        }
    }

}
