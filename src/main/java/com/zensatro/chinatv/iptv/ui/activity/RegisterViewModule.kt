package com.zensatro.chinatv.iptv.ui.activity

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensatro.chinatv.iptv.model.bean.LoginData
import com.zensatro.chinatv.iptv.model.bean.RegisterParams
import com.zensatro.chinatv.iptv.net.RequestHeaders
import com.zensatro.chinatv.iptv.net.kt.newApi
import com.zensatro.chinatv.iptv.net.kt.request
import com.zensatro.chinatv.iptv.net.kt.toBody
import com.zensatro.chinatv.iptv.util.AesUtil
import com.zensatro.chinatv.iptv.util.HtProtectHelper

/**
 * Registers an e-mail with the code the server sent: the password goes AES-encrypted as in
 * ResetPasswordActivity, with the protection token. The session arrives in loginData, a failure's
 * message in errorMessage.
 */
class RegisterViewModule(application: Application) : AndroidViewModel(application) {

    private val loginDataLive = MutableLiveData<LoginData>()

    private val errorMessageLive = MutableLiveData<String>()

    val loginData: LiveData<LoginData> get() = loginDataLive

    val errorMessage: LiveData<String> get() = errorMessageLive

    fun register(password: String, code: String, email: String) {
        HtProtectHelper.requestToken { token ->
            val params = RegisterParams(AesUtil.encrypt(password, "YOUR_AES_KEY_16B"), email, code, token)
            request({ newApi.register(RequestHeaders.buildHeaders(getApplication()), params.toBody()) },
                { loginDataLive.value = it },
                { _, msg -> errorMessageLive.value = msg ?: "注册失败" })
        }
    }
}
