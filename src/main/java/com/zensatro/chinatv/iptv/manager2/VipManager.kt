/*
 * Holds the process-wide VIP state and starts VIP navigation. refreshUserInfo asks ApiRepository
 * for the user's info only when logged in. The callback then stores the server's expiry and
 * current times and sets VIP when expiry is later. openVip hands navigation to a VipJumper bound
 * through bindActivity, then logs a vip_page event from the same from string.
 */
package com.zensatro.chinatv.iptv.manager2

import android.app.Activity
import com.zensatro.chinatv.iptv.event.analytics.AnalyticsHelper
import com.zensatro.chinatv.iptv.event.analytics.EventTracker
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.vipgoods.listener.LoadStateListener
import com.zensatro.chinatv.iptv.model.bean.UserInfo
import com.zensatro.chinatv.iptv.network2.ApiRepository
import com.zensatro.chinatv.iptv.network2.ResultCallback

object VipManager {
    /**
     * The raw flag can stay true after logout until reset runs, so readers should use isVipActive,
     * which also requires login.
     */
    private var isVip = false
    var expireTime = 0L
    var serverTime = 0L

    private val listeners = arrayListOf<LoadStateListener>()
    fun addListener(listener: LoadStateListener?) { listener?.let(listeners::add) }
    fun removeListener(listener: LoadStateListener?) { listener?.let(listeners::remove) }
    /**
     * Listeners only hear of changes when this is called; setVip does not call it.
     */
    fun notifyListeners() = listeners.forEach { it.onLoadStateChanged(isVip) }

    private val jumper = VipJumper()

    fun bindActivity(activity: Activity) {
        jumper.setActivity(activity)
    }

    // from is "<page source>&<remind type>"
    fun openVip(from: String, resName: String?, resId: String?, obj1: Any?, obj2: Any?) {
        jumper.navigate(from, resName, resId, obj1, obj2)
        trackVipPage(from, resId, resName)
    }

    fun openVipResource(level1: String, resId: String?, resName: String?) = openVip(level1, resName, resId, null, null)

    fun isVipActive(): Boolean {
        return UserSettings.getInstance().isLoggedIn && isVip
    }

    fun refreshUserInfo() {
        if (!UserSettings.getInstance().isLoggedIn) return
        ApiRepository.getInstance().getUserInfo(UserInfoCallback())
    }

    class UserInfoCallback : ResultCallback<UserInfo> {
        override fun onSuccess(data: UserInfo?) {
            if (null == data) return
            val expiredTime = data.expireTime
            val currentTime = data.currTime
            expireTime = data.expireTime
            serverTime = data.currTime
            // The server's own clock is compared, not the device's. For example, expireTime 1000
            // and currTime 900 gives VIP, while equal values do not.
            setVip(expiredTime > currentTime)
        }

        override fun onFailure(code: Int, msg: String) { }
    }

    /**
     * Clears the stored state and also pushes a non-VIP profile to analytics through setVip.
     */
    fun reset() {
        setVip(false)
        expireTime = 0
        serverTime = 0
    }

    fun setVip(vip: Boolean) {
        isVip = vip
        AnalyticsHelper.setUserProfile(vip)
    }

    private fun trackVipPage(from: String, resId: String?, resName: String?) {
        // Needs an '&' in from, as described on openVip, or indexing element 1 fails.
        val fromArr = from.split("&")
        val vipPageSource = fromArr[0]
        val vipRemindType = fromArr[1]
        val params = hashMapOf<String, String>()
        params["vippage_source"] = vipPageSource
        params["vip_remind_type"] = vipRemindType
        // A null id is stored as an empty string because the map holds only non-null values.
        params["sources_id"] = resId ?: ""
        params["sources_name"] = resName ?: "未知"
        params["login_type"] = UserSettings.getInstance().isLoggedIn.toString()
        // Evaluated after navigation has started, so it records the state at the moment of the
        // click.
        params["user_viptype"] = isVipActive().toString()
        EventTracker.trackEvent("vip_page", params)
    }
}
