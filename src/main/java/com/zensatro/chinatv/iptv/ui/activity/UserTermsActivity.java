/*
 * User agreement screen: it inflates the privacy layout, finds the title, text and back views,
 * then fills the text from the bundled zh_user.txt asset. For the Nasa channel one contact line is
 * removed from the text before it is shown. As in the settings screen, the time between onResume
 * and onPause is sent as a page_view event in whole seconds.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.base.BaseActivity;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.util.AssetUtils;
import com.zensatro.chinatv.iptv.util.ChannelUtils;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;

import java.util.HashMap;
import java.util.Map;

public class UserTermsActivity extends BaseActivity {

    private TextView contentView;
    private RelativeLayout topView;
    private TextView titleView;
    /**
     * Reset in onResume so each onPause measures only the latest visible stretch.
     */
    private long startTime;
    private  long pauseTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // setContentView must come before initData, since initData looks up views in this layout.
        startTime = System.currentTimeMillis();
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // contentView is assigned here, and initAfterContent needs it, so this must run before
        // initAfterContent.
        titleView = findViewById(R.id.txt_title_web);
        contentView = findViewById(R.id.privacy_content);
        titleView.setText("用户协议");
        topView = findViewById(R.id.top_view);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initAfterContent() {
        super.initAfterContent();
        final String s;
        String name = "zh_user.txt";
        // The asset is read again each time initAfterContent runs; a null result is handled by the
        // check below.
        String txtStr = AssetUtils.readText(name);
        // The regex match includes any trailing whitespace and the newline, so no blank line is
        // left where the line was removed.
        if (ChannelUtils.isNasa()) {
            if(txtStr != null)
                txtStr = txtStr.replaceAll("（1）发送邮件至：user@mail.example\\s*\n", "");
        }

        s = txtStr;
        // If the asset could not be read, s is null here.
        contentView.setText(s);
        // Scrolling movement lets the plain TextView scroll long text without a ScrollView.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer so time spent paused is not counted.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
        try {
            Map<String, Object> eventAttrs = new HashMap<>();
            eventAttrs.put("page_name","用户协议");
            // Whole seconds rounded up, e.g. 1200 ms gives 2.
            eventAttrs.put("duration",(int)Math.ceil((pauseTime- startTime)/1000f));
            EventTracker.trackEvent("page_view",eventAttrs);
        }catch (Exception ignore){}
    }
}
