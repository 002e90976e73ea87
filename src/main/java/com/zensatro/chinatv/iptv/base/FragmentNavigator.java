package com.zensatro.chinatv.iptv.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts a set of page fragments into one container and switches between them by showing one and
 * hiding the others (the pages keep their state).
 */
public class FragmentNavigator {

    /**
     * Adds the fragments not added yet to the container and shows the one at index.
     */
    public static void setupFragments(FragmentActivity activity, int containerId, int index, Fragment... fragments) {
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (fragment == null) {
                continue;
            }
            if (!fragment.isAdded()) {
                ft.add(containerId, fragment, fragment.getClass().getSimpleName() + "_" + i);
            }
            if (i == index) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public static void addFragments(FragmentActivity activity, int containerId, int index, Fragment... fragments) {
        setupFragments(activity, containerId, index, fragments);
    }

    /**
     * Shows the fragment and hides every other fragment in the same container.
     */
    public static void showFragment(FragmentActivity activity, Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment other : fm.getFragments()) {
            if (other != fragment && other.getId() == fragment.getId() && !other.isHidden()) {
                ft.hide(other);
            }
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
    }
}
