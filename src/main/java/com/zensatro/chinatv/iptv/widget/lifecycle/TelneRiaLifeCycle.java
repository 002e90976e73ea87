/*
 * Attaches one TelneRiaBindingFragment to a FragmentManager under a fixed tag and hands out its
 * observer, so callers receive fragment-lifecycle events without subclassing. Repeat calls reuse
 * the tagged fragment, add another callback to it and re-attach it if it is detached.
 * removeFragment takes the fragment out.
 */
package com.zensatro.chinatv.iptv.widget.lifecycle;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class TelneRiaLifeCycle {

    public static TelneRiaLifeCycleObserver getLifeCycleObserver(FragmentActivity fragmentActivity, TelneRiaLifeCycleObserver.FragmentLifeCycleCallback callback){

        // Uses the activity's support fragment manager, so callbacks follow that activity's
        // lifecycle.
        return createLifeCycleObserver(fragmentActivity.getSupportFragmentManager(), callback);
    }

    private static final String FRAGMENT_TAG = "_BINDING_FRAGMENT_";

    @SuppressLint("ObsoleteSdkInt")
    public static TelneRiaLifeCycleObserver createLifeCycleObserver(FragmentManager fm, TelneRiaLifeCycleObserver.FragmentLifeCycleCallback callback){
        // Any fragment under this tag must be a TelneRiaBindingFragment, or the cast fails.
        TelneRiaBindingFragment result = (TelneRiaBindingFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (result==null){
            result = new TelneRiaBindingFragment();
            result.lifeCycleObserver.addFragmentLifeCycleCallback(callback);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(result, FRAGMENT_TAG);
            // commitAllowingStateLoss lets this run even after the host has saved its state. The
            // commit executes later, so the callback registered above receives events from
            // onAttach onward.
            fragmentTransaction.commitAllowingStateLoss();
        }else{
            result.lifeCycleObserver.addFragmentLifeCycleCallback(callback);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2&& result.isDetached()) {
                FragmentTransaction transaction2 = fm.beginTransaction();
                transaction2.attach(result);
                transaction2.commitAllowingStateLoss();
            }
        }
        return result.lifeCycleObserver;
    }

    public static void removeFragment(FragmentManager mFragmentManager) {
        TelneRiaBindingFragment fragment = (TelneRiaBindingFragment) mFragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment != null) {
            FragmentTransaction mTransaction = mFragmentManager.beginTransaction();
            mTransaction.remove(fragment);

            mTransaction.commitAllowingStateLoss();
            // Running pending transactions makes the removal, and the lifecycle callbacks it
            // triggers, happen before this method returns.
            mFragmentManager.executePendingTransactions();
        }
    }
}
