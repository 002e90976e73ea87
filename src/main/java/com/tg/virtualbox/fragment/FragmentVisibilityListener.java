package com.tg.virtualbox.fragment;

/**
 * Told when a fragment's combined visibility flips.
 */
public interface FragmentVisibilityListener {
    void onFragmentVisibilityChanged(boolean visible);
}
