/*
 * Keeps a deduplicated list of weakly referenced listeners and notifies each live one through a
 * caller-supplied NotifyCallback. Every access to the queue is synchronized on the queue itself.
 * Cleared references are swept during add and skipped during dispatch. A listener that is
 * garbage-collected simply stops receiving calls.
 */
package com.tg.virtualbox.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class CallbackList<T> {

    /**
     * Weak references mean registration alone keeps no listener alive; a listener stays registered
     * only while something else holds it strongly.
     */
    public final ConcurrentLinkedQueue<WeakReference<T>> items = new ConcurrentLinkedQueue<>();
    /**
     * When true, a listener's exception is logged and then rethrown on the main thread, crashing
     * the app instead of being swallowed.
     */
    public static boolean crashOnError = false;

    /**
     * Ignores null, and sweeps cleared references while scanning. The listener is appended only if
     * that exact instance, compared with ==, isn't already present.
     */
    public void add(T t) {
        if (t != null) {
            synchronized (items) {
                boolean curIn = false;
                // 遍历过滤重复项
                Iterator<WeakReference<T>> iterator = items.iterator();
                while (iterator.hasNext()) {
                    WeakReference<T> item = iterator.next();
                    T cur = item.get();
                    if (cur == null) {
                        // 释放内存
                        iterator.remove();
                    } else {
                        if (cur == t) {
                            curIn = true;
                        }
                    }
                }
                if (!curIn) {
                    items.add(new WeakReference<T>(t));
                }
            }
        }
    }

    /**
     * Copies the queue under the lock and notifies outside it, so listeners may add or remove
     * during dispatch; the change affects only the next dispatch. Runs on the caller's thread, and
     * one listener's exception doesn't stop the rest.
     */
    public void dispatch(NotifyCallback<T> callback) {
        ConcurrentLinkedQueue<WeakReference<T>> listeners = null;
        synchronized (items) {
            int size = items.size();
            if (size > 0) {
                listeners = new ConcurrentLinkedQueue<>(items);
            }
        }
        try {
            if (listeners != null) {
                for (WeakReference<T> value : listeners) {
                    T t = value.get();
                    if (t != null) {
                        try {
                            callback.onNotify(t);
                        } catch (final Throwable tt) {
                            tt.printStackTrace();
                            Log.e("crash", tt.toString(), tt);
                            if (crashOnError) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        throw new RuntimeException(tt);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Removes the first reference to this exact instance; add keeps at most one, so that is all of
     * them. Cleared entries are left for add to sweep.
     */
    public void remove(T t) {
        if (t != null) {
            synchronized (items) {
                Iterator<WeakReference<T>> iterator = items.iterator();
                while (iterator.hasNext()) {
                    WeakReference<T> item = iterator.next();
                    T cur = item.get();
                    if (cur == t) {
                        // 移除
                        iterator.remove();
                        return;
                    }
                }
            }
        }
    }

    public interface NotifyCallback<T> {
        void onNotify(T callback);
    }
}
