/*
 * Holds listeners in insertion order, without duplicates by identity, in a concurrent queue, and
 * delivers callbacks to a snapshot copy so listeners can add or remove themselves during a
 * notification. notifyListeners calls each listener in order and continues past any exception.
 * reverseNotify goes from newest to oldest and stops at the first listener that returns true.
 * Edits and copies synchronize on the queue itself.
 */
package com.tg.virtualbox.activity.stack;

import android.util.Log;

import androidx.annotation.RestrictTo;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ListenerManager<T> {
    public final ConcurrentLinkedQueue<T> listeners = new ConcurrentLinkedQueue<>();

    /**
     * Unlike addListener, this adds every element as given, with no identity check and no lock.
     */
    public void addListeners(Collection<T> listeners) {
        this.listeners.addAll(listeners);
    }

    public LinkedList<T> copyListeners() {
        synchronized (listeners) {
            return new LinkedList<>(listeners);
        }
    }

    public void addListener(T l) {
        if (l != null) {
            synchronized (listeners) {
                // Duplicates are judged by identity, not equals, and the scan also drops any null
                // entries.
                boolean contains = false;
                Iterator<T> i = listeners.iterator();
                while (i.hasNext()) {
                    T listener = i.next();
                    if (listener == null) {
                        i.remove();
                    } else if (listener == l) {
                        contains = true;
                    }
                }
                if (!contains) {
                    this.listeners.add(l);
                }
            }
        }

    }

    /**
     * Example: for listeners [A, B, C], C is called first; if B then returns true, the result is
     * true and A is never called. A listener that throws is logged and treated as false. An empty
     * list returns false.
     */
    public boolean reverseNotify(ListenerManager.BoolNotifier<T> callback) {
        LinkedList<T> list = copyListeners();
        if (list.isEmpty()) {
            return false;
        }
        for (int i = list.size() - 1; i >= 0; --i) {
            T listener = list.get(i);
            if (listener != null) {
                try {
                    if (callback.onNotify(listener)) {
                        return true;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.e("ListenerMgr", "reverseNotify:", e);
                }
            }
        }
        return false;
    }

    public void notifyListeners(ListenerManager.VoidNotifier<T> callback) {
        LinkedList<T> list = copyListeners();
        if (list == null) {
            return;
        }

        // One listener throwing does not stop the rest from being called.
        for (T listener : list) {
            if (listener != null) {
                try {
                    callback.onNotify(listener);
                } catch (Throwable e) {
                    e.printStackTrace();
                    Log.e("ListenerMgr", "startNotify:", e);
                }
            }
        }
    }

    /**
     * Removes only the first entry that is the same object.
     */
    public void removeListener(T l) {
        if (l != null) {
            synchronized (listeners) {
                Iterator<T> i = listeners.iterator();
                while (i.hasNext()) {
                    if (i.next() == l) {
                        i.remove();
                        break;
                    }
                }
            }
        }
    }

    public interface VoidNotifier<T> {
        void onNotify(T listener);
    }

    public interface BoolNotifier<T> {
        boolean onNotify(T listener);
    }
}
