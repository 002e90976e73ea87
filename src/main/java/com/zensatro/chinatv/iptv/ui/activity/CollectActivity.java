/*
 * Sets a title and a back button, then adds the fragment once the views exist; initData has no
 * work to do.
 */
package com.zensatro.chinatv.iptv.ui.activity;

import android.widget.TextView;

import com.mob.app.streamflixtv.brave.retreat.R;
import com.zensatro.chinatv.iptv.base.BaseNewActivity;
import com.zensatro.chinatv.iptv.ui.fragment.WatchListFragment;

/**
 * 我的收藏: hosts WatchListFragment, the VOD and live favourites tabs.
 */
public class CollectActivity extends BaseNewActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.my_collect);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved,
        // but the transaction can then be lost when the activity is restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_container, new WatchListFragment())
                .commitAllowingStateLoss();
    }

    /**
     * Left empty: all setup happens in initViews.
     */
    @Override
    protected void initData() {
    }
}
