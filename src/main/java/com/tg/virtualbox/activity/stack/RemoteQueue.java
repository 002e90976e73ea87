package com.tg.virtualbox.activity.stack;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the activities the process already holds (ActivityThread's records), so a stack set up
 * late still sees them, and tells whether an activity is the resumed one.
 */
public class RemoteQueue {

    private static Map<?, ?> records() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Method current = threadClass.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            Object thread = current.invoke(null);
            Field field = threadClass.getDeclaredField("mActivities");
            field.setAccessible(true);
            return (Map<?, ?>) field.get(thread);
        } catch (Throwable e) {
            return null;
        }
    }

    private static Object field(Object record, String name) throws Exception {
        Field field = record.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(record);
    }

    public static Iterable<Activity> copyActivities() {
        List<Activity> activities = new ArrayList<>();
        Map<?, ?> records = records();
        if (records != null) {
            for (Object record : new ArrayList<>(records.values())) {
                try {
                    Object activity = field(record, "activity");
                    if (activity instanceof Activity) {
                        activities.add((Activity) activity);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return activities;
    }

    /**
     * True for an activity that is neither finishing nor paused; without the process records, one
     * that is not finishing counts as top.
     */
    public static boolean isTopActivity(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        Map<?, ?> records = records();
        if (records != null) {
            for (Object record : new ArrayList<>(records.values())) {
                try {
                    if (field(record, "activity") == activity) {
                        return !Boolean.TRUE.equals(field(record, "paused"));
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return true;
    }
}
