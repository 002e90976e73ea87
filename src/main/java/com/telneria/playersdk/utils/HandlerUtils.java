/*
 * Runs Runnables on the main thread after a delay. They are sent as what=1 messages to one shared
 * main-looper Handler, whose handleMessage runs the message object. cancel drops one pending
 * runnable; cancelAll clears everything queued on that handler.
 */
package com.telneria.playersdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 主线程，延迟，用完记得清除
 */
public class HandlerUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Messages with another what, or whose object is not a Runnable, are ignored.
            if (msg.what == 1){
                if (msg.obj instanceof Runnable){
                    ((Runnable) msg.obj).run();
                }
            }
        }
    };

    public static void postDelayed(Runnable runnable,int ms){
        // The delay is relative to now; the runnable rides in msg.obj so that cancel can match it
        // by identity.
        mainHandler.sendMessageDelayed(Message.obtain(mainHandler, 1,runnable),ms);
    }

    public static void cancel(Runnable runnable){
        if (runnable != null) {
            Log.d("HandlerUtils","clear1: " +  runnable.getClass().getSimpleName());
            mainHandler.removeCallbacks(runnable);
            // postDelayed 以 what=1 的消息发送，需按消息移除
            mainHandler.removeMessages(1, runnable);
        }
    }

    public static void cancelAll(){
        // A null token removes every pending callback and message on the shared handler, including
        // runnables queued by other callers.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
