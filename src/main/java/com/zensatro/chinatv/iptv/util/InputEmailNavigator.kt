/*
 * Opens the email input screen and records where the user came from. openInputEmail first reports
 * a log_page analytics event, then starts InputEmailActivity. It adds FLAG_ACTIVITY_NEW_TASK when
 * given an Application context, because that context has no activity task to join.
 */
package com.zensatro.chinatv.iptv.util

import android.app.Application
import android.content.Context
import android.content.Intent
import com.zensatro.chinatv.iptv.event.analytics.EventTracker
import com.zensatro.chinatv.iptv.ui.activity.InputEmailActivity
import java.util.HashMap

/**
 *
 * @Description: 去输入邮箱
 */
object InputEmailNavigator {


    fun openInputEmail(fromModule: String?, fromPos: String?, context: Context) {
        AdLog.logDebug("joker fromModule=$fromModule fromPos=$fromPos")
        reportLogPage(fromModule, fromPos)

        val intent = Intent(context, InputEmailActivity::class.java)

        if (context is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        context.startActivity(intent)
    }

    /**
     * A null source or position is stored as 未知, so both keys are always present in the event.
     */
    fun reportLogPage(fromModule: String?, fromPos: String?) {
        val pageParam = HashMap<String, String>().apply {
            put(
                "logpage_source",
                fromModule ?: "未知",
            )
            put(
                "log_remind_type",
                fromPos ?: "未知"
            )
        }
        EventTracker.trackEvent(
            "log_page",
            pageParam
        )
    }
}
