/*
 * Connects SportFocusMatchFragment's five view fields to its layout and routes taps on the login
 * text to the fragment's onClick method. The constructor keeps the login view so unbind can detach
 * the listener, and unbind nulls every field the constructor set.
 */
package com.zensatro.chinatv.iptv.ui.fragment.sub;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.safewidget.SafeRecyclerView;

public class SportFocusMatchFragment_ViewBinding implements Unbinder {
  private SportFocusMatchFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's tvLogin field has already
   * been nulled.
   */
  private View loginView;

  @UiThread
  public SportFocusMatchFragment_ViewBinding(final SportFocusMatchFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SafeRecyclerView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
    // One lookup serves both the field and the click binding, so the error message names both.
    View view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    // The debouncing listener ignores further taps until the main thread runs the reset it posts
    // after each handled tap, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportFocusMatchFragment target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llLoading = null;
    target.llError = null;
    target.tvLogin = null;
    target.llLogin = null;

    loginView.setOnClickListener(null);
    loginView = null;
  }
}
