/*
 * A fragment with no view logic of its own that reports each of its lifecycle callbacks to a
 * TelneRiaLifeCycleObserver. Code that attached it through TelneRiaLifeCycle can therefore follow
 * the host's lifecycle without subclassing. Each override passes the matching constant to notify,
 * which records it as the current state and hands it to the registered callbacks.
 */
package com.zensatro.chinatv.iptv.widget.lifecycle;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensatro.chinatv.iptv.base.BaseFragment;

public final class TelneRiaBindingFragment extends BaseFragment {

    /**
     * Package-private so TelneRiaLifeCycle can register callbacks; it lives as long as this
     * fragment instance.
     */
    final TelneRiaLifeCycleObserver lifeCycleObserver = new TelneRiaLifeCycleObserver();

    @Override
    public void onAttach(@NonNull Context context) {
        // The event is sent after super, so a callback runs once the fragment has finished its own
        // handling of this step. The other overrides follow the same order.
        super.onAttach(context);
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONCREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Here, unlike the other steps, the event is sent before BaseFragment's onCreateView runs,
        // so callbacks see it before any view is returned.
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONCREATEVIEW);
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONACTIVITYCREATED);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONSTART);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONRESUME);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONPAUSE);
    }

    @Override
    public void onStop() {
        super.onStop();
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONSTOP);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONDESTROYVIEW);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONDESTROY);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detach is the last event sent, so afterwards mState holds ONDETACH.
        lifeCycleObserver.notify(TelneRiaLifeCycleObserver.ONDETACH);
    }
}
