/*
 * Runs the second step of password recovery for an email address passed in through the launch
 * bundle. It asks the server to email a verification code, runs a one-second countdown that locks
 * the resend label, and checks the entered code before handing over to ResetPasswordActivity.
 * start packs the address under KEY_EMAIL, and onPageParams reads it back into email, which both
 * the send and verify requests use. The countdownTask runnable and the countdown field are shared
 * by the send callbacks, onPause, onResume and the verify success path; each of these starts,
 * restarts or cancels the ticking.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.util.ActivityNavigator;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.HandlerUtil;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseNewActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.edt_validate_code)
    EditText edtValidateCode;
    @BindView(R.id.tv_validate_code)
    TextView tvValidateCode;
    @BindView(R.id.tv_err_validate_code)
    TextView tvErrValidateCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_check)
    ImageView ivCheck;

    /**
     * Filled from the launch bundle in onPageParams and sent as-is in every request; it stays
     * empty if the bundle has no entry.
     */
    private String email = "";
    private boolean checked = false;
    /**
     * Seconds left before a code may be requested again; -1 means no countdown is running, which
     * is what onResume checks before it restarts ticking.
     */
    private int countdown = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initData() {
        // Asks the server to send a code to email as soon as the screen loads; on success it shows
        // the notice naming the address and starts a 60-step countdown whose first tick comes one
        // second later.
        ApiRepository.getInstance().submitByName(email, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                tvEmail.setText(String.format("已发送验证码到邮箱：%s请注意查收，该验证码15分钟内有效。", email));
                countdown = 60;
                HandlerUtil.postDelayedTask(countdownTask, 1000L);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // On failure the server's message is shown as a toast and no countdown starts, so
                // the resend label keeps its current state.
                CommonToast.showToast(errMsg);
                Log.d("ForgetPasswordActivity", "onFail: " + errMsg  + "errCode:" + errCode);
            }
        });
    }

    @Override
    protected void initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        }
        edtValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit to the code field hides an error label left over from an earlier empty
                // or rejected code.
                ViewVisibilityUtils.hide(tvErrValidateCode);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Launches the screen only for a non-null context and a non-empty email, and otherwise returns
     * silently; the KEY_EMAIL key must match the one read in onPageParams.
     */
    public static void start(Context context, String email) {
        if (context == null) return;
        if (TextUtils.isEmpty(email)) return;

        Bundle bundle = new Bundle();
        bundle.putString("KEY_EMAIL", email);
        ActivityNavigator.startActivityWithBundle(context, ForgetPasswordActivity.class, bundle);
    }

    @OnClick({R.id.back, R.id.tv_validate_code, R.id.btn_next, R.id.iv_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                // Surrounding spaces are trimmed, so a code made only of spaces counts as empty
                // and is rejected before any request is sent.
                String validateCode = edtValidateCode.getText().toString().trim();
                if (TextUtils.isEmpty(validateCode)) {
                    tvErrValidateCode.setText("验证码不能为空");
                    ViewVisibilityUtils.show(tvErrValidateCode);
                    return;
                }
                // The code and address are sent as a JSON body with keys code and medium;
                // JSONObject.put can throw JSONException, which is caught below and only printed.
                try {
                    JSONObject object = new JSONObject();
                    object.put("code", validateCode);
                    object.put("medium", email);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
                    ApiRepository.getInstance().postBodyDelete(requestBody, new ResultCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            // A verified code stops the countdown before leaving, so no tick
                            // touches this screen after finish; the code is passed on to the reset
                            // screen together with the address.
                            HandlerUtil.removeTask(countdownTask);
                            ResetPasswordActivity.start(ForgetPasswordActivity.this, email, validateCode);
                            finish();
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {
                            // Every failure, whatever its errCode, is shown under the field as a
                            // wrong-code message.
                            tvErrValidateCode.setText("验证码错误");
                            ViewVisibilityUtils.show(tvErrValidateCode);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_check:
                // Each tap flips checked and swaps the image to match.
                if (checked) {
                    ivCheck.setImageResource(R.drawable.ic_check_no);
                    checked = false;
                } else {
                    ivCheck.setImageResource(R.drawable.ic_check);
                    checked = true;
                }
                break;
            case R.id.tv_validate_code:
                // Resend uses the same request and success path as initData; from the first tick
                // until the count passes zero, countdownTask keeps this label disabled.
                ApiRepository.getInstance().submitByName(email, new ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        tvEmail.setText(String.format("已发送验证码到邮箱：%s请注意查收，该验证码15分钟内有效。", email));
                        countdown = 60;
                        HandlerUtil.postDelayedTask(countdownTask, 1000L);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        CommonToast.showToast(errMsg);
                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops ticking while the screen is hidden; countdown keeps its value so onResume can
        // continue from it.
        HandlerUtil.removeTask(countdownTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ticking continues when the screen returns while a countdown is still running.
        if (countdown >= 0) {
            // Removing first leaves at most one pending tick, so a tick still queued cannot make
            // the count run at double speed.
            HandlerUtil.removeTask(countdownTask);
            HandlerUtil.postDelayedTask(countdownTask, 1000L);
        }
    }

    @Override
    protected void onPageParams(Bundle bundle) {
        super.onPageParams(bundle);
        // Falls back to an empty string when the bundle has no KEY_EMAIL entry.
        email = bundle.getString("KEY_EMAIL", "");
    }

    // Ticks once per second until the code may be requested again.
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Worked example: after a send, countdown is 60; the first tick a second later shows
            // 59, and the tick at about 60 seconds shows 0. One more tick drops it to -1, which
            // re-enables the label in the highlight colour and ends the loop.
            countdown--;
            if (countdown < 0) {
                tvValidateCode.setTextColor(getResources().getColor(R.color.color_FF8032));
                tvValidateCode.setText(getResources().getString(R.string.acquire_again));
                tvValidateCode.setEnabled(true);
                // Clears any copy of this runnable still queued; only the else branch reposts it.
                HandlerUtil.removeTask(this);
            } else {
                tvValidateCode.setTextColor(getResources().getColor(R.color.color_B3B3B3));
                // While counting, the label shows the remaining seconds through the
                // acquire_again_time format string and stays disabled, and the runnable reposts
                // itself for the next second.
                tvValidateCode.setText(getResources().getString(R.string.acquire_again_time, countdown));
                tvValidateCode.setEnabled(false);
                HandlerUtil.postDelayedTask(this, 1000L);
            }
        }
    };
}
