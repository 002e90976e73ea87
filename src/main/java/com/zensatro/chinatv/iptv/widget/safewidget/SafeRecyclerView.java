/*
 * On its first attach under a live FragmentActivity, registers the helper's lifecycle callback
 * with that activity through TelneRiaLifeCycle. It keeps the helper's isAttached flag in step with
 * attach and detach. The observing flag makes registration happen at most once per view, however
 * often the view is re-attached.
 */
package com.zensatro.chinatv.iptv.widget.safewidget;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatro.chinatv.iptv.widget.lifecycle.TelneRiaLifeCycle;

/**
 * RecyclerView that, once attached, hands its SafeRecyclerViewHelper to the host activity's
 * lifecycle, so after the host is destroyed the list is detached from its parent.
 */
public class SafeRecyclerView extends RecyclerView {
    private final SafeRecyclerViewHelper helper = new SafeRecyclerViewHelper(this);
    private boolean observing;

    public SafeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SafeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        helper.isAttached = true;
        if (!observing) {
            FragmentActivity activity = findActivity(getContext());
            // A finishing activity is skipped and observing stays false, so a later attach tries
            // again.
            if (activity != null && !activity.isFinishing()) {
                TelneRiaLifeCycle.getLifeCycleObserver(activity, helper.lifeCycleCallback);
                observing = true;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        helper.isAttached = false;
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps context wrappers until an activity is found; a context with no FragmentActivity
        // behind it yields null, and nothing is registered.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
