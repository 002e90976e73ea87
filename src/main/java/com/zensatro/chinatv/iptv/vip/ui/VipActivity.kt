/*
 * Shows the VIP purchase screen: it loads the product list, the payment methods and the rights
 * list, then turns a tap on the open button into either a redirect page or a created order. A
 * created order opens a payment web page with the pay way and user token appended to its URL. When
 * the user comes back to the screen, the account's VIP expiry is fetched again. A later expiry
 * than the one captured at start counts as a successful payment and closes the screen. On destroy,
 * an analytics event records the selected package, payment type, order result and payment result.
 */
package com.zensatro.chinatv.iptv.vip.ui

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.analytics.EventTracker
import com.zensatro.chinatv.iptv.ext.lazyValue
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.manager2.VipGoodsHolder
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.model.bean.UserInfo
import com.zensatro.chinatv.iptv.model.bean.VipGoodsData
import com.zensatro.chinatv.iptv.model.bean.VipQrCodeParam
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback
import app.crypto.util.CryptoUtils
import com.zensatro.chinatv.iptv.net.kt.newApi
import com.zensatro.chinatv.iptv.net.kt.toBody
import com.zensatro.chinatv.iptv.ui.activity.H5PayActivity
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.InputEmailNavigator
import com.zensatro.chinatv.iptv.util.SystemBarUtil
import com.zensatro.chinatv.iptv.widget.toast.CommonToast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipActivity : BaseNewActivity() {
    /**
     * Source fields come from the launching intent and are empty when the extra is missing; they
     * are used only in the quit analytics event.
     */
    private val resourceName by lazyValue {
        intent?.getStringExtra("resource_name") ?: ""
    }
    private val resourceId by lazyValue {
        intent?.getStringExtra("resource_id") ?: ""
    }

    private val backButton by lazyValue { findViewById<ImageView>(R.id.iv_back) }
    private val vipRecyclerView by lazyValue { findViewById<RecyclerView>(R.id.vip_rv) }
    private val payTypeRecyclerView by lazyValue { findViewById<RecyclerView>(R.id.pay_type_rv) }
    private val rightsRecyclerView by lazyValue { findViewById<RecyclerView>(R.id.rights_rv) }

    private val openButton by lazyValue { findViewById<TextView>(R.id.btn_open) }

    private val payTypeTitle by lazyValue { findViewById<TextView>(R.id.tv_pay_type_title) }

    private val goodsAdapter = VipGoodsAdapter()
    private val payTypeAdapter = VipPayTypeAdapter()
    private val rightsAdapter = VipRightsAdapter()

    /**
     * Set only by refreshVipStatus when the expiry has grown, and reported as pay_status on quit.
     */
    private var paySuccess = false
    private var orderSuccess = false
    private var goodsData: VipGoodsData? = null
    /**
     * Marks that the login flow was opened from the open button, so the next status refresh after
     * returning is not read as a payment.
     */
    private var loginPending = false
    /**
     * Expiry captured in initViews as the baseline for detecting payment; -1 means no baseline and
     * disables detection.
     */
    private var previousExpireTime = -1L

    private var orderId = ""
    private var errorInfo = ""
    private var showPayTypeList = false  // selects the order API when pay way code > 3

    /**
     * True only when the server offers an enabled type 2 pay entry; the open button then skips
     * order creation entirely.
     */
    private var lemonPay = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_open_vip
    }

    override fun initViews() {
        SystemBarUtil.translucentStatusBar(this)
        SystemBarUtil.setLightStatusBar(this, false)
        backButton.setOnClickListener { finish() }

        vipRecyclerView.adapter = goodsAdapter
        payTypeRecyclerView.adapter = payTypeAdapter
        rightsRecyclerView.adapter = rightsAdapter

        // Promote channels show the redeem wording; all others show the open wording.
        openButton.text = if (ChannelUtils.isPromote()) {
            "兑换VIP"
        } else {
            "开通VIP"
        }
        openButton.setOnClickListener {
            // A logged-out user is sent to email input instead of ordering; the selection is not
            // kept.
            if (!UserSettings.getInstance().isLoggedIn) {
                loginPending = true
                InputEmailNavigator.openInputEmail("VIP", "开通按钮", this)
                return@setOnClickListener
            }
            goodsData = goodsAdapter.getSelectedItem()
            if (goodsData == null) {
                CommonToast.showToast("订单异常")
                return@setOnClickListener
            }
            
            if(lemonPay){
                LemonPayUrlActivity.start(this, goodsData!!)
            }else{
                // Read at tap time from the current selection: code 4 sends the order to
                // createCoolsOrder, while code 2 uses createQrCodePayment.
                showPayTypeList = payTypeAdapter.getPayTypeCode() > 3
                createOrder(goodsData!!.pCode)
            }
        }

        // Taken before any purchase on this screen so refreshVipStatus can compare against it.
        previousExpireTime = VipManager.expireTime
    }

    override fun initData() {
        // The three loads run independently; goods and pay types each start their own coroutine
        // and may finish in any order.
        loadGoods()
        loadPayTypes()
        rightsAdapter.loadRights()
    }

    private fun loadPayTypes() {
        lifecycleScope.launch {
            try {
                val res = withContext(Dispatchers.IO) { newApi.getPayTypes() }
                if (res.isSuccess()) {
                    if (res.responseData == null) {
                        CommonToast.showToast("加载支付方式失败: data is null")
                        payTypeAdapter.setDefaultPayTypes()
                        return@launch
                    }

                    val responseData = res.responseData!!

                    // Every path that cannot produce a usable pay list falls back to the adapter
                    // defaults, and lemonPay keeps its initial false.
                    if(responseData.payTypes.isNullOrEmpty()) {
                        payTypeAdapter.setDefaultPayTypes()
                        return@launch
                    }

                    // An enabled type 2 entry wins over an enabled type 1 entry; for example, a
                    // disabled type 2 with an enabled type 1 selects type 1.
                    val type2 = responseData.payTypes.firstOrNull { it.type == 2 && it.status == 1 }
                    val type1 = responseData.payTypes.firstOrNull { it.type == 1 && it.status == 1 }
                    val payWaysData = type2 ?: type1
                    if(payWaysData == null || payWaysData.status != 1 || payWaysData.payWays.isNullOrEmpty()) {
                        payTypeAdapter.setDefaultPayTypes()
                        return@launch
                    }
                    // For type 2 the methods are shown for information only, with selection
                    // disabled; for type 1 the user picks one.
                    if(payWaysData.type == 2){
                        lemonPay = true
                        payTypeAdapter.setSelectionEnabled(false)
                        payTypeTitle.text = "支持以下支付方式"
                        payTypeAdapter.setPayWays(payWaysData.payWays, false)
                    }else{
                        lemonPay = false
                        payTypeAdapter.setSelectionEnabled(true)
                        payTypeTitle.text = "支付方式"
                        payTypeAdapter.setPayWays(payWaysData.payWays, true)
                    }
                } else {
                    CommonToast.showToast("加载支付方式失败: ${res.responseMsg}")
                    // 如果加载失败，回退到默认支付方式
                    payTypeAdapter.setDefaultPayTypes()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CommonToast.showToast("加载支付方式失败: ${e.message}")
                // 如果加载失败，回退到默认支付方式
                payTypeAdapter.setDefaultPayTypes()
            }
        }
    }

    private fun loadGoods() {
        // Goods are cached in VipGoodsHolder, so a reopened screen reuses them without a request.
        if (VipGoodsHolder.getGoods().isNotEmpty()) {
            goodsAdapter.setList(VipGoodsHolder.getGoods())
            return
        }
        lifecycleScope.launch {
            try {
                // 在IO线程执行网络请求
                val res = withContext(Dispatchers.IO) { newApi.getGoods() }
                if (res.isSuccess()) {
                    if (res.responseData == null) {
                        CommonToast.showToast("data is null")
                        return@launch
                    }

                    val goodsBean = res.responseData!!
                    if (goodsBean.products.isNullOrEmpty()) {
                        CommonToast.showToast("goods null")
                        // With no products there is nothing to buy, so the screen closes.
                        finish()
                    } else {
                        // The products are appended to the shared holder list, which is empty here
                        // because of the early return above.
                        VipGoodsHolder.getGoods().addAll(goodsBean.products)
                        goodsAdapter.setList(VipGoodsHolder.getGoods())
                    }

                } else {
                    CommonToast.showToast(res.responseMsg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CommonToast.showToast(e.message)
            }
        }
    }

    private fun createOrder(code: String?) {
        // A missing product code ends quietly, leaving no loading dialog shown.
        if (code.isNullOrEmpty()) {
            return
        }

        showLoading("创建订单中")

        // Any exception thrown in the order coroutine ends up here, and the failure UI is posted
        // to the main thread.
        val ex = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            // 确保在主线程更新UI
            lifecycleScope.launch(Dispatchers.Main) {
                showOrderFailure()
            }
        }

        lifecycleScope.launch(ex) {
            // The loading dialog stays up at least this long before the request is sent.
            delay(1000)
            val response = withContext(Dispatchers.Default) {
                // The pay way is read when the request is built, not when the button was tapped.
                val payWay = payTypeAdapter.getPayTypeCode()
                // The request token is the MD5 of the product code.
                val token = CryptoUtils.md5(code)
                val requestBody = VipQrCodeParam(code, token, payWay).toBody()

                // 根据showPayTypeList决定使用哪个API
                if (showPayTypeList) {
                    newApi.createCoolsOrder(requestBody)
                } else {
                    newApi.createQrCodePayment(requestBody)
                }
            }

            if (response.isSuccess()) {
                val orderInfo = response.data
                if (orderInfo == null) {
                    errorInfo = "orderInfo is null time=${System.currentTimeMillis()}"
                    orderSuccess = false
                    orderId = ""
                    showOrderFailure()
                } else {
                    orderSuccess = true
                    // Kept for the order_id field of the quit event.
                    orderId = orderInfo.orderId ?: ""
                    dismissLoading()
                    openPayPage(orderInfo.url, orderInfo.orderId)
                }
            } else {
                showOrderFailure()
            }
        }
    }

    /**
     * Both the URL and the order ID must be present, or only a toast is shown and no page opens.
     */
    private fun openPayPage(url: String?, orderId: String?) {
        if (url.isNullOrEmpty()) {
            CommonToast.showToast("订单链接为空")
            return
        }
        if(orderId.isNullOrEmpty()) {
            CommonToast.showToast("orderId为空")
            return
        }
        
        // 构建包含token参数的URL
        val tokenParam = "token=${UserSettings.getInstance().getToken()}"
        val payWayParam = "pay_way=${payTypeAdapter.getPayTypeCode()}"
        // For example, with pay way 2, "p?a=1" becomes "p?a=1&pay_way=2&token=T", and "p" becomes
        // "p?pay_way=2&token=T".
        val lastStr = "$payWayParam&$tokenParam"
        val finalUrl = if (url.contains("?")) {
            "$url&$lastStr"
        } else {
            "$url?$lastStr"
        }
        
        // 根据支付方式跳转到不同的页面
        if (payTypeAdapter.getPayTypeCode() == 1) {
            val intent = Intent(this, WechatPayActivity::class.java)
            intent.putExtra("url", finalUrl)
            startActivity(intent)
        } else {
            H5PayActivity.start(this, finalUrl, orderId)
        }
    }

    private var firstResume = true
    override fun onResume() {
        super.onResume()
        // The first resume follows creation, so status is refreshed only when returning from
        // another screen, such as login or a pay page.
        if (firstResume) {
            firstResume = false
            return
        }
        refreshVipStatus()
    }

    private fun refreshVipStatus() {
        if (!UserSettings.getInstance().isLoggedIn) {
            return
        }

        ApiRepository.getInstance().getUserInfo(object : ResultCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?) {
                if (data == null) {
                    return
                }
                val expireTime = data.getExpireTime()
                val currTime = data.getCurrTime()
                VipManager.expireTime = data.getExpireTime()
                VipManager.serverTime = data.getCurrTime()
                // VIP is active when the expiry is later than the server's current time, not the
                // device clock.
                VipManager.setVip(expireTime > currTime)

                if (loginPending) {
                    loginPending = false
                    return
                }

                // For example, a baseline of 1000 and a fetched expiry of 5000 count as a payment;
                // an equal or earlier expiry does not.
                if (previousExpireTime != -1L && previousExpireTime < VipManager.expireTime) {
                    paySuccess = true
                    CommonToast.showToast("支付成功")
                    delayFinish()
                }
            }

            // Failures are ignored; the screen keeps its current state until the next resume.
            override fun onFailure(errCode: Int, errMsg: String) {
            }
        })
    }

    private fun delayFinish() {
        lifecycleScope.launch {
            // The delay leaves the success toast visible; it runs in lifecycleScope, so it is
            // cancelled if the activity is destroyed first.
            delay(1500)
            finish()
        }
    }

    private fun showOrderFailure() {
        dismissLoading()
        CommonToast.showToast("创建订单失败，请重试")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The quit event is sent on every destroy, whether or not an order was made.
        reportQuit()
        // Listeners are told of the VIP state the activity may have updated in refreshVipStatus.
        VipManager.notifyListeners()
    }

    private fun reportQuit(error: String? = "") {
        // Code 3 and any unknown code are reported as PayPal.
        val payType = when (payTypeAdapter.getPayTypeCode()) {
            1 -> "微信"
            2 -> "支付宝"
            4 -> "boost"
            5 -> "touchNGo"
            6 -> "grabPay"
            else -> "PayPal"
        }

        val params = HashMap<String, String>()
        // Falls back to a "no package selected" label when the button was never used with a
        // selection.
        params["package_type"] = goodsData?.pDesc ?: "未选择套餐下单"
        params["payment_type"] = payType
        params["order_status"] = if (orderSuccess) "成功" else "失败"
        params["pay_status"] = if (paySuccess) "成功" else "失败"
        params["sources_id"] = resourceId
        params["sources_name"] = resourceName
        params["order_id"] = orderId ?: ""
        // The only call here passes no argument, so error_msg is empty.
        params["error_msg"] = error ?: ""

        // Sent as the text "true" or "false".
        params["user_type"] = VipManager.isVipActive().toString()
        EventTracker.trackEvent("vip_quit", params)

    }

    companion object {
    }
}
