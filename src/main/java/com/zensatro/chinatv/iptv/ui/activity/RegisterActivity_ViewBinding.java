/*
 * Binds RegisterActivity's views for ButterKnife. The constructor looks up each required view in
 * source, casts it into the activity's field and, for the six clickable views, installs a
 * DebouncingOnClickListener that forwards to RegisterActivity.onClick. It also keeps those six
 * views in its own fields so unbind can detach their listeners later. unbind nulls every activity
 * field and listener and may run only once; a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks bindings that were already cleared.
     */
    private RegisterActivity activity;
    /**
     * These view references exist only so unbind can remove the click listeners installed below.
     */
    private View viewBack;
    private View viewCheck;
    private View viewPwd;
    private View viewRegister;
    private View viewRePwd;
    private View viewValidateCode;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.activity = target;
        // findRequiredView fails when the layout lacks the id; the description string names the
        // field and the method, so the error shows what was expected.
        View back = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(back, R.id.back, "field 'back'", ImageView.class);
        this.viewBack = back;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, then calls
        // doClick, which hands the view to onClick so the switch there can dispatch on its id.
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are fetched and cast in one step and are not kept here.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        View ivPwd = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onClick'");
        target.ivPwd = Utils.castView(ivPwd, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
        this.viewPwd = ivPwd;
        ivPwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvErrPwd = Utils.findRequiredViewAsType(source, R.id.tv_err_pwd, "field 'tvErrPwd'", TextView.class);
        target.edtRePwd = Utils.findRequiredViewAsType(source, R.id.edt_re_pwd, "field 'edtRePwd'", EditText.class);
        View ivRePwd = Utils.findRequiredView(source, R.id.iv_re_pwd, "field 'ivRePwd' and method 'onClick'");
        target.ivRePwd = Utils.castView(ivRePwd, R.id.iv_re_pwd, "field 'ivRePwd'", ImageView.class);
        this.viewRePwd = ivRePwd;
        ivRePwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvErrRePwd = Utils.findRequiredViewAsType(source, R.id.tv_err_re_pwd, "field 'tvErrRePwd'", TextView.class);
        target.edtValidateCode = Utils.findRequiredViewAsType(source, R.id.edt_validate_code, "field 'edtValidateCode'", EditText.class);
        // The code-request link is stored here like the others so its listener can be removed in
        // unbind.
        View tvValidateCode = Utils.findRequiredView(source, R.id.tv_validate_code, "field 'tvValidateCode' and method 'onClick'");
        target.tvValidateCode = Utils.castView(tvValidateCode, R.id.tv_validate_code, "field 'tvValidateCode'", TextView.class);
        this.viewValidateCode = tvValidateCode;
        tvValidateCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvErrValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_err_validate_code, "field 'tvErrValidateCode'", TextView.class);
        View btnRegister = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(btnRegister, R.id.btn_register, "field 'btnRegister'", Button.class);
        this.viewRegister = btnRegister;
        btnRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ivCheck = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
        target.ivCheck = Utils.castView(ivCheck, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        this.viewCheck = ivCheck;
        // The agreement toggle is the last clickable view; all six listeners forward to the same
        // onClick.
        ivCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be nulled first, making any later call fall into the
        // exception branch.
        RegisterActivity target = this.activity;
        if (target != null) {
            this.activity = null;
            // Nulling the activity's fields releases the view hierarchy from the activity once
            // bindings are cleared.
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
            target.edtValidateCode = null;
            target.tvValidateCode = null;
            target.tvErrValidateCode = null;
            target.btnRegister = null;
            target.ivCheck = null;
            // Removing each listener drops the anonymous class's hold on the activity, and nulling
            // the field drops this object's hold on the view.
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewPwd.setOnClickListener(null);
            this.viewPwd = null;
            this.viewRePwd.setOnClickListener(null);
            this.viewRePwd = null;
            this.viewValidateCode.setOnClickListener(null);
            this.viewValidateCode = null;
            this.viewRegister.setOnClickListener(null);
            this.viewRegister = null;
            this.viewCheck.setOnClickListener(null);
            this.viewCheck = null;
        } else {
            // Reached on a second unbind, or on any call after the bindings were released.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
