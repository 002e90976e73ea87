/*
 * Holds a RecyclerView weakly and exposes a fragment lifecycle callback in which only onDestroy
 * acts: three seconds later, on the main thread, it detaches the view from its parent ViewGroup
 * while isAttached is true, then clears the handler's queue.
 */
package com.zensatro.chinatv.iptv.widget.safewidget;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.tg.virtualbox.utils.ReflectUtils;
import com.zensatro.chinatv.iptv.widget.lifecycle.TelneRiaLifeCycleObserver;

import java.lang.ref.WeakReference;

public class SafeRecyclerViewHelper {

    /**
     * Weak, so getWrappedRecyclerView returns null once the view is collected, and the delayed
     * detach then does nothing.
     */
    private WeakReference<RecyclerView> mRecyclerViewRef;
    Handler mHandler;
    /**
     * While false, the delayed runnable only clears the handler.
     */
    boolean isAttached = false;

    public SafeRecyclerViewHelper(RecyclerView wrapped) {
        mRecyclerViewRef = new WeakReference<>(wrapped);
        mHandler = new Handler(Looper.getMainLooper());
    }

    TelneRiaLifeCycleObserver.FragmentLifeCycleCallback lifeCycleCallback = new TelneRiaLifeCycleObserver.FragmentLifeCycleCallback() {
        @Override
        public void onAttach() {
        }

        @Override
        public void onCreate() {

        }

        @Override
        public void onCreateView() {

        }

        @Override
        public void onActivityCreated() {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroyView() {

        }

        @Override
        public void onDestroy() {
            // The Handler was built on the main looper, so the detach runs on the UI thread.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAttached) {
                        RecyclerView recyclerView = getWrappedRecyclerView();
                        if (recyclerView != null) {
                            ViewParent parent = recyclerView.getParent();
                            if (parent instanceof ViewGroup) {
                                // removeDetachedView is protected in ViewGroup, so it is reached
                                // by reflection with parameter types (View, boolean); false asks
                                // for no removal animation.
                                ReflectUtils.invokeMethod(parent, ViewGroup.class.getName(),
                                        "removeDetachedView",
                                        new Class[]{View.class, boolean.class},
                                        new Object[]{recyclerView, false});
                            }
                        }
                    }
                    // Clears every pending post on this handler, including runnables queued by
                    // repeated onDestroy calls.
                    mHandler.removeCallbacksAndMessages(null);
                }
            }, 3000);
        }

        @Override
        public void onDetach() {
        }
    };

    public final RecyclerView getWrappedRecyclerView() {
        return mRecyclerViewRef.get();
    }

}
