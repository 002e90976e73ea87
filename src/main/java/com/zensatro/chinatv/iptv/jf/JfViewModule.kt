/*
 * Each list loader sends one jfApi call through the shared request helper and posts the result
 * into its LiveData. exchange runs its call by hand so that both server refusals and thrown errors
 * end up as a message string. Observers such as the gift screen treat an empty string from
 * exchangeResult as success.
 */
package com.zensatro.chinatv.iptv.jf

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zensatro.chinatv.iptv.model.bean.JfDetailBean
import com.zensatro.chinatv.iptv.model.bean.JfExchangeDetail
import com.zensatro.chinatv.iptv.model.bean.JfExchangeVipParam
import com.zensatro.chinatv.iptv.model.bean.JfTaskDetail
import com.zensatro.chinatv.iptv.net.kt.jfApi
import com.zensatro.chinatv.iptv.net.kt.request
import com.zensatro.chinatv.iptv.net.kt.toBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Points screens' data: today's tasks, the points history, the exchange list and the result of an
 * exchange ("" when the server accepted it, else its message).
 */
class JfViewModule : ViewModel() {

    /**
     * Kept private so screens observe the task list through taskList() and cannot write to it.
     */
    private val tasks = MutableLiveData<List<JfTaskDetail>>()

    val details = MutableLiveData<List<JfDetailBean>>()

    val exchangeList = MutableLiveData<List<JfExchangeDetail>>()

    val exchangeResult = MutableLiveData<String>()

    fun taskList(): LiveData<List<JfTaskDetail>> = tasks

    fun loadTasks() {
        request({ jfApi.getDailyTasks() }, { tasks.value = it })
    }

    fun loadDetails() {
        // On failure the list is set to empty rather than left unchanged, so observers get a value
        // even when the call fails.
        request({ jfApi.getPointDetailList(100, 1) }, { details.value = it }, { _, _ -> details.value = emptyList() })
    }

    fun loadList() {
        request({ jfApi.getExchangeList() }, { exchangeList.value = it })
    }

    fun exchange(id: Long) {
        viewModelScope.launch {
            val message = try {
                val res = withContext(Dispatchers.IO) {
                    jfApi.exchangePoints(JfExchangeVipParam(exchangeId = id).toBody())
                }
                // A null server message falls back to the generic failure text, so a refusal
                // without a message still reports failure instead of the empty success string.
                if (res.isSuccess()) "" else (res.responseMsg ?: "兑换失败")
            } catch (e: Exception) {
                e.printStackTrace()
                e.message ?: "兑换失败"
            }
            exchangeResult.value = message
        }
    }
}
