/*
 * ButterKnife binding for SettingActivity: the constructor finds each view by id in the inflated
 * layout, assigns it to the activity's field and routes every clickable view to
 * SettingActivity.onClick through a debouncing listener. Clickable views are also kept here so
 * unbind can detach their listeners and clear the activity's fields. Call unbind exactly once,
 * after construction.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.widget.MeRowView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks that bindings are gone.
   */
  private SettingActivity target;

  /**
   * Each View field holds a clicked view so unbind can remove its listener after the activity
   * fields are nulled.
   */
  private View backView;

  private View mrLanguageView;

  private View mrDecodeView;

  private View mrAboutUsView;

  private View logReportView;

  private View btnLogoutView;

  /**
   * The description strings go into the error raised when an id is missing or the view has the
   * wrong type.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView is used for views that also get a click listener; the untyped
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one already taken, so a
    // quick double tap does not, for example, open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topView has no click handler, so it is found and cast in one call and no reference is kept.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mr_language, "field 'mrLanguage' and method 'onClick'");
    target.mrLanguage = Utils.castView(view, R.id.mr_language, "field 'mrLanguage'", MeRowView.class);
    mrLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mr_decode, "field 'mrDecode' and method 'onClick'");
    target.mrDecode = Utils.castView(view, R.id.mr_decode, "field 'mrDecode'", MeRowView.class);
    mrDecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mr_about_us, "field 'mrAboutUs' and method 'onClick'");
    target.mrAboutUs = Utils.castView(view, R.id.mr_about_us, "field 'mrAboutUs'", MeRowView.class);
    mrAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_report, "field 'logReport' and method 'onClick'");
    target.logReport = Utils.castView(view, R.id.log_report, "field 'logReport'", MeRowView.class);
    logReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Order matters: target is cleared first, so a second call fails fast instead of touching views
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.topView = null;
    target.mrLanguage = null;
    target.mrDecode = null;
    target.mrAboutUs = null;
    target.logReport = null;
    target.btnLogout = null;

    // Removing listeners stops the views from holding the activity through the anonymous listener
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    mrLanguageView.setOnClickListener(null);
    mrLanguageView = null;
    mrDecodeView.setOnClickListener(null);
    mrDecodeView = null;
    mrAboutUsView.setOnClickListener(null);
    mrAboutUsView = null;
    logReportView.setOnClickListener(null);
    logReportView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
