/*
 * Collects an account identifier (an email in the default channel), checks it locally, then asks
 * the server whether it is registered and routes to login or registration. The Next click trims
 * the input and rejects empty text. Unless ChannelUtils.isPromote() is true, it also rejects text
 * that AesUtil.isValidEmail refuses; only then does checkAccount send it through ApiRepository.
 * The success callback parses the reply as JSON, records an analytics event, and either opens
 * LoginActivity or RegisterActivity and finishes, or, in the promote channel, shows an error. The
 * label tvErrEmail is shared: validation and the callback show it, and every edit hides it.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.event.analytics.EventTracker;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.AesUtil;
import com.zensatro.chinatv.iptv.widget.toast.CommonToast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InputEmailActivity extends BaseNewActivity {
    @BindView(R.id.tv_err_email)
    TextView tvErrEmail;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.benefit1)
    LinearLayout benefit1;
    @BindView(R.id.benefit2)
    LinearLayout benefit2;
    @BindView(R.id.benefit3)
    LinearLayout benefit3;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.scdl)
    TextView tvScdl;

    /**
     * Tag for the Log.e calls in the request callbacks.
     */
    private String logTag="InputEmailActivity";

    @Override
    protected int getLayoutResId() {
        // Layout id handed to BaseNewActivity; the @BindView fields above must all exist in it.
        return R.layout.activity_input_email;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414);
        // setNavigationBarColor exists only from API 21, so older devices keep the default
        // navigation bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(Color.parseColor("#141414"));
        }
        ViewVisibilityUtils.hide(title);

        // In the promote channel the prompt and hint ask for a purchased account instead of an
        // email, and tvScdl is hidden.
        if (ChannelUtils.isPromote()){
            tvTips.setText("请输入您购买的账号");
            edtEmail.setHint("请输入您购买的账号");
            ViewVisibilityUtils.hide(tvScdl);
        }

        edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every edit, so any error shown by a failed attempt disappears as
                // soon as the user types.
                ViewVisibilityUtils.hide(tvErrEmail);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    /**
     * 判断输入邮箱，是否注册用户，然后前往登录/注册页面
     */
    private void checkAccount(String email){

        // The entered text is the only argument; the reply is read as JSON in onSuccess, and a
        // network failure arrives in onFailure.
        ApiRepository.getInstance().sendStringRequest(email, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.e(logTag,"onSuccess: "+data);
                try {
                    // If the reply is not valid JSON, the exception is caught below and printed,
                    // so no event is tracked and the screen stays as it is.
                    JSONObject jsonObject = new JSONObject(data.toString());
                    // A missing "exist" key counts as not registered, e.g. {"exist":true} goes to
                    // LoginActivity while {} follows the unregistered branch.
                    boolean isRegistered = jsonObject.optBoolean("exist", false);
                    trackEmailCheck(email, true, isRegistered);
                    if (isRegistered){//注册过
                        LoginActivity.start(InputEmailActivity.this,email);
                        finish();
                    }else {//没注册
                        // The promote channel never offers registration; an unknown account only
                        // shows an inline error and the user stays here.
                        if (ChannelUtils.isPromote()){
                            tvErrEmail.setText("账号错误");
                            ViewVisibilityUtils.show(tvErrEmail);
                        }else {
                            RegisterActivity.start(InputEmailActivity.this,email);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.e(logTag,"onFail: "+errCode+" "+errMsg);
                CommonToast.showToast("网络异常，请稍后再试");
            // A failed request shows a toast and also closes this screen.
            finish();
            }
        });
    }

    @OnClick({R.id.back, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_next:
                String email = edtEmail.getText().toString().trim();
                if (email.isEmpty()){
                    if (ChannelUtils.isPromote()){
                        tvErrEmail.setText("请输入您购买的账号");
                    }else {
                        tvErrEmail.setText("请输入邮箱");
                    }
                    ViewVisibilityUtils.show(tvErrEmail);
                    return;
                }
                // The email format check applies only outside the promote channel, where account
                // names need not look like emails.
                if ((!ChannelUtils.isPromote())&&(!AesUtil.isValidEmail(email))){
                    tvErrEmail.setText("请输入正确的邮箱");
                    ViewVisibilityUtils.show(tvErrEmail);
                    return;
                }

                checkAccount(email);
                break;
        }
    }

    /**
     * Turns the two flags into the labels the analytics event expects and sends the identifier as
     * entered; the only caller passes true for isCorrect.
     */
    private void trackEmailCheck(String email, Boolean isCorrect, boolean isExist) {
        Map<String, String> params = new HashMap<>();
        params.put("email_state", isCorrect ? "是" : "否");
        params.put("email_type", isExist ? "老用户登录" : "新用户注册");
        params.put("email_information", email);
        EventTracker.trackEvent("log_next", params);
    }

}
