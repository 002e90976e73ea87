/*
 * Turns fragment lifecycle steps into calls on registered FragmentLifeCycleCallback objects.
 * TelneRiaBindingFragment passes an event constant to notify, which stores it in mState and then
 * invokes the matching interface method on the callbacks held in a ListenerList. The constants run
 * 0 to 10 in the order a fragment normally passes through the steps, so comparing mState against
 * them shows how far the host has got.
 */
package com.zensatro.chinatv.iptv.widget.lifecycle;

import com.tg.virtualbox.utils.ListenerList;

public class TelneRiaLifeCycleObserver {

    /**
     * The values follow lifecycle order from attach (0) to detach (10). notify switches on them,
     * so a new step needs both a constant and a case.
     */
    public static final int ONATTACH = 0;
    public static final int ONCREATE = 1;
    public static final int ONCREATEVIEW = 2;
    public static final int ONACTIVITYCREATED = 3;
    public static final int ONSTART = 4;
    public static final int ONRESUME = 5;
    public static final int ONPAUSE = 6;
    public static final int ONSTOP = 7;
    public static final int ONDESTROYVIEW = 8;
    public static final int ONDESTROY = 9;
    public static final int ONDETACH = 10;

    /**
     * -1 means no event yet. After notify, this holds the last id passed, including ids that have
     * no case.
     */
    public int mState = -1;
    private final ListenerList<FragmentLifeCycleCallback> callbacks = new ListenerList<>();

    public final void notify(final int methodId){
        // Set before dispatch, so a callback reading mState sees the event it is handling.
        mState = methodId;
        switch (methodId) {
            case ONATTACH:
                // Each case wraps its single interface call in a NotifyCallback that ListenerList
                // applies to its listeners.
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onAttach();
                    }
                });
                break;
            case ONCREATE:
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onCreate();
                    }
                });
                break;
            case ONCREATEVIEW:
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onCreateView();
                    }
                });
                break;
            case ONACTIVITYCREATED:
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onActivityCreated();
                    }
                });
                break;
            case ONSTART:
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onStart();
                    }
                });
                break;
            case ONRESUME:
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onResume();
                    }
                });
                break;
            case ONPAUSE:
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onPause();
                    }
                });
                break;
            case ONSTOP:
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onStop();
                    }
                });
                break;
            case ONDESTROYVIEW:
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onDestroyView();
                    }
                });
                break;
            case ONDESTROY:
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onDestroy();
                    }
                });
                break;
            case ONDETACH:
                callbacks.notifyListeners(new ListenerList.NotifyCallback<FragmentLifeCycleCallback>() {
                    @Override
                    public void onNotify(FragmentLifeCycleCallback listener) {
                        listener.onDetach();
                    }
                });
                break;
            // An unknown id reaches no callback but has already changed mState.
            default:
                break;
        }
    }

    public final void addFragmentLifeCycleCallback(FragmentLifeCycleCallback callback)
    {
        // A callback added after some events have fired is not given those earlier events, only
        // later ones; it can read mState to learn the current step.
        this.callbacks.addListener(callback);
    }

    /**
     * Implementers must supply all eleven methods, one per event constant. None takes arguments,
     * so the step is known only from which method is called.
     */
    public interface FragmentLifeCycleCallback {
        void onAttach();

        void onCreate();

        void onCreateView();

        void onActivityCreated();

        void onStart();

        void onResume();

        void onPause();

        void onStop();

        void onDestroyView();

        void onDestroy();

        void onDetach();
    }
}
