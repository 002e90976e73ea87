/*
 * Calls MobclickAgent.onKillProcess for the analytics SDK, then starts RestartActivity in a new
 * task.
 */
package com.zensatro.chinatv.iptv.util;

import android.content.Context;
import android.content.Intent;

import com.zensatro.chinatv.iptv.ui.activity.RestartActivity;
import com.umeng.analytics.MobclickAgent;

public class AppRestarter {
    public static void restartApp(Context context) {
        MobclickAgent.onKillProcess(context);
        Intent intent = new Intent(context, RestartActivity.class);
        // NEW_TASK lets a non-activity context start it; with CLEAR_TASK, every activity already
        // in that task is finished first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        context.startActivity(intent);
    }
}
