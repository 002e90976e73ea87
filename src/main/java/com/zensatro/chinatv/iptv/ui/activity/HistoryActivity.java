/*
 * Shows watch history in swipeable tabs, with one list fragment for on-demand titles and one for
 * live channels, or only the live list when UserSettings reports hide. An edit label in the top
 * bar switches edit mode for the fragment on the current page. It remembers which fragment it
 * turned on so that the same one is turned off. The time from each view set-up or resume to the
 * next pause is reported as a page_view event, with the duration in whole seconds. The activity is
 * registered on the event bus while it is started.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.base.FragmentLazyStatePageAdapter;
import com.zensatro.chinatv.iptv.event.EventTracker;
import com.zensatro.chinatv.iptv.manager.UserSettings;
import com.zensatro.chinatv.iptv.ui.fragment.sub.LiveHistoryListFragment;
import com.zensatro.chinatv.iptv.ui.fragment.sub.VodHistoryListFragment;
import com.zensatro.chinatv.iptv.util.CoreExtKt;
import com.zensatro.chinatv.iptv.util.FullScreenUtils;
import com.zensatro.chinatv.iptv.util.EventBusUtils;
import com.zensatro.chinatv.iptv.widget.DsjTabLayout;
import com.zensatro.chinatv.iptv.widget.FixFlashViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryActivity extends BaseNewActivity {

    private static final String TAG = HistoryActivity.class.getSimpleName();
    /**
     * startTime is taken in initViews and again in every onResume, endTime in onPause.
     */
    private long startTime, endTime;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.tb_layout)
    DsjTabLayout tbLayout;
    @BindView(R.id.view_pager)
    FixFlashViewPager viewPager;

    private FragmentLazyStatePageAdapter pagerAdapter;
    /**
     * One entry per page, also used as the page count: two entries mean on-demand at index 0 and
     * live at index 1, and one entry means live only.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();//tab名字
    /**
     * Set from onPageScrolled and read when edit mode is turned on.
     */
    private int pagePosition = 0;
    /**
     * Page index that edit mode was turned on for.
     */
    private int editPagePosition = 0;
    private VodHistoryListFragment vodFragment;
    private LiveHistoryListFragment liveFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_watch_history;
    }

    @Override
    protected void initData() {
        initFragments();
    }

    @Override
    protected void initViews() {
        FullScreenUtils.setStatusBarColor(this, R.color.color_141414);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#141414"));
        }

        startTime = System.currentTimeMillis();
    }

    private void initFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        vodFragment = new VodHistoryListFragment();
        liveFragment = new LiveHistoryListFragment();
        // Both fragments are always created, so liveFragment is non-null in either layout; when
        // hidden, vodFragment exists but is not paged.
        if (UserSettings.getInstance().isHide()) {
            fragmentList.add(liveFragment);
        } else {
            fragmentList.add(vodFragment);
            fragmentList.add(liveFragment);
            titles.add(getString(R.string.tab_home));
            tabTitles.add(getString(R.string.tab_home));
        }
        titles.add(getString(R.string.live_channel));
        tabTitles.add(getString(R.string.live_channel));

        // The adapter receives titles while the tab strip receives tabTitles; both hold the same
        // strings in page order.
        this.pagerAdapter = new FragmentLazyStatePageAdapter(getSupportFragmentManager(), fragmentList, titles);

        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.d(TAG,"onPageScrolled" + i);
                // onPageScrolled reports the leftmost visible page, so once a swipe settles the
                // value equals the page on screen.
                pagePosition = i;
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The tab strip is built from tabTitles, so its tab count matches the adapter's page
        // count.
        tbLayout.setViewPager(viewPager, tabTitles.toArray(new String[tabTitles.size()]));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer so that each visit counts only the time the screen is in the
        // foreground.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();

        endTime = System.currentTimeMillis();
        try {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("page_name", getString(R.string.play_history));
            // Milliseconds are rounded up to whole seconds: a 1,500 ms visit reports 2, and a
            // 3,000 ms visit reports 3.
            params.put("duration", (int) Math.ceil((float)(endTime - startTime) / 1000.0f));
            // Any exception while building or sending the event is swallowed, so it does not
            // interrupt pausing.
            EventTracker.track("page_view", params);
        } catch (Exception e) {
        }

    }

    /**
     * Sets the top-bar label to cancel while editing and to edit otherwise; onClick reads this
     * text back to decide which way to switch.
     */
    public void updateEditLabel(boolean isEdit){
        if(isEdit){
            tvEdit.setText(getString(R.string.cancel));
        }else{
            tvEdit.setText(getString(R.string.edit));
        }
    }

    @OnClick({R.id.back , R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_edit:
                // The current mode is read from the label text, so label and fragment state must
                // always be changed together through updateEditLabel.
                if(tvEdit.getText().equals(getString(R.string.edit))){
                    // With two pages, index 0 is the on-demand list; with a single page, only the
                    // live list exists, whatever the position.
                    if(tabTitles.size() > 1){
                        if(pagePosition == 0 ){
                            vodFragment.setEditMode(true);
                        }else{
                            liveFragment.setEditMode(true);
                        }
                    }else{
                        liveFragment.setEditMode(true);
                    }

                    // Recorded so that cancel reaches the same fragment even if the user has
                    // swiped to the other page while editing.
                    editPagePosition = pagePosition;
                    updateEditLabel(true);
                }else if(tvEdit.getText().equals(getString(R.string.cancel))){
                    if(tabTitles.size() > 1) {
                        if (editPagePosition == 0) {
                            vodFragment.setEditMode(false);
                        } else {
                            liveFragment.setEditMode(false);
                        }
                    }else{
                        liveFragment.setEditMode(false);
                    }

                    updateEditLabel(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop, so bus events reach this activity only while
        // it is started.
        EventBusUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On API 26 and above, the request code is passed to activityResultInstallApk8 along with
        // this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CoreExtKt.activityResultInstallApk8(this, requestCode);
        }
    }
}
