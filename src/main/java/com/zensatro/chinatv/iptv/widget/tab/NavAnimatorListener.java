/*
 * Forwards start, end and cancel of an Animator to a weakly held
 * RecyclerNav.NavAnimationStateListener, tagged with the item position fixed at construction;
 * repeats are ignored.
 */
package com.zensatro.chinatv.iptv.widget.tab;

import android.animation.Animator;

import java.lang.ref.WeakReference;

public class NavAnimatorListener implements Animator.AnimatorListener{

    /**
     * Weak, so the caller has to keep the state listener referenced elsewhere; once it is
     * collected every callback is silently skipped.
     */
    private WeakReference<RecyclerNav.NavAnimationStateListener> navAnimationStateListenerRef = null;
    private int position;

    public NavAnimatorListener(RecyclerNav.NavAnimationStateListener navAnimationStateListener, int position){
        navAnimationStateListenerRef = new WeakReference<>(navAnimationStateListener);
        this.position = position;
    }

    private RecyclerNav.NavAnimationStateListener getNavAnimationStateListener(){
        return navAnimationStateListenerRef == null || navAnimationStateListenerRef.get() == null ? null : navAnimationStateListenerRef.get();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if(getNavAnimationStateListener() != null){
            getNavAnimationStateListener().onScrollAnimStart(position);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if(getNavAnimationStateListener() != null){
            getNavAnimationStateListener().onScrollAnimEnd(position);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Animator.cancel on a running animator reports cancel and then end, so a listener sees
        // both for the same position.
        if(getNavAnimationStateListener() != null){
            getNavAnimationStateListener().onScrollAnimCancel(position);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
