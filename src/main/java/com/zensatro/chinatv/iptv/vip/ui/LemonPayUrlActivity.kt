/*
 * Shows a purchase screen for one VIP package, creates a payment order for it, turns the returned
 * payment URL into a QR code with a copy button, and then polls the order until it reports
 * success. start() puts the package into the intent, and initViews reads and checks it, then fills
 * in the labels. initData relies on goodsData already being set by initViews. A successful order
 * fills the shared payUrl and orderId fields, reveals the payment views and starts
 * recyclerPayResult, which launches itself again after every response other than success.
 * onDestroy cancels the current polling job.
 */
package com.zensatro.chinatv.iptv.vip.ui

import app.crypto.util.CryptoUtils
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.helper.LazyUtils
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.model.bean.PayRecyclerParam
import com.zensatro.chinatv.iptv.model.bean.VipGoodsData
import com.zensatro.chinatv.iptv.model.bean.VipQrCodeParam
import com.zensatro.chinatv.iptv.net.kt.lemonPayApi
import com.zensatro.chinatv.iptv.net.kt.toBody
import com.zensatro.chinatv.iptv.util.QrCodeUtils
import com.zensatro.chinatv.iptv.util.SystemBarUtil
import com.zensatro.chinatv.iptv.widget.toast.CommonToast
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 柠檬支付链接页面
 */
class LemonPayUrlActivity : BaseNewActivity() {

    private var goodsData: VipGoodsData? = null
    private var paymentJob: Job? = null

    override fun getLayoutResId(): Int = R.layout.activity_lemon_pay_url

    override fun initViews() {
        SystemBarUtil.translucentStatusBar(this)
        SystemBarUtil.setLightStatusBar(this, false)

        // 获取传入的套餐数据
        goodsData = intent?.getSerializableExtra("extra_goods_data") as? VipGoodsData
        // A missing package or an empty pCode closes the screen at once, so every later use of
        // goodsData can assume it is present.
        if (goodsData == null || goodsData?.pCode.isNullOrEmpty()) {
            CommonToast.showToast("套餐信息异常")
            finish()
            return
        }

        // 设置返回按钮点击事件
        backButton.setOnClickListener {
            finish()
        }
        bindGoodsInfo(goodsData!!)
        // 设置复制支付链接按钮点击事件
        copyButton.setOnClickListener {
            // payUrl stays empty until an order returns a link, so taps before that do nothing.
            if (payUrl.isNotEmpty()) {
                copyToClipboard(payUrl)
                CommonToast.showToast("已复制到剪贴板")
            }
        }

    }

    override fun initData() {
        // 创建柠檬支付订单
        createLemonPayOrder(goodsData?.pCode)
    }

    /**
     * 绑定套餐信息
     */
    private fun bindGoodsInfo(goods: VipGoodsData) {
        packageNameView.text = "套餐名称：${goods.pDesc ?: ""}"
        packageDescView.text = "套餐描述：${goods.pDesc ?: ""}"
        // usdPrice is divided by 100.0, so a stored 999 is shown as "$9.99".
        packagePriceView.text = "价格：$${goods.usdPrice / 100.0}"
        packageCountView.text = "数量：${goods.pCount}天"
    }

    /**
     * 创建柠檬支付订单
     */
    private fun createLemonPayOrder(pCode: String?) {
        // This repeats the pCode check from initViews because this method receives the value as a
        // nullable parameter.
        if (pCode.isNullOrEmpty()) {
            CommonToast.showToast("套餐代码为空")
            finish()
            return
        }

        // 显示加载对话框
        showLoading("创建订单中")

        // 创建协程异常处理器
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            // The handler can run on a thread other than the main thread, so the UI work is moved
            // onto Main before the dialog is closed and the screen is finished.
            lifecycleScope.launch(Dispatchers.Main) {
                dismissLoading()
                CommonToast.showToast("创建订单失败，请重试")
                finish()
            }
        }

        lifecycleScope.launch(exceptionHandler) {
            delay(1000)

            // 在后台线程中请求下单接口
            val result = withContext(Dispatchers.Default) {
                // 构建请求参数
                val param = VipQrCodeParam(pCode, CryptoUtils.md5(pCode), 1)

                // 调用柠檬支付下单接口
                lemonPayApi.createQrCodeOrder(param.toBody())
            }

            // 检查结果
            if (result.isSuccess()) {
                val data = result.data
                if (data != null) {
                    // A null orderId or url is stored as an empty string, so the empty check below
                    // covers both an absent link and a blank link.
                    orderId = data.orderId ?: ""
                    payUrl = data.url ?: ""

                    // 关闭加载对话框
                    dismissLoading()

                    // 检查支付链接是否为空
                    if (payUrl.isEmpty()) {
                        CommonToast.showToast("支付链接为空")
                        finish()
                    } else {
                        // 显示支付标题
                        findViewById<TextView>(R.id.tv_payment_title).visibility = View.VISIBLE

                        // 生成并显示二维码
                        val qrCodeBitmap = QrCodeUtils.createQrCode(payUrl)
                        // If QR generation returns null, only the image stays hidden. The copy
                        // button and tips are still shown, so the link can still be used.
                        if (qrCodeBitmap != null) {
                            qrCodeView.visibility = View.VISIBLE
                            qrCodeView.setImageBitmap(qrCodeBitmap)
                        }

                        // 显示复制按钮和提示文本
                        copyButton.visibility = View.VISIBLE
                        tips1View.visibility = View.VISIBLE
                        tips2View.visibility = View.VISIBLE

                        // 开始轮询支付结果
                        recyclerPayResult(orderId)
                    }
                } else {
                    // 关闭加载对话框
                    dismissLoading()

                    CommonToast.showToast("订单信息为空")
                    finish()
                }
            } else {
                // 关闭加载对话框
                dismissLoading()

                CommonToast.showToast("创建订单失败：${result.responseMsg}")
                finish()
            }
        }
    }

    /**
     * 轮询支付结果
     */
    private fun recyclerPayResult(orderId: String?) {
        // With an empty orderId there is nothing to query, so polling never starts.
        if (orderId.isNullOrEmpty()) return

        // 创建协程异常处理器
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        val sign = CryptoUtils.md5(orderId)
        paymentJob?.cancel()
        // Any earlier job is cancelled and replaced, so paymentJob always holds the newest round
        // and onDestroy can stop the chain through this one field. Each round waits 3 seconds
        // before it queries, so the order is checked roughly every 3 seconds plus the time the
        // request takes.
        paymentJob = lifecycleScope.launch(exceptionHandler) {
            delay(3000)

            // 在后台线程中执行网络请求
            withContext(Dispatchers.IO) {
                val param = PayRecyclerParam(orderId, sign)
                lemonPayApi.getPayResult(param.toBody())
            }.let { result ->
                val data = result.data
                // A failed call or a null data field does not stop polling. Both lead to another
                // round through the else branch.
                if (result.isSuccess() && data != null) {
                    // Only the exact string "success" ends polling. Any other result value
                    // schedules the next round.
                    if ("success" == data.result) {
                        CommonToast.showToast("支付成功")
                        // Registered VIP listeners are told to refresh. The 1.5-second delay that
                        // follows keeps the success toast on screen before the activity closes.
                        VipManager.notifyListeners()
                        delay(1500)
                        finish()
                    } else {
                        recyclerPayResult(orderId)
                    }
                } else {
                    // 继续轮询
                    recyclerPayResult(orderId)
                }
            }
        }
    }

    /**
     * 复制文本到剪贴板
     */
    private fun copyToClipboard(text: String) {
        // The label "支付链接" is shown by the system with the clip. The copied content is the raw
        // payment URL.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("支付链接", text)
        clipboard.setPrimaryClip(clip)
    }

    override fun onDestroy() {
        // Cancelling the job ends the recursive polling, and lifecycleScope also stops its
        // coroutines when the activity is destroyed.
        super.onDestroy()
        // 停止支付结果轮询
        paymentJob?.cancel()
    }

    //region 视图

    private val backButton: ImageView by LazyUtils.lazyValue { findViewById(R.id.iv_back) }
    private val qrCodeView: ImageView by LazyUtils.lazyValue { findViewById(R.id.iv_qr_code) }
    private val tips1View: TextView by LazyUtils.lazyValue { findViewById(R.id.tv_tips1) }
    private val tips2View: TextView by LazyUtils.lazyValue { findViewById(R.id.tv_tips2) }
    private val copyButton: TextView by LazyUtils.lazyValue { findViewById(R.id.btn_copy) }
    private val packageNameView: TextView by LazyUtils.lazyValue { findViewById(R.id.tv_package_name) }
    private val packageDescView: TextView by LazyUtils.lazyValue { findViewById(R.id.tv_package_desc) }
    private val packagePriceView: TextView by LazyUtils.lazyValue { findViewById(R.id.tv_package_price) }
    private val packageCountView: TextView by LazyUtils.lazyValue { findViewById(R.id.tv_package_count) }

    //endregion

    private var payUrl: String = ""
    /**
     * Written only by createLemonPayOrder and passed as the argument to recyclerPayResult.
     */
    private var orderId: String = ""

    companion object {
        /**
         * The package is passed as a Serializable extra under "extra_goods_data", the same key
         * that initViews reads back.
         */
        fun start(context: Context, goodsData: VipGoodsData) {
            val intent = Intent(context, LemonPayUrlActivity::class.java)
            intent.putExtra("extra_goods_data", goodsData)
            context.startActivity(intent)
        }
    }
}
