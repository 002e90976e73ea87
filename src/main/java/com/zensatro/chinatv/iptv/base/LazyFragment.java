/*
 * Fragment base that calls lazyLoad once per view lifetime, the first time the fragment is both
 * resumed and not hidden, and rearms after the view is destroyed.
 */
package com.zensatro.chinatv.iptv.base;

public abstract class LazyFragment extends BaseFragment {

    private boolean loaded = false;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && !isHidden()) {
            lazyLoad();
            loaded = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A page added hidden becomes visible here, not in onResume.
        if (!hidden && !loaded && isResumed()) {
            lazyLoad();
            loaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting lets a recreated view load its data again.
        loaded = false;
    }

    /**
     * Fragment首次可见时回调，加载数据
     */
    public abstract void lazyLoad();
}
