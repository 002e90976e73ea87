/*
 * Binds SportFragment's view fields to views found under a source view, and routes taps on the
 * header match image and the header layout to the fragment's onClick. The constructor looks up
 * each required view by id, casts it to the field's type and stores it on the target. The two
 * clickable views are also kept here so unbind can detach their listeners. unbind clears every
 * bound field on the fragment and removes both listeners; a second call throws
 * IllegalStateException because target is already null.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.DsjTabLayout;
import com.zensatro.chinatv.iptv.widget.FixFlashViewPager;
import com.zensatro.chinatv.iptv.widget.SimpleScrollbar;

public class SportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which makes any later unbind call
   * fail.
   */
  private SportFragment target;

  /**
   * Kept only so unbind can remove the click listener from the header match image.
   */
  private View ivHeaderMatchView;

  private View rlHeaderView;

  @UiThread
  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string names
    // both the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.iv_header_match, "field 'ivHeaderMatch' and method 'onClick'");
    target.ivHeaderMatch = Utils.castView(view, R.id.iv_header_match, "field 'ivHeaderMatch'", ImageView.class);
    ivHeaderMatchView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, then passes the tapped view to
    // onClick so the fragment can tell the two clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_header, "field 'rlHeader' and method 'onClick'");
    target.rlHeader = Utils.castView(view, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    rlHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views get no listeners; findRequiredViewAsType does the lookup and the cast in
    // one call.
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.scrollBar = Utils.findRequiredViewAsType(source, R.id.scroll_bar, "field 'scrollBar'", SimpleScrollbar.class);
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
    target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", DsjTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", FixFlashViewPager.class);
    target.tvTwoTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_team_title, "field 'tvTwoTeamTitle'", TextView.class);
    target.ivTeamA = Utils.findRequiredViewAsType(source, R.id.iv_team_a, "field 'ivTeamA'", ImageView.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tv_team_a, "field 'tvTeamA'", TextView.class);
    target.ivTeamB = Utils.findRequiredViewAsType(source, R.id.iv_team_b, "field 'ivTeamB'", ImageView.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tv_team_b, "field 'tvTeamB'", TextView.class);
    target.tvTwoTeamScore = Utils.findRequiredViewAsType(source, R.id.tv_two_team_score, "field 'tvTwoTeamScore'", TextView.class);
    target.tvTwoTeamTime = Utils.findRequiredViewAsType(source, R.id.tv_two_team_time, "field 'tvTwoTeamTime'", TextView.class);
    target.rlTwoTeam = Utils.findRequiredViewAsType(source, R.id.rl_two_team, "field 'rlTwoTeam'", RelativeLayout.class);
    target.tvOtherTitle = Utils.findRequiredViewAsType(source, R.id.tv_other_title, "field 'tvOtherTitle'", TextView.class);
    target.tvOtherName = Utils.findRequiredViewAsType(source, R.id.tv_other_name, "field 'tvOtherName'", TextView.class);
    target.tvOtherTime = Utils.findRequiredViewAsType(source, R.id.tv_other_time, "field 'tvOtherTime'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.hideView = Utils.findRequiredViewAsType(source, R.id.cl_hide, "field 'hideView'", ConstraintLayout.class);
    target.hideImg = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'hideImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first marks the binding as cleared before
    // any view field is reset.
    SportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding on to the view hierarchy
    // after unbinding.
    target.ivHeaderMatch = null;
    target.rlHeader = null;
    target.rvProject = null;
    target.scrollBar = null;
    target.rlProject = null;
    target.tbLayout = null;
    target.viewPager = null;
    target.tvTwoTeamTitle = null;
    target.ivTeamA = null;
    target.tvTeamA = null;
    target.ivTeamB = null;
    target.tvTeamB = null;
    target.tvTwoTeamScore = null;
    target.tvTwoTeamTime = null;
    target.rlTwoTeam = null;
    target.tvOtherTitle = null;
    target.tvOtherName = null;
    target.tvOtherTime = null;
    target.llOther = null;
    target.appbarLayout = null;
    target.hideView = null;
    target.hideImg = null;

    // Listeners are removed through the views stored here, because the fragment's fields have just
    // been nulled.
    ivHeaderMatchView.setOnClickListener(null);
    ivHeaderMatchView = null;
    rlHeaderView.setOnClickListener(null);
    rlHeaderView = null;
  }
}
