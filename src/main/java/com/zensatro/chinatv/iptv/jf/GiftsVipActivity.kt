package com.zensatro.chinatv.iptv.jf

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.model.bean.RegisterJfDetail
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

/**
 * New user's gift: shows the points and VIP days the server reports for the registration gift.
 * Receiving it asks the server to exchange the gift (its exchangeId); only the server's answer
 * decides, and the user info is then read again.
 */
class GiftsVipActivity : BaseNewActivity() {

    companion object {
        fun start(context: Context, detail: RegisterJfDetail) {
            val intent = Intent(context, GiftsVipActivity::class.java)
            intent.putExtra("exchangeId", detail.exchangeId)
            intent.putExtra("exchangePoint", detail.exchangePoint)
            intent.putExtra("exchangeDuration", detail.exchangeDuration)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<JfViewModule>()

    override fun getLayoutResId() = R.layout.activity_gifts_vip

    override fun initViews() {
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        val points = intent.getIntExtra("exchangePoint", 0)
        val days = intent.getIntExtra("exchangeDuration", 0)
        findViewById<TextView>(R.id.tv_gift_desc).text = "注册赠送${points}积分"
        findViewById<TextView>(R.id.tv_vip_days).text = "可兑换${days}天VIP"
        findViewById<Button>(R.id.btn_receive).setOnClickListener {
            viewModel.exchange(intent.getLongExtra("exchangeId", 0L))
        }
    }

    override fun initData() {
        viewModel.exchangeResult.observe(this) {
            if (it.isEmpty()) {
                CommonToast.showToast("领取成功")
                VipManager.refreshUserInfo()
                finish()
            } else {
                CommonToast.showToast(it)
            }
        }
    }
}
