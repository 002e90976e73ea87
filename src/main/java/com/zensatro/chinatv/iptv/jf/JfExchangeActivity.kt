/*
 * Runs the points exchange screen. The starting balance comes from the "jfNum" extra, and
 * JfViewModule supplies both the list of offers and the result of each exchange. A click on an
 * offer stores it in selectedDetail and asks the view model to exchange its id. When
 * exchangeResult arrives, empty text counts as success: the shown balance drops by the offer's
 * points, an event is tracked, a success dialog opens and VipManager refreshes user info. Any
 * other text is tracked as a failure and shown as a toast. Either way selectedDetail is cleared,
 * so the next click is accepted.
 */
package com.zensatro.chinatv.iptv.jf

import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.analytics.EventTracker
import com.zensatro.chinatv.iptv.helper.choose
import com.zensatro.chinatv.iptv.helper.select
import com.zensatro.chinatv.iptv.helper.unsafeLazy
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.model.bean.JfExchangeDetail
import com.zensatro.chinatv.iptv.util.SystemBarUtil
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

class JfExchangeActivity : BaseNewActivity() {
    override fun getLayoutResId() = R.layout.activity_jf_exchange

    private val fromIntent by unsafeLazy {
        (intent?.getBooleanExtra("from", false)) ?: false
    }

    /**
     * Starts the shown balance at 0 when the extra is absent.
     */
    private val jfNum by unsafeLazy {
        intent?.getIntExtra("jfNum", 0) ?: 0
    }

    private val viewModel by viewModels<JfViewModule>()
    private val back by unsafeLazy { findViewById<ImageView>(R.id.back) }
    private val tvJf by unsafeLazy { findViewById<TextView>(R.id.tv_jf) }
    private val rv by unsafeLazy { findViewById<RecyclerView>(R.id.rv_jfdh) }
    private val adapter = JfExchangeAdapter()

    /**
     * Holds the last item clicked so the result observer can subtract its points and report its
     * duration. Further clicks are ignored until that result arrives.
     */
    private var selectedDetail: JfExchangeDetail? = null
    override fun initViews() {
        tvJf.text = jfNum.toString()
        back.setOnClickListener { finish() }
        SystemBarUtil.translucentStatusBar(this)
        SystemBarUtil.setLightStatusBar(this, false)
        rv.adapter = adapter
        adapter.setOnExchangeClickListener {
            showSuccessDialog()
        }
        adapter.setOnExchangeClickListener {
            if (selectedDetail != null) return@setOnExchangeClickListener
            selectedDetail = it
            // The reply is not returned here; it arrives through exchangeResult, which is observed
            // in initData.
            viewModel.exchange(it.id)
        }
        EventTracker.trackEvent("points_page", hashMapOf(
            "points_source" to
                    (fromIntent.select( "积分兑换弹窗", "我的页面") ?: "我的页面"),
            "points_page_name" to "积分兑换"
        ))
    }

    private fun showSuccessDialog() {
        val dialog = ExchangeSuccessDialog()
        dialog.showSelf(supportFragmentManager, "ExchangeSuccessDialog")
    }

    override fun initData() {
        viewModel.loadList()
        viewModel.exchangeList.observe(this) { adapter.setList(it) }
        viewModel.exchangeResult.observe(this) {
            if (it.isEmpty()) {
                selectedDetail?.let { detail ->
                    tvJf.text = (tvJf.text.toString().toInt() - detail.points).toString()
                }
                trackExchange(selectedDetail, true)
                showSuccessDialog()
                // Asks VipManager to reload user info, but only after a successful exchange.
                VipManager.refreshUserInfo()
            } else {
                trackExchange(selectedDetail, false)
                CommonToast.showToast(it)
            }
            // Cleared on both branches, so a failed exchange does not block later clicks.
            selectedDetail = null
        }
    }

    /**
     * The duration is reported as 0 when no item was held, and choose picks the 成功 or 失败 label
     * from success.
     */
    private fun trackExchange(detail: JfExchangeDetail?, success: Boolean) {
        EventTracker.trackEvent("exchange_click", hashMapOf(
            "exchange_time" to
                    "${detail?.duration ?: 0}",
            "exchange_status" to
                    success.choose("成功", "失败")
        ))
    }
}
