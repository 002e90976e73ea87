package com.zensatro.chinatv.iptv.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityNavigator {


    /**
     * 启动一个 Activity 页面
     */
    public static void startActivity(Context context, Class<? extends Activity> targetClz) {
        startActivityWithBundle(context, targetClz, null);
    }


    /**
     * 启动一个 Activity 页面
     */
    public static void startActivityWithBundle(Context context, Class<? extends Activity> targetClz, Bundle bundle) {
        // Switches to the application context, so the Application branch below applies. A launch
        // from a non-Activity context needs NEW_TASK.
        startActivityWithOptions(context.getApplicationContext(), targetClz, false, bundle);
    }


    /**
     * 启动一个 Activity 页面， 如果 clearTop 参数为 true 或者 Context 为 Application 对象，
     * 则添加 FLAG_ACTIVITY_NEW_TASK 与 FLAG_ACTIVITY_CLEAR_TOP 标志
     * @param clearTop 是否添加 FLAG_ACTIVITY_NEW_TASK 与 FLAG_ACTIVITY_CLEAR_TOP 标志
     */
    public static void startActivityWithOptions(Context context,
                                                Class<? extends Activity> targetClz, boolean clearTop, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, targetClz);
        if (bundle != null){
            // The bundle is nested under "KEY_PAGE_PARAMS", and the target page must read it from
            // that key.
            intent.putExtra("KEY_PAGE_PARAMS", bundle);
        }
        if (clearTop || context instanceof Application) {
            // setFlags replaces any flags already on the intent rather than adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }
}
