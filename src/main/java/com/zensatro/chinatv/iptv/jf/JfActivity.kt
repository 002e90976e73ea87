/*
 * Runs the points screen: it shows the user's point balance, a list of point-earning tasks and
 * links to the exchange and history screens. initViews wires the clicks and logs a page-view
 * event. initData starts task loading and feeds each emitted list into JfAdapter. onResume
 * re-fetches the balance into jfNum, which the exchange button passes on. Every action that needs
 * an account goes through requireLogin, which opens the email input flow instead when the user is
 * not logged in.
 */
package com.zensatro.chinatv.iptv.jf

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.analytics.EventTracker
import com.zensatro.chinatv.iptv.helper.Selector
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.share.H5ActiveShareActivity
import com.zensatro.chinatv.iptv.ui.activity.HomeActivity
import com.zensatro.chinatv.iptv.ui.activity.WebActivity
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.InputEmailNavigator
import com.zensatro.chinatv.iptv.util.SystemBarUtil
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

class JfActivity : BaseNewActivity() {
    private val viewModel by viewModels<JfViewModule>()

    /**
     * This is read once from the launching intent and is false when the extra or the intent is
     * missing. It is forwarded as "from" to both child screens and picks the points_source label
     * for analytics.
     */
    private val fromDialog by lazy {
        intent?.getBooleanExtra("fromDialog", false) ?: false
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_jf
    }

    /**
     * This holds the last balance delivered by JfTasks.getJfNum in onResume. It stays 0 until the
     * first callback arrives, so tapping exchange before then passes 0.
     */
    private var jfNum = 0

    private val backButton by lazy { findViewById<ImageView>(R.id.back) }

    private val jfTextView by lazy { findViewById<TextView>(R.id.tv_jf) }

    private val jfDetailTextView by lazy { findViewById<TextView>(R.id.tv_jf_detail) }

    private val exchangeTextView by lazy { findViewById<TextView>(R.id.tv_jf_exchange) }

    private val jfRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_jfhd) }

    private val adapter = JfAdapter()

    override fun initViews() {
        backButton.setOnClickListener {
            finish()
        }

        SystemBarUtil.translucentStatusBar(this)
        SystemBarUtil.setLightStatusBar(this, false)

        exchangeTextView.setOnClickListener {
            // On a promote channel the exchange button does nothing at all, not even the login
            // prompt.
            if (ChannelUtils.isPromote()) return@setOnClickListener

            // 检查登录状态
            if (!requireLogin("积分兑换")) return@setOnClickListener

            val intent = Intent(this, JfExchangeActivity::class.java)
            intent.putExtra("from", fromDialog)
            intent.putExtra("jfNum", jfNum)
            startActivity(intent)
        }

        jfDetailTextView.setOnClickListener {

            // 检查登录状态
            if (!requireLogin("积分明细")) return@setOnClickListener

            val intent = Intent(this, JfDetailActivity::class.java)
            intent.putExtra("from", fromDialog)
            startActivity(intent)
        }

        jfRecyclerView.adapter = adapter
        // Every task tap first logs points_click with the task title, or an empty string if the
        // title is null. It then branches on mobileRedirectType. Type 5 opens mobileRedirectUrl in
        // WebActivity after the login check. Values outside 1 to 5 only log the event.
        adapter.setTaskClickListener {
            val pot = HashMap<String, String>();
            pot["points_button"] = it.title ?: ""
            EventTracker.trackEvent("points_click", pot)
            when (it.mobileRedirectType) {
                1 -> {
                    // 检查登录状态
                    if (!requireLogin("积分兑换")) return@setTaskClickListener
                    // For type 1, a logged-in user only sees a toast; a user who is not logged in
                    // is sent to the login flow.
                    CommonToast.showToast("您已登录");
                }
                2 -> {
                    // 检查登录状态
                    if (!requireLogin("分享点播")) return@setTaskClickListener

                    // 跳转到首页
                    val homeIntent = Intent(this, HomeActivity::class.java).apply {
                        // Types 2 and 3 both open HomeActivity and differ only in the
                        // intent_key_go_home value: 0 here, 1 for type 3.
                        putExtra("intent_key_go_home", 0)
                    }
                    startActivity(homeIntent)
                }
                3 -> {
                    // 检查登录状态
                    if (!requireLogin("分享直播")) return@setTaskClickListener

                    // 跳转到首页
                    val homeIntent = Intent(this, HomeActivity::class.java).apply {
                        putExtra("intent_key_go_home", 1)
                    }
                    startActivity(homeIntent)
                }
                // H5跳转
                4 -> {
                    // 检查登录状态
                    if (!requireLogin("H5活动分享")) return@setTaskClickListener

                    // Type 4 reads tvRedirectUrl rather than mobileRedirectUrl. A null or empty
                    // link shows a toast and stops.
                    it.tvRedirectUrl.let { link ->
                        // 检查链接是否有效
                        if (link.isNullOrEmpty()) {
                            CommonToast.showToast("分享链接无效")
                            return@setTaskClickListener
                        }

                        // 启动H5活动分享页
                        val intent = Intent(this, H5ActiveShareActivity::class.java).apply {
                            putExtra("link", link)
                        }
                        startActivity(intent)
                    }
                }
                // 外部链接
                5 -> {
                    // 检查登录状态
                    if (!requireLogin("外部链接")) return@setTaskClickListener

                    // 使用WebActivity加载外部链接
                    WebActivity.start(this,it.mobileRedirectUrl,it.title)


                }
            }
        }
        val pot = HashMap<String, String>();
        pot["points_source"] =
            Selector.select(fromDialog, "积分兑换弹窗", "我的页面") ?: "我的页面"
        pot["points_page_name"] = "获取积分"
        EventTracker.trackEvent("points_page", pot)
    }

    override fun initData() {
        viewModel.loadTasks()
        // The list is observed with this activity as the lifecycle owner, so each list it emits
        // replaces the adapter contents.
        viewModel.taskList().observe(this) {
            adapter.setList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The balance is fetched on every resume, so it updates after returning from the exchange
        // screen. The UI update runs in a block that starts only once the lifecycle is at least
        // STARTED.
        JfTasks.getJfNum {
            lifecycleScope.launchWhenStarted {
                jfNum = it
                jfTextView.text = it.toString()
            }
        }
    }

    /**
     * 登录状态检查方法，未登录跳转到登录页
     * @return true表示已登录，false表示未登录
     */
    private fun requireLogin( fromPot: String): Boolean {
        // A logged-in user passes at once. Otherwise the email input opens, tagged with the
        // caller's label, and false tells the caller to stop.
        if (UserSettings.getInstance().isLoggedIn()) {
            return true
        }
        InputEmailNavigator.openInputEmail("积分", fromPot,this)
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // VipManager listeners are notified every time this activity is destroyed, including
        // recreation on configuration change.
        VipManager.notifyListeners()
    }
}
