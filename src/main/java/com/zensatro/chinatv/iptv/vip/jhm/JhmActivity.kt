/*
 * Runs a screen where the user types a 12-character redemption code split across three input
 * fields, sends it to the server and shows the result. Text watchers and key listeners move focus
 * forward and back between the fields. The confirm button calls submitCode, which checks the
 * length and hands the joined code to exchange. exchange runs the request in lifecycleScope, then
 * either clears the fields and shows an error, or refreshes VIP info and shows the success panel.
 * trackExchange sends an analytics event for each outcome, including thrown exceptions.
 */
package com.zensatro.chinatv.iptv.vip.jhm

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.mob.app.streamflixtv.brave.retreat.R
import com.zensatro.chinatv.iptv.base.BaseNewActivity
import com.zensatro.chinatv.iptv.event.analytics.EventTracker
import com.zensatro.chinatv.iptv.helper.Selector
import com.zensatro.chinatv.iptv.helper.setVisible
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.manager2.VipManager
import com.zensatro.chinatv.iptv.net.kt.newApi
import com.zensatro.chinatv.iptv.net.kt.toBody
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.SystemBarUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JhmActivity : BaseNewActivity() {

    /**
     * Each view is looked up on first access, so these fields are read only after the layout from
     * getLayoutResId is in place.
     */
    private val backView by lazy { findViewById<ImageView>(R.id.back) }
    private val edit1 by lazy { findViewById<EditText>(R.id.edit1) }
    private val edit2 by lazy { findViewById<EditText>(R.id.edit2) }
    private val edit3 by lazy { findViewById<EditText>(R.id.edit3) }
    private val errorText by lazy { findViewById<TextView>(R.id.tv_error) }
    private val sureButton by lazy { findViewById<TextView>(R.id.btn_sure) }
    private val exchangeSureButton by lazy { findViewById<TextView>(R.id.exchange_sure) }
    private val successView by lazy { findViewById<ConstraintLayout>(R.id.success_view) }
    private val vipTimeText by lazy { findViewById<TextView>(R.id.tv_vip_time) }
    private val versionInfoText by lazy { findViewById<TextView>(R.id.tv_version_info) }

    override fun getLayoutResId(): Int {
        return R.layout.activity_jhm
    }

    override fun initViews() {
        SystemBarUtil.translucentStatusBar(this)
        SystemBarUtil.setLightStatusBar(this, false)
        backView.setOnClickListener { finish() }
        exchangeSureButton.setOnClickListener { finish() }
        sureButton.setOnClickListener { submitCode() }
        // The version label is shown only for the promote channel and hidden for every other
        // build.
        if (ChannelUtils.isPromote()) {
            versionInfoText.text = "版本号：v3.3.2"
            versionInfoText.setVisible(true)
        } else {
            versionInfoText.setVisible(false)
        }
        edit1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Any edit clears the previous error. Focus moves to the next field only when the
            // length is exactly 4, so a field that jumps from 3 to 5 characters stays focused.
            override fun afterTextChanged(s: Editable?) {
                errorText.text = ""
                if (s?.length == 4) {
                    edit2.requestFocus()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        edit2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                errorText.text = ""
                if (s?.length == 4) {
                    edit3.requestFocus()
                }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        edit3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The last field has nowhere to advance, so it only clears the error.
            override fun afterTextChanged(s: Editable?) {
                errorText.text = ""
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Pressing delete in an empty field moves focus back to the previous field
        edit3.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                val edit3Content = edit3.text.trim().toString()
                if (edit3Content.isEmpty()) {
                    edit2.requestFocus()
                    true
                } else false
            } else false
        }

        // edit1 gets no key listener because there is no earlier field to return to.
        edit2.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                val edit2Content = edit2.text.trim().toString()
                if (edit2Content.isEmpty()) {
                    edit1.requestFocus()
                    true
                } else false
            } else false
        }
    }

    /**
     * Left empty because all setup happens in initViews.
     */
    override fun initData() {

    }

    private fun submitCode() {
        val edit1Content = edit1.text.trim().toString()
        val edit2Content = edit2.text.trim().toString()
        val edit3Content = edit3.text.trim().toString()
        val inputCode = edit1Content + edit2Content + edit3Content
        // Each field is trimmed before joining, so "ABCD" + "EFGH" + "IJ" gives 10 characters and
        // shows the error. Only a too-short code is rejected here; longer input is passed on
        // unchanged.
        if (inputCode.length < 12) {
            errorText.text = "请输入12位完整验证码"
            return
        }

        exchange(inputCode)
    }

    private fun exchange(code: String) {
        // The code is placed into the JSON text by string interpolation, so it is sent exactly as
        // typed.
        val body = """{"code":"$code"}""".toBody()
        // Catches anything thrown inside the coroutine, such as a failed network call, and records
        // it with a fixed error label and 0 days.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
            trackExchange("接口异常", code, 0)
            displayExchangeFailure()
        }
        lifecycleScope.launch(coroutineExceptionHandler) {
            // The request runs on IO. Execution then resumes on lifecycleScope's main dispatcher
            // to update views.
            val response = withContext(Dispatchers.IO) {
                newApi.exchangeCode(body)
            }
            // Failure means either isSuccess() is false or the server code is not 0. The fields
            // are cleared and focus returns to the first one so a new code can be typed.
            if (!response.isSuccess() || response.code != 0) {
                trackExchange(response.msg, code, 0)
                edit1.setText("")
                edit2.setText("")
                edit3.setText("")
                edit1.requestFocus()
                displayExchangeFailure(response.msg)
                return@launch
            }
            // User info is refreshed before tracking, so the isVip value in the event is read
            // after this call.
            VipManager.refreshUserInfo()
            withContext(Dispatchers.Main) {
                trackExchange(null, code, response.data)
                showSuccess(response.data)
            }
        }
    }

    /**
     * The day count defaults to 0 when data is null, so 30 gives "30天" and null gives "0天".
     * success is "true" only when error is null or empty.
     */
    private fun trackExchange(error: String?, code: String, data: Int?) {
        val trackData = hashMapOf<String, String>()
        trackData["error_msg"] = error ?: ""
        trackData["success"] = (error.isNullOrEmpty()).toString()
        trackData["code"] = code
        trackData["day"] = "${data ?: 0}天"
        trackData["isVip"] = VipManager.isVipActive().toString()
        trackData["email"] = UserSettings.getInstance().email
        EventTracker.trackEvent("exchange_jhm", trackData)
    }

    /**
     * The default "" lets the exception handler call this with no message. A null or empty msg
     * shows the built-in fallback text; otherwise the server's message is shown.
     */
    fun displayExchangeFailure(msg: String? = "") {
        lifecycleScope.launch(Dispatchers.Main) {
            errorText.text =
                Selector.choose(msg == null || msg.isEmpty(), "兑换失败，请输入正确的兑换码后重试", msg)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSuccess(date: Int?) {
        // The response can arrive after the activity is destroyed, so no views are touched in that
        // case.
        if (isDestroyed) {
            return
        }
        successView.setVisible(true)
        // A null day count gives a message without a number of days.
        vipTimeText.text =
            if (date == null) "恭喜您成功兑换会员" else "恭喜您成功兑换${date}天会员"
    }
}
