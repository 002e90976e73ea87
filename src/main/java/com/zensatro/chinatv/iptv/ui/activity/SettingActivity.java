/*
 * Settings screen: layout and colours are set up first, then the logout button and two rows are
 * shown or hidden by login state and channel. Each row click opens another screen, toggles log
 * collection or opens the logout dialog. Confirming logout in the dialog clears the token, resets
 * VipManager, pings the server and posts a logged-out LoginState, then closes the screen.
 * startTime and pauseTime, set in onResume and onPause, measure each visible stretch for a
 * page_view event.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.log.LogReport;
import com.zensatro.chinatv.iptv.network.event.LoginState;
import com.zensatro.chinatv.iptv.network2.ApiRepository;
import com.zensatro.chinatv.iptv.network2.ResultCallback;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.manager2.VipManager;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.update.LogoutDialog;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.ViewVisibilityUtils;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.widget.MeRowView;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseNewActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.mr_language)
    MeRowView mrLanguage;
    @BindView(R.id.mr_decode)
    MeRowView mrDecode;
    @BindView(R.id.mr_about_us)
    MeRowView mrAboutUs;
    @BindView(R.id.log_report)
    MeRowView logReport;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    private LogoutDialog logoutDialog;
    /**
     * Set in initViews and again in onResume, so each onPause measures only the latest visible
     * stretch.
     */
    private long startTime;
    private  long pauseTime;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        // Status bar and navigation bar get the same dark colour; the navigation bar call exists
        // only from Lollipop, hence the version check.
        startTime = System.currentTimeMillis();
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        }
    }

    @Override
    protected void initData() {
        // The button follows login state as read at this moment; logging in or out elsewhere later
        // does not change it here.
        if (UserSettings.getInstance().isLoggedIn()) {
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
        }
        // For promote channels the about-us and log-report rows are hidden, so their click cases
        // cannot be reached.
        if (ChannelUtils.isPromote()) {
            ViewVisibilityUtils.hide(mrAboutUs);
            ViewVisibilityUtils.hide(logReport);
        }
    }

    @OnClick(value = {R.id.mr_language, R.id.back, R.id.mr_about_us, R.id.log_report, R.id.mr_decode, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mr_language:
                startActivity(new Intent(this, LanguageActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.mr_about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.log_report:
                // Toggles log collection in place; the screen stays open.
                LogReport.INSTANCE.toggleCollect();
                break;
            case R.id.mr_decode:
                startActivity(new Intent(this, DecoderActivity.class));
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the timer so time spent paused or in a child screen is not counted.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        try {
            Map<String, Object> eventAttrs = new HashMap<>();
            eventAttrs.put("page_name","设置");
            // Milliseconds are turned into whole seconds rounded up: 2500 ms gives 2.5 and then 3,
            // 1 ms gives 1, and 0 ms gives 0.
            eventAttrs.put("duration",(int)Math.ceil((pauseTime- startTime)/1000f));
            EventTracker.trackEvent("page_view",eventAttrs);
        }catch (Exception ignore){}
    }

    /**
     * Clears the local token and membership state first, so the app is logged out even if the
     * network call fails.
     */
    private void doLogout() {
        UserSettings.getInstance().setToken("");
        // 登出时重置会员管理器状态
        VipManager.INSTANCE.reset();

        // LoginState(false) is posted on both success and failure, so listeners learn of the
        // logout whatever the server answers.
        ApiRepository.getInstance().pingServer(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                EventBusUtils.post(new LoginState(false));
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                EventBusUtils.post(new LoginState(false));
            }
        });
    }

    /**
     * Acts as a toggle: a second call while the dialog is attached dismisses it and returns true,
     * otherwise it shows the dialog and returns false.
     */
    private boolean showLogoutDialog() {
        // dismissAllowingStateLoss avoids an exception if the state has already been saved.
        if (logoutDialog != null && logoutDialog.isAdded()) {
            logoutDialog.dismissAllowingStateLoss();
            return true;
        }

        // The dialog is created once and reused; the listener is set again on every show.
        if (logoutDialog == null) {
            logoutDialog = LogoutDialog.newInstance();
        }
        logoutDialog.setOnLogoutListener(new LogoutDialog.LogoutListener() {
            @Override
            public void onLogout() {
                // 执行登出操作
                doLogout();
                // finish follows doLogout at once, so the LoginState post may arrive after this
                // screen has gone; it goes through EventBusUtils, not through this activity.
                finish();
            }

            @Override
            public void cancel() {
            }
        });
        // Shown under the tag "UpdateDialog" in the support fragment manager.
        logoutDialog.showSelf(getSupportFragmentManager(), "UpdateDialog");
        return false;
    }
}
