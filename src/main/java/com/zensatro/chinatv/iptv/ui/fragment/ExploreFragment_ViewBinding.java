/*
 * Binds an ExploreFragment's layout views to its fields and sends clicks on five of them to the
 * fragment's onClick. unbind then undoes both. The constructor looks up each id under the source
 * view and fails if a required view is missing or has the wrong type. It keeps the five clickable
 * views in its own fields so unbind can detach their listeners. unbind must come after the
 * constructor and may run only once; a second call throws.
 */
package com.zensatro.chinatv.iptv.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zensatro.chinatv.iptv.widget.CircleFooter;
import com.zensatro.chinatv.iptv.widget.CircleHeader;

public class ExploreFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. unbind sets it to null and uses that null
   * to detect a repeated call.
   */
  private ExploreFragment target;

  /**
   * The clickable views are kept here as well as in the fragment. unbind nulls the fragment's
   * fields first and still needs these to remove the listeners.
   */
  private View tvTitleView;

  private View ivFilterView;

  private View ivSearchView;

  private View tvToSearchView;

  private View tvResetFilterView;

  @UiThread
  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    // A DebouncingOnClickListener drops a click that follows another too closely, so a rapid
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views forward to the same onClick and pass the clicked view along.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in one step. They are not stored here, since
    // unbind only has to null the fragment's field.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_to_search, "field 'tvToSearch' and method 'onClick'");
    target.tvToSearch = Utils.castView(view, R.id.tv_to_search, "field 'tvToSearch'", TextView.class);
    tvToSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset_filter, "field 'tvResetFilter' and method 'onClick'");
    target.tvResetFilter = Utils.castView(view, R.id.tv_reset_filter, "field 'tvResetFilter'", TextView.class);
    tvResetFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refreshHeader, "field 'refreshHeader'", CircleHeader.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.refreshFooter, "field 'refreshFooter'", CircleFooter.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.hideView = Utils.findRequiredViewAsType(source, R.id.cl_hide, "field 'hideView'", ConstraintLayout.class);
    target.hideImg = Utils.findRequiredViewAsType(source, R.id.iv_hide, "field 'hideImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreFragment target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set on the fragment.
    target.tvTitle = null;
    target.ivFilter = null;
    target.ivSearch = null;
    target.rvList = null;
    target.llLoading = null;
    target.tvToSearch = null;
    target.tvResetFilter = null;
    target.llEmpty = null;
    target.srlRefresh = null;
    target.refreshHeader = null;
    target.refreshFooter = null;
    target.flContainer = null;
    target.flContent = null;
    target.hideView = null;
    target.hideImg = null;

    // Detaching each listener stops later clicks from reaching the fragment after unbind.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvToSearchView.setOnClickListener(null);
    tvToSearchView = null;
    tvResetFilterView.setOnClickListener(null);
    tvResetFilterView = null;
  }
}
