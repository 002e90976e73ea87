/*
 * Connects ResetPasswordActivity's fields to the views of its layout and sends taps on five of
 * them to the activity's onClick. The constructor looks up each view by id and casts it to the
 * field's type. It also keeps each clickable view in its own field so unbind can detach the
 * listener later. unbind may run only once; afterwards the activity's view fields are null.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * These five are kept only so unbind can remove the click listeners; the activity's own fields
   * are cleared separately.
   */
  private View viewBack;

  private View viewIvPwd;

  private View viewIvRePwd;

  private View viewBtnResetPwdAndLogin;

  private View viewIvCheck;

  /**
   * Required lookups throw, with the quoted field description in the message, if the id is absent
   * from the layout or the view has another type, so a layout change shows up here at bind time.
   */
  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding to the
    // activity, so a fast double tap on submit is not handled twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onClick'");
    target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    viewIvPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvErrPwd = Utils.findRequiredViewAsType(source, R.id.tv_err_pwd, "field 'tvErrPwd'", TextView.class);
    target.edtRePwd = Utils.findRequiredViewAsType(source, R.id.edt_re_pwd, "field 'edtRePwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_re_pwd, "field 'ivRePwd' and method 'onClick'");
    target.ivRePwd = Utils.castView(view, R.id.iv_re_pwd, "field 'ivRePwd'", ImageView.class);
    viewIvRePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvErrRePwd = Utils.findRequiredViewAsType(source, R.id.tv_err_re_pwd, "field 'tvErrRePwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd_and_login, "field 'btnResetPwdAndLogin' and method 'onClick'");
    target.btnResetPwdAndLogin = Utils.castView(view, R.id.btn_reset_pwd_and_login, "field 'btnResetPwdAndLogin'", Button.class);
    viewBtnResetPwdAndLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    viewIvCheck = view;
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
    ResetPasswordActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so a second unbind fails here instead
    // of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.topView = null;
    target.tvEmail = null;
    target.edtPwd = null;
    target.ivPwd = null;
    target.tvErrPwd = null;
    target.edtRePwd = null;
    target.ivRePwd = null;
    target.tvErrRePwd = null;
    target.btnResetPwdAndLogin = null;
    target.ivCheck = null;

    // Removing the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvPwd.setOnClickListener(null);
    viewIvPwd = null;
    viewIvRePwd.setOnClickListener(null);
    viewIvRePwd = null;
    viewBtnResetPwdAndLogin.setOnClickListener(null);
    viewBtnResetPwdAndLogin = null;
    viewIvCheck.setOnClickListener(null);
    viewIvCheck = null;
  }
}
