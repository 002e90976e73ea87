/*
 * Collects a password, its confirmation and an emailed verification code for the email address
 * passed in the launch bundle, checks them locally, and hands them to RegisterViewModule, whose
 * LiveData results decide what happens next. A login result stores the token, the profile and the
 * VIP expiry state, posts a registered LoginState on the event bus and closes the screen. An error
 * message re-enables the register button instead. The code-request link starts a 60-second
 * countdown that a self-reposting runnable on HandlerUtil drives; onPause suspends it, and
 * onResume resumes it while countdown is zero or more.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.network.event.LoginState;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.event.analytics.EventTracker;
import com.zensatro.chinatv.iptv.jf.GiftsVipActivity;
import com.zensatro.chinatv.iptv.jf.JfTasks;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.model.bean.LoginData;
import com.zensatro.chinatv.iptv.model.bean.RegisterJfDetail;
import com.zensatro.chinatv.iptv.model.bean.UserInfo;
import com.zensatro.chinatv.iptv.util.AppContextHolder;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.HandlerUtil;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class RegisterActivity extends BaseNewActivity {

    /**
     * Bundle key written by start and read by onPageParams; both must use this same string or
     * email arrives empty.
     */
    private static final String KEY_EMAIL = "KEY_EMAIL";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.tv_err_pwd)
    TextView tvErrPwd;
    @BindView(R.id.edt_re_pwd)
    EditText edtRePwd;
    @BindView(R.id.iv_re_pwd)
    ImageView ivRePwd;
    @BindView(R.id.tv_err_re_pwd)
    TextView tvErrRePwd;
    @BindView(R.id.edt_validate_code)
    EditText edtValidateCode;
    @BindView(R.id.tv_validate_code)
    TextView tvValidateCode;
    @BindView(R.id.tv_err_validate_code)
    TextView tvErrValidateCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    /**
     * Built directly through the application-wide factory's create, so each activity instance gets
     * a fresh one rather than one kept by a ViewModelStore.
     */
    private RegisterViewModule viewModel;

    /**
     * Filled by onPageParams from the launch bundle; the empty default keeps null out of setText
     * and register.
     */
    private String email = "";
    private boolean pwdVisible = false;
    private boolean rePwdVisible = false;
    /**
     * Toggled by the iv_check click; registration is refused while this is false.
     */
    private boolean agreed = false;
    /**
     * Time in milliseconds of the last accepted register tap, used for the 3-second debounce
     * below.
     */
    private long lastClickTime = 0L;
    /**
     * Seconds left before the code can be requested again; -1 while no countdown runs.
     */
    private int countdown = -1; // 倒计时时间_秒

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414);
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance((Application) AppContextHolder.getAppContext()).create(RegisterViewModule.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        }
        ViewVisibilityUtils.hide(title);

        // 密码
        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Each watcher hides its field's error label as soon as the text is about to
                // change, so a message shown by the register checks disappears once the user edits
                // that field.
                ViewVisibilityUtils.hide(tvErrPwd);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //暂未使用
            }

            @Override
            public void afterTextChanged(Editable s) {
                //暂未使用
            }
        });

        // 确认密码
        edtRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the mismatch or empty-confirmation message on edit.
                ViewVisibilityUtils.hide(tvErrRePwd);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //暂未使用
            }

            @Override
            public void afterTextChanged(Editable s) {
                //暂未使用
            }
        });

        // 验证码
        edtValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clears the empty-code message on edit.
                ViewVisibilityUtils.hide(tvErrValidateCode);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //暂未使用
            }

            @Override
            public void afterTextChanged(Editable s) {
                //暂未使用
            }
        });
        tvEmail.setText(email);

        // Observed with the activity as lifecycle owner, so results are delivered only while it is
        // at least started and observation ends on destroy.
        viewModel.getLoginData().observe(this, this::onLoginSuccess);
        viewModel.getErrorMessage().observe(this, this::onRegisterFailed);


    }

    /**
     * Records a successful login with an empty error text, stops the countdown so no tick touches
     * views after finish, stores the login data, then closes the screen.
     */
    private void onLoginSuccess(LoginData loginData) {
        trackLoginEvent(email, true, "");
        HandlerUtil.removeCallbacks(countdownRunnable);

        // 保存登录信息
        saveLoginData(loginData);
        finish();
    }

    /**
     * The register button stays disabled from the tap until this error arrives, or until login
     * success finishes the activity.
     */
    private void onRegisterFailed(String errorMessage) {
        CommonToast.showToast(errorMessage);
        btnRegister.setEnabled(true);
    }


    /**
     * Returns silently on a null context or an empty email, because this screen gets its address
     * only from the bundle.
     */
    public static void start(Context context, String email) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(email)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EMAIL, email);
        ActivityNavigator.startActivityWithBundle(context, RegisterActivity.class, bundle);
    }

    @Override
    protected void onPageParams(Bundle params) {
        super.onPageParams(params);
        // Falls back to an empty string when the key is absent.
        this.email = params.getString(KEY_EMAIL, "");
    }

    @Override
    protected void initData() {
        //暂未使用
    }

    @OnClick({R.id.back, R.id.iv_pwd, R.id.iv_re_pwd, R.id.btn_register, R.id.iv_check, R.id.tv_validate_code})
    public void onClick(View view) {
        // Each id handled here is also bound in RegisterActivity_ViewBinding, which routes clicks
        // to this method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_pwd:
                if (pwdVisible) {
                    // Changing the input type resets the cursor, so setSelection below moves it
                    // back to the end of the text.
                    edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivPwd.setImageResource(R.drawable.ic_hide_pwd);
                    pwdVisible = false;
                } else {
                    edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivPwd.setImageResource(R.drawable.ic_show_pwd);
                    pwdVisible = true;
                }
                edtPwd.setSelection(edtPwd.length());
                break;
            case R.id.iv_re_pwd:
                if (rePwdVisible) {
                    edtRePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivRePwd.setImageResource(R.drawable.ic_hide_pwd);
                    rePwdVisible = false;
                } else {
                    edtRePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivRePwd.setImageResource(R.drawable.ic_show_pwd);
                    rePwdVisible = true;
                }
                edtRePwd.setSelection(edtRePwd.length());
                break;
            case R.id.btn_register:
                long current = System.currentTimeMillis();
                // lastClickTime is updated before any check runs, so a failed check also blocks a
                // retry for 3 seconds. Example: a tap at 10000 ms is accepted, a tap at 12500 ms
                // (2500 ms later) is ignored, and a tap at 13000 ms is accepted.
                if (current - lastClickTime < 3000) {
                    return;
                }
                lastClickTime = current;

                // 密码
                String pwd = edtPwd.getText().toString();
                // The checks run in a fixed order and stop at the first failure, so only one error
                // shows at a time: empty password, fewer than 8 characters, rejected by
                // AesUtil.isPasswordValid, empty confirmation, mismatch, empty code, then
                // agreement.
                if (TextUtils.isEmpty(pwd)) {
                    tvErrPwd.setVisibility(View.VISIBLE);
                    tvErrPwd.setText("提示：密码不能为空");
                    return;
                }

                // 密码至少8位
                if (pwd.length() < 8) {
                    tvErrPwd.setVisibility(View.VISIBLE);
                    tvErrPwd.setText("提示：密码至少8位");
                    return;
                }

                // 密码格式校验
                if (!AesUtil.isPasswordValid(pwd)) {
                    tvErrPwd.setVisibility(View.VISIBLE);
                    tvErrPwd.setText("提示：密码格式有误，请重新设置");
                    return;
                }

                // 确认密码
                String rePwd = edtRePwd.getText().toString();
                if (TextUtils.isEmpty(rePwd)) {
                    tvErrRePwd.setVisibility(View.VISIBLE);
                    tvErrRePwd.setText("提示：确认密码不能为空");
                    return;
                }

                // 两次输入的密码不一致
                if (!pwd.equals(rePwd)) {
                    tvErrRePwd.setVisibility(View.VISIBLE);
                    tvErrRePwd.setText("提示：两次输入的密码不一致");
                    return;
                }

                // 验证码
                String validateCode = edtValidateCode.getText().toString();
                if (TextUtils.isEmpty(validateCode)) {
                    tvErrValidateCode.setVisibility(View.VISIBLE);
                    tvErrValidateCode.setText("提示：验证码不能为空");
                    return;
                }


                // The agreement check uses a toast because it has no error label of its own.
                if (!agreed) {
                    CommonToast.showToast("提示：请先勾选同意协议");
                    return;
                }

                // 点击注册
                btnRegister.setEnabled(false);
                // Password, code and email are passed in that order.
                viewModel.register(pwd, validateCode, email);
                break;
            case R.id.iv_check:
                if (agreed) {
                    ivCheck.setImageResource(R.drawable.ic_check_no);
                    agreed = false;
                } else {
                    ivCheck.setImageResource(R.drawable.ic_check);
                    agreed = true;
                }
                break;
            case R.id.tv_validate_code:
                // 点击验证码
                ApiRepository.getInstance().submitByName(email, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // 验证码倒计时
                        countdown = 60;
                        HandlerUtil.postDelayed(countdownRunnable, 1000);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        CommonToast.showToast(msg);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending tick freezes the countdown; the remaining seconds stay in countdown
        // for onResume.
        HandlerUtil.removeCallbacks(countdownRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only while a countdown is in progress. Removing first stops two tick chains from
        // running together, which would count down twice as fast.
        if (countdown >= 0) {
            HandlerUtil.removeCallbacks(countdownRunnable);
            HandlerUtil.postDelayed(countdownRunnable, 1000);
        }
    }

    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run decrements before it decides, so the value shown is the one after this
            // second has passed.
            countdown--;
            if (countdown < 0) {
                tvValidateCode.setTextColor(getResources().getColor(R.color.color_FF8032));
                tvValidateCode.setText(getResources().getString(R.string.acquire_again));
                tvValidateCode.setEnabled(true);
                // Stops rescheduling; countdown stays at -1, so onResume will not restart it.
                HandlerUtil.removeCallbacks(this);
            } else {
                tvValidateCode.setTextColor(getResources().getColor(R.color.color_B3B3B3));
                tvValidateCode.setText(getResources().getString(R.string.acquire_again_time, countdown));
                tvValidateCode.setEnabled(false);
                HandlerUtil.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 统计登录事件
     *
     * @param email      邮箱
     * @param loginState 登录状态
     * @param errorMsg   错误信息
     */
    private void trackLoginEvent(String email, Boolean loginState, String errorMsg) {
        Map<String, String> params = new HashMap<>();
        // login_state records yes or no in Chinese, and email_type is always set to new-user
        // registration for this screen.
        params.put("login_state", loginState ? "是" : "否");
        params.put("email_type", "新用户注册");
        params.put("email_information", email);
        params.put("login_fail", errorMsg);
        EventTracker.trackEvent("log_in", params);
    }


    /**
     * The whole object is stored first. The token, avatar and name are then overwritten only when
     * non-empty, so blanks from the server keep any earlier values.
     */
    private void saveLoginData(LoginData loginData) {
        // 保存登录信息
        UserSettings.getInstance().setUserData(loginData);
        if (loginData.getToken() != null && !TextUtils.isEmpty(loginData.getToken())) {
            UserSettings.getInstance().setToken(loginData.getToken());
        }
        if (loginData.getUser() != null) {
            UserInfo userInfo = loginData.getUser();
            UserSettings.getInstance().setUserId(userInfo.getId());
            UserSettings.getInstance().setEmail(userInfo.getEmail());
            if (userInfo.getAvatar() != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
                UserSettings.getInstance().setAvatar(userInfo.getAvatar());
            }
            if (userInfo.getName() != null && !TextUtils.isEmpty(userInfo.getName())) {
                UserSettings.getInstance().setName(userInfo.getName());
            }
            VipManager vipManager = VipManager.INSTANCE;
            vipManager.setExpireTime(userInfo.getExpireTime());
            vipManager.setServerTime(userInfo.getCurrTime());
            // VIP only when expiry is strictly after the server's current time. Example: an expiry
            // of 1000 against a current time of 999 gives VIP; 1000 against 1000 does not.
            vipManager.setVip(userInfo.getExpireTime() > userInfo.getCurrTime());

            // Only new accounts fetch the registration gift task; its callback opens
            // GiftsVipActivity with the returned detail.
            if (userInfo.isNew()) {
                // 注册礼包
                JfTasks.Companion.getRegisterJfTask(this::onGiftsReceived);
            }


        }

        // Posted after all values are stored, so subscribers that read UserSettings or VipManager
        // see the new login.
        LoginState loginState = new LoginState(true);
        loginState.setRegistered(true);
        EventBusUtils.post(loginState);
    }

    /**
     * Returns Unit so it fits the Kotlin function type used by the gift callback.
     */
    private Unit showGiftsVip(RegisterJfDetail detail) {
        GiftsVipActivity.Companion.start(this, detail);
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VipManager vipManager = VipManager.INSTANCE;
        // Notifies VipManager listeners when the screen goes away, so they pick up the VIP state
        // set in saveLoginData.
        vipManager.notifyListeners();
    }

    /**
     * Passed as a method reference to getRegisterJfTask; it must keep this Kotlin-compatible Unit
     * signature.
     */
    public Unit onGiftsReceived(RegisterJfDetail detail) {
        showGiftsVip(detail);
        return null;
    }
}
