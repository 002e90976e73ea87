/*
 * Keeps a set of listeners through weak references, so registering a listener does not keep it
 * alive. A callback delivers each event to every listener that is still reachable. Adding and
 * removing lock the queue itself. Notifying copies the queue under that lock and then calls
 * listeners outside it, so a callback may add or remove listeners without changing the pass in
 * progress.
 */
package com.tg.virtualbox.utils;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ListenerList<T> {

    public final ConcurrentLinkedQueue<WeakReference<T>> listeners = new ConcurrentLinkedQueue<>();

    public void addListener(T l) {
        if (l != null) {
            synchronized (listeners) {
                // One scan of the queue both finds a duplicate, compared by identity, and prunes
                // references whose listener has been collected. Adding the same object twice
                // therefore leaves one entry.
                boolean hasIn = false;
                Iterator<WeakReference<T>> it = listeners.iterator();
                while (it.hasNext()) {
                    T t = it.next().get();
                    if (t == null) {
                        it.remove();
                    } else if (t == l) {
                        hasIn = true;
                    }
                }
                if (!hasIn) {
                    listeners.add(new WeakReference<>(l));
                }
            }
        }
    }

    /**
     * A listener that throws is logged and skipped, so the remaining listeners still get the call.
     * A listener collected after the copy is made is silently passed over.
     */
    public void notifyListeners(NotifyCallback<T> callback) {
        ConcurrentLinkedQueue<WeakReference<T>> listenerRefs = null;
        synchronized (listeners) {
            if (listeners.size() > 0) {
                listenerRefs = new ConcurrentLinkedQueue<>(listeners);
            }
        }
        if (listenerRefs != null) {
            for (WeakReference<T> listenerRef : listenerRefs) {
                T listener = listenerRef.get();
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
    }

    public void removeListener(T l) {
        if (l != null) {
            synchronized (listeners) {
                Iterator<WeakReference<T>> it = listeners.iterator();
                while (it.hasNext()) {
                    T t = it.next().get();
                    // Compares by identity and removes only the first match. That is enough
                    // because addListener never stores duplicates.
                    if (t == l) {
                        it.remove();
                        break;
                    }
                }
            }
        }
    }

    public interface NotifyCallback<T> {
        void onNotify(T listener);
    }
}
