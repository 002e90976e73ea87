/*
 * Final step of a password reset: it takes an email and verification code from the previous
 * screen, collects a new password twice, checks it on the device, and sends the encrypted password
 * with the email and code through ApiRepository.login. start packs the two values into a Bundle,
 * and onPageParams reads them back into the email and code fields. initViews shows the email and
 * hides each field's error label as the user types. All taps reach onClick through the generated
 * binding class; on success, saveLoginData writes the session into UserSettings and VipManager,
 * posts it on the event bus, and the screen closes.
 */
package com.zensatro.chinatv.iptv.ui.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.network.event.LoginState;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.model.bean.LoginData;
import com.zensatro.chinatv.iptv.model.bean.UserInfo;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ResetPasswordActivity extends BaseNewActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initData() {

    }

    /**
     * 启动入口
     */
    public static void start(Context context, String email,
                             String code) {
        // Without a context or an email there is nothing to show or send, so the call is dropped
        // silently; an empty or null code is still passed on.
        if (context == null || TextUtils.isEmpty(email)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("KEY_EMAIL", email);
        bundle.putString("KEY_CODE", code);
        ActivityNavigator.startActivityWithBundle(context, ResetPasswordActivity.class, bundle);
    }

    /**
     * 页面参数回调
     */
    @Override
    protected void onPageParams(Bundle bundle) {
        super.onPageParams(bundle);
        // Bundle.getString with a default returns "" both when the key is missing and when it maps
        // to null, so email and code are never null after this.
        email = bundle.getString("KEY_EMAIL", "");
        code = bundle.getString("KEY_CODE", "");
    }

    /**
     * Both are sent unchanged in the request body, email under "medium" and code under "code".
     */
    private String email = "";
    private String code = "";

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
    @BindView(R.id.btn_reset_pwd_and_login)
    Button btnResetPwdAndLogin;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    /**
     * Each flag records what its icon currently shows; onClick flips the flag and picks the
     * matching drawable in the same step, so the next tap reverses it. agreed starts as true.
     */
    private boolean pwdVisible = false;
    private boolean rePwdVisible = false;
    private boolean agreed = true;

    @Override
    protected void initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        }

        tvEmail.setText(email);

        // Any edit hides that field's error label, so the message from the last submit disappears
        // as soon as the user starts correcting it.
        edtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ViewVisibilityUtils.hide(tvErrPwd);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                ViewVisibilityUtils.hide(tvErrRePwd);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_pwd:
                // Switching between the password and visible-password input types masks or reveals
                // the text; the icon and flag change together so they never disagree.
                if (pwdVisible) {
                    edtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivPwd.setImageResource(R.drawable.ic_hide_pwd);
                    pwdVisible = false;
                } else {
                    edtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivPwd.setImageResource(R.drawable.ic_show_pwd);
                    pwdVisible = true;
                }
                // Changing the input type moves the cursor, so it is put back after the last
                // character.
                edtPwd.setSelection(edtPwd.length());
                break;
            case R.id.iv_re_pwd:
                if (rePwdVisible) {
                    edtRePwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivRePwd.setImageResource(R.drawable.ic_hide_pwd);
                    rePwdVisible = false;
                } else {
                    edtRePwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    ivRePwd.setImageResource(R.drawable.ic_show_pwd);
                    rePwdVisible = true;
                }
                edtRePwd.setSelection(edtRePwd.length());
                break;
            // Toggles the check-box image and the agreed flag together.
            case R.id.iv_check:
                if (agreed) {
                    ivCheck.setImageResource(R.drawable.ic_check_no);
                    agreed = false;
                } else {
                    ivCheck.setImageResource(R.drawable.ic_check);
                    agreed = true;
                }
                break;
            case R.id.btn_reset_pwd_and_login:
                // Checks run in order and stop at the first failure, so only one message shows per
                // tap: empty, shorter than 8 characters (a 7-character "abc1234" stops here before
                // the format check), AesUtil.isValidPassword, then empty or mismatched
                // confirmation.
                String pwd = edtPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    tvErrPwd.setVisibility(View.VISIBLE);
                    tvErrPwd.setText("提示：密码不能为空");
                    return;
                }
                if (pwd.length() < 8) {
                    tvErrPwd.setVisibility(View.VISIBLE);
                    tvErrPwd.setText("提示：密码至少8位");
                    return;
                }
                if (!AesUtil.isValidPassword(pwd)) {
                    tvErrPwd.setVisibility(View.VISIBLE);
                    tvErrPwd.setText("提示：密码格式有误，请重新设置");
                    return;
                }
                String pwdRepeat = edtRePwd.getText().toString();
                if (TextUtils.isEmpty(pwdRepeat)) {
                    tvErrRePwd.setVisibility(View.VISIBLE);
                    tvErrRePwd.setText("提示：确认密码不能为空");
                    return;
                }
                if (!pwd.equals(pwdRepeat)) {
                    tvErrRePwd.setVisibility(View.VISIBLE);
                    tvErrRePwd.setText("提示：两次输入的密码不一致");
                    return;
                }

                //设置密码并登录
                try {
                    String key = "YOUR_AES_KEY_16B";
                    // 加密密码
                    String password = AesUtil.encrypt(pwd, key);
                    // The body carries the encrypted password, the email and the code; an
                    // exception from encryption or JSON building lands in the catch below, which
                    // only prints the stack trace, so the tap ends with nothing shown on screen.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("password", password);
                    jsonObject.put("medium", email);
                    jsonObject.put("code", code);      // 验证码从上个页面带过来
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    // The reset goes through the login call, so a successful response already
                    // holds the session data that saveLoginData stores.
                    ApiRepository.getInstance().login(requestBody, new ResultCallback<LoginData>() {

                        @Override
                        public void onSuccess(LoginData data) {
                            // The session is stored before finish, so it is in place by the time
                            // the screen closes.
                            saveLoginData(data);
                            finish();
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            // The server's message is shown as is; both fields keep their text for
                            // another try.
                            CommonToast.showToast(message);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Token, avatar and name are written only when non-empty, so a blank value keeps what was
     * stored before; user id, email and the VIP values are written whenever a user is present. The
     * VIP flag is derived by comparison: expireTime 1000 with currTime 900 gives true, equal
     * values give false. LoginState(true) is posted last, after every value is stored, so
     * subscribers read the new session.
     */
    private void saveLoginData(LoginData data) {
        //保存
        UserSettings.getInstance().setUserData(data);
        if (data.getToken() != null && !TextUtils.isEmpty(data.getToken())) {
            UserSettings.getInstance().setToken(data.getToken());
        }
        if (data.getUser() != null) {
            UserInfo user = data.getUser();
            UserSettings.getInstance().setUserId(user.getId());
            UserSettings.getInstance().setEmail(user.getEmail());
            if (user.getAvatar() != null && !TextUtils.isEmpty(user.getAvatar())) {
                UserSettings.getInstance().setAvatar(user.getAvatar());
            }
            if (user.getName() != null && !TextUtils.isEmpty(user.getName())) {
                UserSettings.getInstance().setName(user.getName());
            }
            VipManager.INSTANCE.setExpireTime(user.getExpireTime());
            VipManager.INSTANCE.setServerTime(user.getCurrTime());
            VipManager.INSTANCE.setVip(user.getExpireTime() > user.getCurrTime());
        }
        EventBusUtils.post(new LoginState(true));
    }
}
