/*
 * Acts as a composite FragmentProxy: each overridden hook wraps its arguments in a VoidNotifier
 * and hands it to the ListenerManager mProxies, which passes it on to the registered proxies. A
 * VBBaseFragment owns one manager and calls it after its own lifecycle work, so proxies see a
 * fragment's events through this object. The proxy set starts from whatever DEFAULT_PROXIES holds
 * when the manager is constructed, and is changed afterwards through registerProxy and
 * unregisterProxy.
 */
package com.tg.virtualbox.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.tg.virtualbox.activity.stack.ListenerManager;
import com.tg.virtualbox.activity.stack.ListenerManager.VoidNotifier;

import java.util.LinkedList;

public class FragmentProxyManager extends FragmentProxy {

    /**
     * Shared by every manager because it is static; a proxy added here reaches managers
     * constructed afterwards, since the constructor reads this set only once.
     */
    public static final ListenerManager<FragmentProxy> DEFAULT_PROXIES = new ListenerManager<FragmentProxy>();

    /**
     * Per-fragment proxy list; being final, the ListenerManager object itself is never replaced,
     * although its contents change through register and unregister.
     */
    public final ListenerManager<FragmentProxy> mProxies = new ListenerManager<FragmentProxy>();

    public FragmentProxyManager() {
        // Seeds this manager with the defaults before any lifecycle hook can arrive, because the
        // owning VBBaseFragment creates the manager in a field initializer.
        mProxies.addListeners(DEFAULT_PROXIES.copyListeners());
    }

    /**
     * Every override below follows this shape: the parameters are final so the anonymous notifier
     * can capture them, and each proxy gets exactly the fragment and arguments this manager was
     * given.
     */
    @Override
    public void onActivityCreated2(final VBBaseFragment fragment, final Bundle savedInstanceState) {
        // A new VoidNotifier is allocated for each callback; the notifier decides which hook each
        // proxy receives, while mProxies decides which proxies see it.
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onActivityCreated2(fragment, savedInstanceState);
            }
        });
    }

    @Override
    public void onActivityResult2(final VBBaseFragment fragment, final int requestCode, final int resultCode, final Intent data) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onActivityResult2(fragment, requestCode, resultCode, data);
            }
        });
    }

    @Override
    public void onAttach2(final VBBaseFragment fragment, final Context context) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onAttach2(fragment, context);
            }
        });
    }

    @Override
    public void onConfigurationChanged2(final VBBaseFragment fragment, final Configuration newConfig) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onConfigurationChanged2(fragment, newConfig);
            }
        });
    }

    @Override
    public void onCreate2(final VBBaseFragment fragment, final Bundle savedInstanceState) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onCreate2(fragment, savedInstanceState);
            }
        });
    }

    @Override
    public void onDestroy2(final VBBaseFragment fragment) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onDestroy2(fragment);
            }
        });
    }

    @Override
    public void onDestroyView2(final VBBaseFragment fragment) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onDestroyView2(fragment);
            }
        });
    }

    @Override
    public void onDetach2(final VBBaseFragment fragment) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onDetach2(fragment);
            }
        });
    }

    @Override
    public void onHiddenChanged2(final VBBaseFragment fragment, final boolean hidden) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onHiddenChanged2(fragment, hidden);
            }
        });
    }

    @Override
    public void onMultiWindowModeChanged2(final VBBaseFragment fragment, final boolean isInMultiWindowMode) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onMultiWindowModeChanged2(fragment, isInMultiWindowMode);
            }
        });
    }

    @Override
    public void onPause2(final VBBaseFragment fragment) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onPause2(fragment);
            }
        });
    }

    @Override
    public void onPictureInPictureModeChanged2(final VBBaseFragment fragment, final boolean isInPictureInPictureMode) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onPictureInPictureModeChanged2(fragment, isInPictureInPictureMode);
            }
        });
    }

    @Override
    public void onResume2(final VBBaseFragment fragment) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onResume2(fragment);
            }
        });
    }

    @Override
    public void onSaveInstanceState2(final VBBaseFragment fragment, final Bundle outState) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onSaveInstanceState2(fragment, outState);
            }
        });
    }

    /**
     * Keeps the unsuffixed name of the base hook, so proxies that override
     * onUserVisibleHintChanged receive it here.
     */
    @Override
    public void onUserVisibleHintChanged(final VBBaseFragment fragment, final boolean isVisibleToUser) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onUserVisibleHintChanged(fragment, isVisibleToUser);
            }
        });
    }

    @Override
    public void onStart2(final VBBaseFragment fragment) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onStart2(fragment);
            }
        });
    }

    @Override
    public void onStop2(final VBBaseFragment fragment) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onStop2(fragment);
            }
        });
    }

    /**
     * Forwards the same View the fragment's onViewCreated received, on which VBBaseFragment has
     * already registered its attach-state listener.
     */
    @Override
    public void onViewCreated2(final VBBaseFragment fragment, final View view, final Bundle savedInstanceState) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onViewCreated2(fragment, view, savedInstanceState);
            }
        });
    }

    @Override
    public void onViewStateRestored2(final VBBaseFragment fragment, final Bundle savedInstanceState) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onViewStateRestored2(fragment, savedInstanceState);
            }
        });
    }

    /**
     * Reached from VBBaseFragment.onVisibleChanged only after nested fragments registered as
     * visibility listeners have been updated, so when proxies run, child fragments already reflect
     * the new state.
     */
    @Override
    public void onVisibleChanged2(final VBBaseFragment fragment, final boolean visible) {
        notifyProxies(new VoidNotifier<FragmentProxy>() {
            @Override
            public void onNotify(FragmentProxy iVBBaseFragmentProxy) {
                iVBBaseFragmentProxy.onVisibleChanged2(fragment, visible);
            }
        });
    }

    /**
     * Returns what ListenerManager.copyListeners yields, so the caller gets a LinkedList rather
     * than mProxies itself.
     */
    public LinkedList<FragmentProxy> getProxies() {
        return mProxies.copyListeners();
    }

    /**
     * Lets a caller pass its own VoidNotifier and send any call through the same proxy set, not
     * only the lifecycle hooks above.
     */
    public void notifyProxies(VoidNotifier<FragmentProxy> iNotifyCallback) {
        mProxies.notifyListeners(iNotifyCallback);
    }

    /**
     * Registration affects only this manager; DEFAULT_PROXIES and other fragments' managers are
     * left as they are.
     */
    public void registerProxy(FragmentProxy iVBBaseFragmentProxy) {
        mProxies.addListener(iVBBaseFragmentProxy);
    }

    /**
     * Removes from this manager only; a default proxy removed here is still added to managers
     * built later, because DEFAULT_PROXIES is not changed.
     */
    public void unregisterProxy(FragmentProxy iVBBaseFragmentProxy) {
        mProxies.removeListener(iVBBaseFragmentProxy);
    }
}
