/*
 * Singleton that samples received-byte counts once a second on a Timer thread, turns the change
 * into a bytes-per-second rate and posts a formatted string to a SpeedCallback on the main thread.
 * start must run first, since it stores the Context that readRxBytes needs and sets the baseline.
 * stop cancels the timer and drops the callback, after which start can run again.
 */
package com.zensatro.chinatv.iptv.netspeed;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

public class NetSpeedMonitor {
    private Timer timer = null;
    private int fractionDigits=4;
    private  static NetSpeedMonitor instance=new NetSpeedMonitor();
    private int mode=1;
    private Context context;
    private  long prevTotalBytes = 0L;
    private long lastTime = 0L;
    private long currentSpeed=1L;
    private Handler mainHandler=new Handler(Looper.getMainLooper());
    private long totalRxBytes=0L;
    private long currentTime=0L;
    private TimerTask timerTask=null;
    public interface SpeedCallback{
        void onSpeedUpdate(String speedInfo);
    }

    private SpeedCallback callback=null;
    public static NetSpeedMonitor getInstance(){
        return instance;
    }
    public static String formatSpeed(long bytes) {
        BigDecimal fileSize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        // Rounds up to two decimals before comparing. For example, 2,097,152 bytes gives 2.0MB/s,
        // while 512 bytes gives 0.01 MB, which is below 1, so it falls through to 512/1024 =
        // 0.5KB/s.
        float returnValue = fileSize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue >= 1)
            return (returnValue + "MB/s");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = fileSize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB/s");
    }
    private NetSpeedMonitor(){}

    public SpeedCallback getCallback() {
        return callback;
    }
    public void setCallback(SpeedCallback callSpeed) {
        this.callback = callSpeed;
    }
    public synchronized String getSpeedInfo(){
        String speedInfo=formatSpeed(currentSpeed);
        // Moves the baseline to the latest sample, so the next rate is measured from here. While
        // no callback is set nothing calls this, so each tick averages over the whole time since
        // the last read.
        lastTime = currentTime;
        prevTotalBytes = totalRxBytes;
        return speedInfo;

    }
    public void start(Context context){
        this.context=context;
        // A second start while running only replaces the context; the existing timer keeps going.
        if(timer==null){
            prevTotalBytes=readRxBytes();
            lastTime = System.currentTimeMillis();
            timer = new Timer();
            if(timerTask==null) {
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        updateSpeed();
                    }
                };
            }
            timer.schedule(timerTask,1000,1000);
        }
    }
    public void stop(){
        if (timer == null) return;
        timerTask.cancel();
        timer.cancel();
        timer = null;
        timerTask=null;
        if (getCallback() != null) {
            callback=null;
        }
    }
    // Reports 0 when per-app traffic stats are unsupported
    private long readRxBytes() {
        int nUid = context.getApplicationInfo().uid;
        return TrafficStats.getUidRxBytes(nUid) == TrafficStats.UNSUPPORTED ? 0
                : TrafficStats.getTotalRxBytes();
    }
    private synchronized void updateSpeed(){
        try {
        totalRxBytes=readRxBytes();
        currentTime = System.currentTimeMillis();
        // For example, 1,048,576 new bytes over 1000 ms gives 1,048,576 B/s. A zero elapsed time
        // throws ArithmeticException, which the catch below logs.
        currentSpeed = ((totalRxBytes - prevTotalBytes) * 1000 / (currentTime - lastTime));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (getCallback() != null) {
                    Log.d("NetWorkSpeedUtils:","run: "+getSpeedInfo());
                    getCallback().onSpeedUpdate(getSpeedInfo());
                }
            }
        });
        }catch (Exception e){
            Log.e("NetWorkSpeedUtils:","",e);
        }
    }
}
