/*
 * Shows the list of point records. initViews wires the back button, attaches JfDetailAdapter and
 * sends a page-view event labelled by where the screen was opened from. initData asks JfViewModule
 * to load the records and observes them, showing the empty-state group for an empty list and
 * otherwise hiding it and handing the rows to the adapter.
 */
package com.zensatro.chinatv.iptv.jf

import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.analytics.EventTracker
import com.zensatro.chinatv.iptv.helper.select
import com.zensatro.chinatv.iptv.helper.setVisible
import com.zensatro.chinatv.iptv.helper.unsafeLazy
import com.zensatro.chinatv.iptv.util.SystemBarUtil

class JfDetailActivity : BaseNewActivity() {
    override fun getLayoutResId() = R.layout.activity_jf_detail

    /**
     * Reads the "from" extra, which is false when the extra or the intent is missing; it only
     * picks the source label in the analytics event.
     */
    private val fromIntent by unsafeLazy {
        (intent?.getBooleanExtra("from", false)) ?: false
    }

    private val viewModel by viewModels<JfViewModule>()

    private val back by unsafeLazy { findViewById<ImageView>(R.id.back) }
    private val rv by unsafeLazy { findViewById<RecyclerView>(R.id.rv_jfmx) }
    private val emptyView by unsafeLazy { findViewById<Group>(R.id.empty_view) }
    private val adapter = JfDetailAdapter()
    override fun initViews() {
        SystemBarUtil.translucentStatusBar(this)
        SystemBarUtil.setLightStatusBar(this, false)
        back.setOnClickListener { finish() }
        rv.adapter = adapter
        // If select yields null, the source falls back to the 我的页面 label.
        EventTracker.trackEvent("points_page", hashMapOf(
            "points_source" to
                    (fromIntent.select( "积分兑换弹窗", "我的页面") ?: "我的页面"),
            "points_page_name" to "积分明细"
        ))
    }

    override fun initData() {
        // Loading before observing is fine, because LiveData hands its latest value to an observer
        // added later.
        viewModel.loadDetails()
        viewModel.details.observe(this) {
            if (it.isEmpty()) {
                emptyView.setVisible(true)
            } else {
                emptyView.setVisible(false)
                adapter.setList(it)
            }
        }
    }
}
