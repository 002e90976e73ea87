/*
 * Holds the current VOD info and card as shared top-level state, and fetches a channel's share URL
 * off the main thread. getWebLiveRouter requests the channel detail on the IO dispatcher. It then
 * switches to Main to pass the URL to the callback or show a toast.
 */
package com.zensatro.chinatv.iptv.share

import com.zensatro.chinatv.iptv.model.bean.Card
import com.zensatro.chinatv.iptv.model.bean.VodInfoData
import com.zensatro.chinatv.iptv.net.kt.jfApi
import com.zensatro.chinatv.iptv.widget.toast.CommonToast

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

var currentVodInfo: VodInfoData? = null
var currentCard:Card? = null

fun getWebLiveRouter(id:Long, block:(String)->Unit){
    // If the request throws, the handler logs it and shows a toast; `block` never runs.
    CoroutineScope(Dispatchers.IO).launch(ShareExceptionHandler()){
        val resp = jfApi.getChannelDetail(id)
        withContext(Dispatchers.Main){
            if (resp.isSuccess()){
                // A successful reply with no data or URL still calls block, with an empty string.
                block(resp.data?.url?:"")
            }else{
                CommonToast.showToast("分享链接失效,请联系管理员")
            }
        }

    }
}

/**
 * Keyed by CoroutineExceptionHandler, so passing it to launch makes it the handler for uncaught
 * failures.
 */
private class ShareExceptionHandler: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        CoroutineScope(Dispatchers.Main).launch { CommonToast.showToast("分享链接失效,请联系管理员") }
    }

}
