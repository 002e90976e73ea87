/*
 * Fans every activity callback out to a list of VBBaseActivityProxy objects, so several pieces of
 * behaviour can attach to one activity without subclassing it. Each instance starts with the
 * proxies taken from the shared globalProxies list and can add its own later. Void callbacks go
 * through notifyListeners and carry no result back. Touch, key and generic motion callbacks go
 * through reverseNotify, and its boolean is returned to the caller. The dispatcher extends the
 * proxy type itself, so a caller can hold it wherever a single proxy is expected.
 */
package com.tg.virtualbox.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.tg.virtualbox.activity.stack.ListenerManager;

public class VBBaseActivityDispatcher extends VBBaseActivityProxy {

    /**
     * Static and shared by every dispatcher. Its contents are read only when a dispatcher is
     * built.
     */
    public static final ListenerManager<VBBaseActivityProxy> globalProxies = new ListenerManager<>();

    /**
     * Holds the proxies for this instance, seeded in the constructor. All callbacks below go
     * through this list.
     */
    public final ListenerManager<VBBaseActivityProxy> proxies = new ListenerManager<>();

    public VBBaseActivityDispatcher() {
        // Takes the global proxies as they are at construction. This constructor does nothing to
        // add proxies registered globally after it runs.
        proxies.addListeners(globalProxies.copyListeners());
    }

    /**
     * Every void callback goes through this helper, so the order in which proxies are called is
     * whatever notifyListeners uses.
     */
    private void notifyProxies(ListenerManager.VoidNotifier<VBBaseActivityProxy> notifier) {
        proxies.notifyListeners(notifier);
    }

    /**
     * The helper for boolean callbacks. The result of reverseNotify is passed back as the handled
     * flag that the Activity event methods return.
     */
    private boolean notifyProxiesWithResult(ListenerManager.BoolNotifier<VBBaseActivityProxy> notifier) {
        return proxies.reverseNotify(notifier);
    }

    /**
     * The parameters are final so the anonymous notifier can capture them. The request code,
     * result code and Intent reach each proxy call unchanged.
     */
    @Override
    public void onActivityResult(final VBBaseActivity activity, final int requestCode, final int resultCode, final Intent data) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onActivityResult(activity, requestCode, resultCode, data);
            }
        });
    }

    /**
     * Relays the attach context. This hook is part of the proxy contract rather than a single
     * Activity override.
     */
    @Override
    public void onAttach(final VBBaseActivity activity, final Context context) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onAttach(activity, context);
            }
        });
    }

    /**
     * A void callback: the proxies run for their side effects, and nothing they do changes what is
     * returned.
     */
    @Override
    public void onStart(final VBBaseActivity activity) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onStart(activity);
            }
        });
    }

    /**
     * The same Configuration object is handed to every proxy, so any change one proxy makes to it
     * is seen by the next.
     */
    @Override
    public void onConfigurationChanged(final VBBaseActivity activity, final Configuration newConfig) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onConfigurationChanged(activity, newConfig);
            }
        });
    }

    /**
     * Resume is relayed through the same void path as start, with no result gathered.
     */
    @Override
    public void onResume(final VBBaseActivity activity) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onResume(activity);
            }
        });
    }

    /**
     * savedInstanceState may be null on a first launch. It is passed on as given, so proxies must
     * handle null.
     */
    @Override
    public void onCreate(final VBBaseActivity activity, final Bundle savedInstanceState) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onCreate(activity, savedInstanceState);
            }
        });
    }

    /**
     * Pause is forwarded like the other lifecycle events, in notifyListeners order.
     */
    @Override
    public void onPause(final VBBaseActivity activity) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onPause(activity);
            }
        });
    }

    /**
     * The boolean path: the value reverseNotify builds from the proxies' answers becomes this
     * method's return value.
     */
    @Override
    public boolean onTouchEvent(final VBBaseActivity activity, final MotionEvent ev) {
        return notifyProxiesWithResult(new ListenerManager.BoolNotifier<VBBaseActivityProxy>() {
            @Override
            public boolean onNotify(VBBaseActivityProxy proxy) {
                return proxy.onTouchEvent(activity, ev);
            }
        });
    }

    /**
     * Destroy is forwarded to the proxies. Nothing here removes them from the list afterwards.
     */
    @Override
    public void onDestroy(final VBBaseActivity activity) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onDestroy(activity);
            }
        });
    }

    /**
     * Key down uses the boolean path, so what the proxies return decides the value the caller
     * receives.
     */
    @Override
    public boolean onKeyDown(final VBBaseActivity activity, final int keyCode, final KeyEvent event) {
        return notifyProxiesWithResult(new ListenerManager.BoolNotifier<VBBaseActivityProxy>() {
            @Override
            public boolean onNotify(VBBaseActivityProxy proxy) {
                return proxy.onKeyDown(activity, keyCode, event);
            }
        });
    }

    /**
     * repeatCount is captured along with the key code and the event, so proxies see the full
     * multiple-key call.
     */
    @Override
    public boolean onKeyMultiple(final VBBaseActivity activity, final int keyCode, final int repeatCount, final KeyEvent event) {
        return notifyProxiesWithResult(new ListenerManager.BoolNotifier<VBBaseActivityProxy>() {
            @Override
            public boolean onNotify(VBBaseActivityProxy proxy) {
                return proxy.onKeyMultiple(activity, keyCode, repeatCount, event);
            }
        });
    }

    /**
     * Key up goes through reverseNotify like key down, so both directions of a key are decided the
     * same way.
     */
    @Override
    public boolean onKeyUp(final VBBaseActivity activity, final int keyCode, final KeyEvent event) {
        return notifyProxiesWithResult(new ListenerManager.BoolNotifier<VBBaseActivityProxy>() {
            @Override
            public boolean onNotify(VBBaseActivityProxy proxy) {
                return proxy.onKeyUp(activity, keyCode, event);
            }
        });
    }

    /**
     * hasFocus is captured as final and passed through unchanged.
     */
    @Override
    public void onWindowFocusChanged(final VBBaseActivity activity, final boolean hasFocus) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onWindowFocusChanged(activity, hasFocus);
            }
        });
    }

    /**
     * The new Intent goes to the proxies. This method does not store it on the activity.
     */
    @Override
    public void onNewIntent(final VBBaseActivity activity, final Intent intent) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onNewIntent(activity, intent);
            }
        });
    }

    /**
     * A void callback, so no proxy can report that it handled back. Each one is notified
     * regardless.
     */
    @Override
    public void onBackPressed(final VBBaseActivity activity) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onBackPressed(activity);
            }
        });
    }

    /**
     * Both the mode flag and the Configuration are captured, keeping the two-argument form of this
     * framework callback.
     */
    @Override
    public void onMultiWindowModeChanged(final VBBaseActivity activity, final boolean isInMultiWindowMode, final Configuration newConfig) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onMultiWindowModeChanged(activity, isInMultiWindowMode, newConfig);
            }
        });
    }

    /**
     * Stop is forwarded through notifyListeners with no result collected.
     */
    @Override
    public void onStop(final VBBaseActivity activity) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onStop(activity);
            }
        });
    }

    /**
     * Restart is relayed with only the activity.
     */
    @Override
    public void onRestart(final VBBaseActivity activity) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onRestart(activity);
            }
        });
    }

    /**
     * outState is the same Bundle for every proxy, so entries written by one proxy are visible to
     * the ones after it.
     */
    @Override
    public void onSaveInstanceState(final VBBaseActivity activity, final Bundle outState) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onSaveInstanceState(activity, outState);
            }
        });
    }

    /**
     * Forwarded as a void event. Proxies cannot veto it.
     */
    @Override
    public void onUserLeaveHint(final VBBaseActivity activity) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onUserLeaveHint(activity);
            }
        });
    }

    /**
     * The counterpart of onAttach, sent through the same void path.
     */
    @Override
    public void onDetach(final VBBaseActivity activity) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onDetach(activity);
            }
        });
    }

    /**
     * Generic motion uses the boolean path, like touch, so proxies can report the event as
     * handled.
     */
    @Override
    public boolean onGenericMotionEvent(final VBBaseActivity activity, final MotionEvent event) {
        return notifyProxiesWithResult(new ListenerManager.BoolNotifier<VBBaseActivityProxy>() {
            @Override
            public boolean onNotify(VBBaseActivityProxy proxy) {
                return proxy.onGenericMotionEvent(activity, event);
            }
        });
    }

    /**
     * The mode flag is forwarded as given. Each proxy decides how to react to entering or leaving
     * this mode.
     */
    @Override
    public void onPictureInPictureModeChanged(final VBBaseActivity activity, final boolean isInPictureInPictureMode) {
        notifyProxies(new ListenerManager.VoidNotifier<VBBaseActivityProxy>() {
            @Override
            public void onNotify(VBBaseActivityProxy proxy) {
                proxy.onPictureInPictureModeChanged(activity, isInPictureInPictureMode);
            }
        });
    }
}
