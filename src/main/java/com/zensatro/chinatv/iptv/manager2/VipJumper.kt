/*
 * Sends the user to one of three screens from a stored Activity: the email login screen when
 * logged out, JhmActivity when ChannelUtils.isPromote() is true, and otherwise VipActivity with
 * the resource name and id as extras. setActivity must be called before navigate. Until then
 * navigate returns without doing anything. For logged-out users the from string is first split to
 * report where the login page was opened from.
 */
package com.zensatro.chinatv.iptv.manager2

import android.app.Activity
import android.content.Intent
import com.zensatro.chinatv.iptv.manager.UserSettings
import com.zensatro.chinatv.iptv.ui.activity.InputEmailActivity
import com.zensatro.chinatv.iptv.util.ChannelUtils
import com.zensatro.chinatv.iptv.util.InputEmailNavigator
import com.zensatro.chinatv.iptv.vip.jhm.JhmActivity
import com.zensatro.chinatv.iptv.vip.ui.VipActivity

class VipJumper {
    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun navigate(from: String, rsName: String?, rsId: String?, extra1: Any?, extra2: Any?) {
        // Copying the field to a local non-null value means a later setActivity call cannot change
        // the target partway through.
        val activity = this.activity ?: return
        if (UserSettings.getInstance().isLoggedIn) {
            if (ChannelUtils.isPromote()) {
                val jhmIntent = Intent(activity, JhmActivity::class.java)
                activity?.startActivity(jhmIntent)
            } else {
                val vipIntent = Intent(activity, VipActivity::class.java).apply {
                    putExtra("resource_name", rsName)
                    putExtra("resource_id", rsId)
                }
                activity?.startActivity(vipIntent)
            }
        } else {
            val loginIntent = Intent(activity, InputEmailActivity::class.java)
            recordSource(from)
            activity?.startActivity(loginIntent)
        }
    }

    /**
     * from must contain at least one '&'. For example, "detail&banner" gives directionFrom
     * "detail" and logSource "banner", and any text after a second '&' is ignored.
     */
    private fun recordSource(from: String) {
        val fromArr = from.split("&")
        val directionFrom = fromArr[0]
        val logSource = fromArr[1]
        InputEmailNavigator.reportLogPage(directionFrom, logSource)
    }
}
