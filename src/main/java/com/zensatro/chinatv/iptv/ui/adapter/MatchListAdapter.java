/*
 * Binds each Match into a row of the item_match_list layout: start time, competition, either a
 * two-team scoreboard or a single title, and a status label styled by the match's status code. The
 * status label also works as a toggle. A click compares its current text with the reserve and
 * reserved strings. For a logged-in user it then asks ApiRepository to add or cancel a reservation
 * for the match ID. On success it posts a Sentinel event, shows a toast, flips the label text and
 * records a tracking event, while a logged-out user is sent to the email input flow. The label's
 * text is what carries the reserve state from binding to the click handler.
 */
package com.zensatro.chinatv.iptv.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.imagelib.ImageLoader3;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.model.bean.Match;
import com.zensatro.chinatv.iptv.network.event.Sentinel;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.util.DateUtils3;
import com.zensatro.chinatv.iptv.util.DisplayUtils;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.InputEmailNavigator;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.util.HashMap;
import java.util.Map;

/**
 * Quick adapter over Match items that uses one row layout and looks up every view by ID on each
 * bind.
 */
public class MatchListAdapter extends BaseQuickAdapter<Match, BaseViewHolder> {

    /**
     * Every item is inflated from the same layout, so both the two-team block and the title block
     * exist in each row and are switched by visibility.
     */
    public MatchListAdapter() {
        super(R.layout.item_match_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Match item) {
        if (item != null) {
            TextView tvTime = helper.itemView.findViewById(R.id.tv_time);
            TextView tvName = helper.itemView.findViewById(R.id.tv_title);

            // The start time is shown with the 24-hour pattern "HH:mm".
            tvTime.setText(DateUtils3.format2(item.getStartTime(), "HH:mm"));
            tvName.setText(item.getCompetition());

            LinearLayout rlTwoTeam = helper.itemView.findViewById(R.id.rl_team_two);
            RelativeLayout rlOtherTeam = helper.itemView.findViewById(R.id.rl_team_other);
            // The status label is looked up before the branch below, so it is styled the same way
            // whichever team layout is shown.
            TextView tvStatus = helper.itemView.findViewById(R.id.tv_two_team_status);

            // A list of at least two teams selects the two-team block, which reads entries 0 and 1.
            if (item.getConfrontTeams() != null && item.getConfrontTeams().size() > 1) {
                // Both blocks are set explicitly on every bind, so a recycled row that last showed
                // the other layout switches correctly.
                ViewVisibilityUtils.show(rlTwoTeam);
                ViewVisibilityUtils.hide(rlOtherTeam);
                TextView tvTeamNameA = helper.itemView.findViewById(R.id.tv_team_a_name);
                TextView tvTeamNameB = helper.itemView.findViewById(R.id.tv_team_b_name);
                TextView tvTeamScoreA = helper.itemView.findViewById(R.id.tv_team_a_score);
                TextView tvTeamScoreB = helper.itemView.findViewById(R.id.tv_team_b_score);
                ImageView ivTeamLogoA = helper.itemView.findViewById(R.id.iv_team_a);
                ImageView ivTeamLogoB = helper.itemView.findViewById(R.id.iv_team_b);

                tvTeamNameA.setText(item.getConfrontTeams().get(0).getName());
                // A negative score means no score yet and shows "--". For example, -1 gives "--"
                // and 0 gives "0".
                if (item.getConfrontTeams().get(0).getScore() >= 0) {
                    // Concatenating with "" turns the score into a String, because a bare int
                    // passed to setText would be read as a resource ID.
                    tvTeamScoreA.setText("" + item.getConfrontTeams().get(0).getScore());
                } else {
                    tvTeamScoreA.setText("--");
                }
                // With an empty image URL the logo view is cleared.
                if (!TextUtils.isEmpty(item.getConfrontTeams().get(0).getImage())) {
                    ImageLoader3.loadImage(ivTeamLogoA, item.getConfrontTeams().get(0).getImage(), false);
                } else {
                    ivTeamLogoA.setImageDrawable(null);
                }

                // Team B mirrors team A using entry 1. Any entries past index 1 are never shown.
                tvTeamNameB.setText(item.getConfrontTeams().get(1).getName());
                if (item.getConfrontTeams().get(1).getScore() >= 0) {
                    tvTeamScoreB.setText("" + item.getConfrontTeams().get(1).getScore());
                } else {
                    tvTeamScoreB.setText("--");
                }
                if (!TextUtils.isEmpty(item.getConfrontTeams().get(1).getImage())) {
                    ImageLoader3.loadImage(ivTeamLogoB, item.getConfrontTeams().get(1).getImage(), false);
                } else {
                    ivTeamLogoB.setImageDrawable(null);
                }


            } else {
                // A null, empty or single-entry team list falls back to the title block.
                ViewVisibilityUtils.hide(rlTwoTeam);
                ViewVisibilityUtils.show(rlOtherTeam);

                TextView tvTitle = helper.itemView.findViewById(R.id.tv_name);
                // With an empty title the name view is cleared.
                if (!TextUtils.isEmpty(item.getTitle())) {
                    tvTitle.setText(item.getTitle());
                } else {
                    tvTitle.setText("");
                }
            }

            // Codes map as 0 to reserve, 1 to live, 3 to reserved and 2 to finished. Any other
            // code leaves the label's text and styling from the previous bind.
            if (item.getStatus() == 0) {
                tvStatus.setText(getContext().getString(R.string.reserve));
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_339CFF));
                // The order icon sits to the left of the text with 5dp padding. Branches without
                // an icon clear both the drawable and the padding so a recycled row does not keep
                // them.
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_order), null, null, null);
                tvStatus.setCompoundDrawablePadding(DisplayUtils.dpToPx(5.0F));
            } else if (item.getStatus() == 1) {
                tvStatus.setText(getContext().getString(R.string.live_broadcasting));
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_FF8032));
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvStatus.setCompoundDrawablePadding(0);
            } else if (item.getStatus() == 3) {
                // Reserved shares the colour and icon of reserve and differs only in text, which
                // lets the click handler flip just the text.
                tvStatus.setText(getContext().getString(R.string.reserved));
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_339CFF));
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_order), null, null, null);
                tvStatus.setCompoundDrawablePadding(DisplayUtils.dpToPx(5.0F));
            } else if (item.getStatus() == 2) {
                tvStatus.setText(getContext().getString(R.string.finished));
                tvStatus.setTextColor(getContext().getResources().getColor(R.color.white_60));
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvStatus.setCompoundDrawablePadding(0);
            }

            // A new listener replaces the previous one on every bind and captures this row's item
            // and label.
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The branch is chosen by the label text, not by item.getStatus(), so after a
                    // successful toggle the next click goes the other way without a rebind. The
                    // live and finished labels match neither string, so clicking them does
                    // nothing.
                    if (tvStatus.getText().equals(getContext().getString(R.string.reserve))) {
                        if (UserSettings.getInstance().isLoggedIn()) {
                            // For a logged-in user on the reserve label, postStringCommand is sent
                            // with the match ID.
                            ApiRepository.getInstance().postStringCommand(item.getMatchID(), new ResultCallback<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    // Other EventBus subscribers are told that the reservations
                                    // changed.
                                    EventBusUtils.post(new Sentinel());
                                    CommonToast.showToast(getContext().getString(R.string.reserve_success));
                                    // Only the text changes here, and item.getStatus() is not
                                    // updated, so a later rebind styles the label from the status
                                    // code again.
                                    tvStatus.setText(getContext().getString(R.string.reserved));
                                    // Tracking runs inside a catch-all, so any exception from
                                    // building or sending the event is swallowed after the
                                    // reservation has already succeeded.
                                    try {
                                        Map<String, Object> params = new HashMap<>();
                                        params.put("comp_name", item.getCompetition());

                                        EventTracker.track("match_list_focus", params);
                                    } catch (Exception e) {

                                    }
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {
                                    if (!TextUtils.isEmpty(errMsg)) {
                                        CommonToast.showToast(errMsg);
                                    }
                                }
                            });
                        } else {
                            // Without a login no request is sent. The email input flow opens
                            // instead, with the sport page and reserve action strings as
                            // arguments.
                            InputEmailNavigator.INSTANCE.openInputEmail(getContext().getString(R.string.sport_page), getContext().getString(R.string.reserve_action), getContext());
                        }
                    } else if (tvStatus.getText().equals(getContext().getString(R.string.reserved))) {
                        if (UserSettings.getInstance().isLoggedIn()) {
                            if (UserSettings.getInstance().isLoggedIn()) {
                                // On the reserved label, postStringUpdate is sent with the match
                                // ID. On success the label returns to the reserve text, so the
                                // next click reserves again.
                                ApiRepository.getInstance().postStringUpdate(item.getMatchID(), new ResultCallback<Object>() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        EventBusUtils.post(new Sentinel());
                                        CommonToast.showToast(getContext().getString(R.string.cancel_reserve_success));
                                        tvStatus.setText(getContext().getString(R.string.reserve));
                                        try {
                                            Map<String, Object> params = new HashMap<>();
                                            params.put("comp_name", item.getCompetition());

                                            EventTracker.track("match_list_cancel_focus", params);
                                        } catch (Exception e) {

                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {
                                        if (!TextUtils.isEmpty(errMsg)) {
                                            CommonToast.showToast(errMsg);
                                        }
                                    }
                                });
                            }
                        } else {
                            // Cancelling while logged out opens the same email input flow with the
                            // same arguments as reserving.
                            InputEmailNavigator.INSTANCE.openInputEmail(getContext().getString(R.string.sport_page), getContext().getString(R.string.reserve_action), getContext());
                        }
                    }
                }
            });
        }
    }
}
