/*
 * Static page with a back button: initViews sets dark status and navigation bar colours and wires
 * back to finish, while initData loads nothing.
 */
package com.zensatro.chinatv.iptv.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.ImageView

import com.mob.app.streamflixtv.brave.retreat.R as AppR
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.util.FullScreenUtils
import com.zensatro.chinatv.iptv.util.EventBusUtils

/**
 * 频道组
 */
class SelfBuildChannelMeanActivity : BaseNewActivity(){


    override fun getLayoutResId(): Int {
        return AppR.layout.activity_self_build_mean
    }

    override fun initData() {

    }

    override fun initViews() {
        FullScreenUtils.setStatusBarColor(this, AppR.color.color_141414);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Setting the navigation bar colour needs API 21 or higher, hence the version check.
            window.navigationBarColor = Color.parseColor("#141414")
        }
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }

    override fun onPageParams(bundle: Bundle) {
        super.onPageParams(bundle)
    }


    override fun onStart() {
        super.onStart()
        // Bus registration is paired with the unregister in onStop, so it is active only while the
        // page is started.
        EventBusUtils.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
    }
}
