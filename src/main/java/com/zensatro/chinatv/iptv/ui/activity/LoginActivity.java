/*
 * Reads the e-mail from the page bundle and checks that the password field is filled. It then
 * disables the button and passes a LoginResultCallback, built with this activity and the e-mail,
 * to HtProtectHelper to obtain the token that login uses. login posts a JSON body to refreshLogin:
 * success saves the session and closes the screen, and failure re-enables the button and shows the
 * server message. onDestroy then notifies VipManager's listeners.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.model.bean.LoginData;
import com.zensatro.chinatv.iptv.model.bean.UserInfo;
import com.zensatro.chinatv.iptv.network.event.LoginState;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.util.HtProtectHelper;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Password login for an e-mail that InputEmailActivity found registered. The password goes
 * AES-encrypted (as ResetPasswordActivity sends it) with the protection token; the session is
 * saved as Register/Reset save it. "Forgot password" opens ForgetPasswordActivity.
 */
public class LoginActivity extends BaseNewActivity {

    /**
     * Bundle key written in start and read back in onPageParams; both sides have to use this same
     * constant.
     */
    private static final String KEY_EMAIL = "KEY_EMAIL";

    /**
     * Starts empty, so if the bundle lacks the key the e-mail line and the login body both carry
     * an empty string.
     */
    private String email = "";
    private EditText edtPwd;
    private ImageView ivPwd;
    private TextView tvErrPwd;
    private View btnLogin;
    private boolean pwdVisible = false;

    /**
     * Returns without navigating on a null context or an empty e-mail, so the screen is never
     * opened without an address.
     */
    public static void start(Context context, String email) {
        if (context == null || TextUtils.isEmpty(email)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KEY_EMAIL, email);
        ActivityNavigator.startActivityWithBundle(context, LoginActivity.class, bundle);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onPageParams(Bundle params) {
        super.onPageParams(params);
        email = params.getString(KEY_EMAIL, "");
    }

    @Override
    protected void initViews() {
        edtPwd = findViewById(R.id.edt_pwd);
        ivPwd = findViewById(R.id.iv_pwd);
        tvErrPwd = findViewById(R.id.tv_err_pwd);
        btnLogin = findViewById(R.id.btn_login);
        ViewVisibilityUtils.hide(findViewById(R.id.title));
        ((TextView) findViewById(R.id.tv_email)).setText(email);
        // Set in code so the field starts masked whatever the layout says; pwdVisible starting
        // false matches this.
        edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ivPwd.setOnClickListener(v -> {
            pwdVisible = !pwdVisible;
            // Only the variation bit changes while TYPE_CLASS_TEXT stays set; setSelection then
            // puts the cursor back at the end after the input type changes.
            edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | (pwdVisible
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            ivPwd.setImageResource(pwdVisible ? R.drawable.ic_show_pwd : R.drawable.ic_hide_pwd);
            edtPwd.setSelection(edtPwd.length());
        });
        // Finishes this screen right after starting the reset flow, so pressing back there does
        // not return here.
        findViewById(R.id.tv_forget_pwd).setOnClickListener(v -> { ForgetPasswordActivity.start(this, email); finish(); });
        btnLogin.setOnClickListener(v -> {
            if (TextUtils.isEmpty(edtPwd.getText().toString())) {
                tvErrPwd.setText("提示：密码不能为空");
                ViewVisibilityUtils.show(tvErrPwd);
                return;
            }
            ViewVisibilityUtils.hide(tvErrPwd);
            // Stays disabled until login's failure callback or its catch block re-enables it,
            // which blocks double submissions; on success the screen finishes instead.
            btnLogin.setEnabled(false);
            HtProtectHelper.INSTANCE.requestToken(new LoginResultCallback(this, email));
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Sends the login with the protection token the callback got.
     */
    public void login(String account, String ydToken) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("medium", account);
            // Only the password is encrypted; medium and ydtoken go into the JSON as plain
            // strings.
            jsonObject.put("password", AesUtil.encrypt(edtPwd.getText().toString(), "YOUR_AES_KEY_16B"));
            jsonObject.put("ydtoken", ydToken);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
            ApiRepository.getInstance().refreshLogin(requestBody, new ResultCallback<LoginData>() {
                @Override
                public void onSuccess(LoginData data) {
                    saveLoginData(data);
                    finish();
                }

                @Override
                public void onFailure(int code, String message) {
                    btnLogin.setEnabled(true);
                    tvErrPwd.setText(message);
                    ViewVisibilityUtils.show(tvErrPwd);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            btnLogin.setEnabled(true);
        }
    }

    /**
     * Stores the whole LoginData first, then the token and user fields one by one. An empty token,
     * avatar or name skips its setter, so the previously stored value stays.
     */
    private void saveLoginData(LoginData data) {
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
            // VIP is true only when expiry is strictly after server time: expireTime 1000 with
            // currTime 999 gives VIP, while 1000 with 1000 does not.
            VipManager.INSTANCE.setExpireTime(user.getExpireTime());
            VipManager.INSTANCE.setServerTime(user.getCurrTime());
            VipManager.INSTANCE.setVip(user.getExpireTime() > user.getCurrTime());
        }
        // Posted last, after every value is stored, so subscribers that read UserSettings see the
        // new session.
        EventBusUtils.post(new LoginState(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners hear about the VIP state only when this screen is destroyed, which also
        // happens when it closes without a login.
        VipManager.INSTANCE.notifyListeners();
    }
}
