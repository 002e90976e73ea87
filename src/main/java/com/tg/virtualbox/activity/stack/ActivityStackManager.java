/*
 * Keeps a list of live activities with the most recently created, started or resumed one first,
 * and tracks whether the app is in the foreground, by registering the shared instance as the
 * Application's lifecycle callbacks. init registers it and seeds the list from
 * RemoteQueue.copyActivities(). After that, lifecycle events move activities to the front or
 * remove them, and each change is announced to stackChangedListeners. Start and stop counts decide
 * when the app goes to the background or comes back, and the PipModeListener hears of each switch.
 */
package com.tg.virtualbox.activity.stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.pip.listener.PipModeListener;

import com.tg.virtualbox.activity.ActivityCallback;
import com.tg.virtualbox.activity.VBActivityCondition;
import com.tg.virtualbox.utils.ListenerList;

import java.util.LinkedList;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ActivityStackManager
        implements Application.ActivityLifecycleCallbacks {
    public static final ActivityStackManager instance = new ActivityStackManager();
    /**
     * Index 0 is the top; changed under the instance lock by putTopActivity, removeActivity, init
     * and unInit.
     */
    public final LinkedList<Activity> activityStack = new LinkedList<>();
    public PipModeListener appStatusListener;
    /**
     * Static, but set only through init; it is null while no Application is registered.
     */
    public static Application currentApplication;
    /**
     * Drops by one for each stop caused by a configuration change, and the next start pays it back
     * instead of raising startedCount.
     */
    public int configChangingCount = 0;
    public int startedCount = 0;
    /**
     * Starts true, so the first resume of a ready activity calls onPipExited.
     */
    public boolean isBackground = true;
    public final ListenerList<ActivityCallback> stackChangedListeners =
            new ListenerList<>();

    /**
     * 初始化，调用使用context，否则无法监听页面切换
     *
     * @param application application
     */
    public synchronized void init(@NonNull Application application) {
        // Despite the annotation, a null argument only logs an error and leaves all state as it
        // was.
        if (application == null) {
            ActivityLog
                    .error("ActivityStackImpl", "app is null.", null);
            return;
        }
        // Calling again with the same application does nothing, which avoids registering twice; a
        // different application is first unregistered from the old one.
        if (currentApplication == null) {
            currentApplication = application;
            initActivityStack(application);
        } else if (!currentApplication.equals(application)) {
            unInit();
            currentApplication = application;
            initActivityStack(application);
        }
    }

    /**
     * Clears the list even when no application was registered.
     */
    public synchronized void unInit() {
        activityStack.clear();
        if (currentApplication != null) {
            currentApplication
                    .unregisterActivityLifecycleCallbacks(this);
            currentApplication = null;
            ActivityLog
                    .debug("ActivityStackImpl", "unInit");
        }
    }

    private void initActivityStack(Application application) {
        activityStack.clear();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
            // Activities keep the order copyActivities returns, so the first one kept becomes the
            // top.
            for (Activity activity : RemoteQueue.copyActivities()) {
                // Uses the same isAllowed filter as putTopActivity, so seeded entries match the
                // ones added later.
                if (activity instanceof VBActivityCondition
                        && !((VBActivityCondition) activity).isAllowed()) {
                    continue;
                }
                if (activity.isFinishing()) {//正在finish 则忽略
                    continue;
                }
                activityStack.addLast(activity);
            }
        }
        ActivityLog.debug("ActivityStackImpl",
                "init activity stack, size=" + getActivityCount());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityLog
                .debug("ActivityStackImpl", "onActivityCreated " + activity);
        putTopActivity(activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLog.debug("ActivityStackImpl",
                "onActivityStarted " + activity + " mIsBackground=" + isBackground);
        // Activities that are not ready are neither moved nor counted, and onActivityStopped skips
        // them the same way, so the counts stay balanced.
        if (isExcludedActivity(activity)) {
            return;
        }
        // While in the background, a start does not reorder the list; the following resume does.
        if (!isBackground) {
            putTopActivity(activity);
        }

        // On rotation, the stop takes configChangingCount from 0 to -1 and the restart brings it
        // back to 0, so startedCount and isBackground stay unchanged.
        if (configChangingCount < 0) {
            ++configChangingCount;
        } else {
            ++startedCount;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityLog.debug("ActivityStackImpl",
                "onActivityResumed " + activity + " mIsBackground=" + isBackground);
        // The move happens even for activities that are not ready, because putTopActivity checks
        // only isAllowed.
        putTopActivity(activity);
        if (isBackground && !isExcludedActivity(activity)) {
            isBackground = false;
            if (appStatusListener != null) {
                appStatusListener.onPipExited();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (isExcludedActivity(activity)) {
            return;
        }
        if (activity.isChangingConfigurations()) {
            --configChangingCount;
        } else {
            // Example: A starts (1), B starts (2), A stops (1), B stops (0), so the app becomes
            // background and onPipEntered fires.
            int m = --startedCount;
            if (m <= 0) {
                isBackground = true;
                if (appStatusListener != null) {
                    appStatusListener.onPipEntered();
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityLog
                .debug("ActivityStackImpl", "onActivityDestroyed, remove " + activity);
        // Removes the activity and notifies listeners even if the activity was never in the list.
        removeActivity(activity);


    }

    /**
     * Uses isReady, which is separate from the isAllowed check that controls list membership.
     */
    private boolean isExcludedActivity(Activity activity) {
        return activity instanceof VBActivityCondition
                && !((VBActivityCondition) activity).isReady();
    }

    public synchronized LinkedList<Activity> getActivityStack() {
        // A copy, so callers can iterate without holding the lock.
        return new LinkedList<>(activityStack);
    }

    /**
     * Walks from the front and returns the first activity that RemoteQueue reports as top, or
     * null, so the front of the list is not always the answer.
     */
    public Activity getTopActivity() {
        LinkedList<Activity> stack = getActivityStack();
        for (Activity activity : stack) {
            if (RemoteQueue.isTopActivity(activity)) {
                return activity;
            }
        }
        return null;
    }

    public synchronized void putTopActivity(Activity activity) {
        if (activity instanceof VBActivityCondition
                && !((VBActivityCondition) activity).isAllowed()) {
            return;
        }
        // An activity that is already first causes no change and no notification; a new or moved
        // activity is announced while this lock is held.
        if (!activityStack.contains(activity)) {
            activityStack.addFirst(activity);
            ActivityLog
                    .debug("ActivityStackImpl", "putTopActivity " + activity);
            //通知事件回调
            notifyTopActivityChanged(activity);
        } else {
            if (!activityStack.getFirst().equals(activity)) {
                activityStack.remove(activity);
                activityStack.addFirst(activity);
                ActivityLog
                        .debug("ActivityStackImpl", "putTopActivity " + activity);
                //通知事件回调
                notifyTopActivityChanged(activity);
            }
        }
    }

    /**
     * Reports a change of top activity to each listener as onActivityCreated.
     */
    public void notifyTopActivityChanged(Activity activity) {
        stackChangedListeners.notifyListeners(new ListenerList.NotifyCallback<ActivityCallback>() {
            @Override
            public void onNotify(ActivityCallback listener) {
                if (listener != null)
                    listener.onActivityCreated(activity);
            }
        });
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
        notifyActivityRemoved(activity);
    }

    public void notifyActivityRemoved(Activity activity) {
        stackChangedListeners.notifyListeners(new ListenerList.NotifyCallback<ActivityCallback>() {
            @Override
            public void onNotify(ActivityCallback listener) {
                if (listener != null)
                    listener.onActivityDestroyed(activity);
            }
        });
    }

    /**
     * 设置App状态监听
     *
     * @param listener PipModeListener
     */
    public void setAppStatusChangedListener(PipModeListener listener) {
        this.appStatusListener = listener;
    }

    public int getActivityCount() {
        return activityStack.size();
    }

    @Override
    public String toString() {
        // Lists hash codes from top to bottom.
        LinkedList<Activity> stack = getActivityStack();
        StringBuilder builder = new StringBuilder();
        builder.append("Stack:{ ");
        for (Activity activity : stack) {
            builder.append(activity.hashCode()).append(" ");
        }
        builder.append("}");
        return builder.toString();
    }
}
