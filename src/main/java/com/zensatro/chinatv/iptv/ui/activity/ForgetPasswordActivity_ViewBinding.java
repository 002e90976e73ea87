/*
 * Connects ForgetPasswordActivity's annotated fields to views from the inflated layout and routes
 * clicks on four of them to its onClick. The constructor looks up each view by id and casts it to
 * the field's type. For the clickable views it also keeps the view in a field of its own, so
 * unbind can later detach its listener. unbind clears the activity's fields and those listeners,
 * and may run only once per binding.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mob.app.streamflixtv.brave.retreat.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View backView;

  private View validateCodeView;

  private View nextView;

  private View checkView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a missing
    // or renamed view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each listener passes the clicked view to the shared onClick, which tells the views apart by
    // id; the debouncing base class drops clicks that follow one another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no stored reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.edtValidateCode = Utils.findRequiredViewAsType(source, R.id.edt_validate_code, "field 'edtValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_validate_code, "field 'tvValidateCode' and method 'onClick'");
    target.tvValidateCode = Utils.castView(view, R.id.tv_validate_code, "field 'tvValidateCode'", TextView.class);
    validateCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvErrValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_err_validate_code, "field 'tvErrValidateCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.topView = null;
    target.tvEmail = null;
    target.edtValidateCode = null;
    target.tvValidateCode = null;
    target.tvErrValidateCode = null;
    target.btnNext = null;
    target.ivCheck = null;

    // Detaching the listeners stops the views from holding click handlers that still reach the
    // activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    validateCodeView.setOnClickListener(null);
    validateCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
