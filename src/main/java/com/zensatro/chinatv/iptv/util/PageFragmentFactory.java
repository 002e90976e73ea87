/*
 * Turns a tag string into a new Fragment instance for one of the app's pages. The tag must equal
 * the simple class name of one of the ten imported fragments. create tests each name in turn and
 * builds the first match through Fragment.instantiate, using the application instance as the
 * context. A tag that matches no name, including null, gives null.
 */
package com.zensatro.chinatv.iptv.util;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.zensatro.chinatv.iptv.TelneRiaApp;
import com.zensatro.chinatv.iptv.ui.fragment.ExploreFragment;
import com.zensatro.chinatv.iptv.ui.fragment.HomeFragment;
import com.zensatro.chinatv.iptv.ui.fragment.HomePageFragment;
import com.zensatro.chinatv.iptv.ui.fragment.LiveFragment;
import com.zensatro.chinatv.iptv.ui.fragment.MeFragment;
import com.zensatro.chinatv.iptv.ui.fragment.SportFragment;
import com.zensatro.chinatv.iptv.ui.fragment.sub.CompetitionListFragment;
import com.zensatro.chinatv.iptv.ui.fragment.sub.HomeCardListFragment;
import com.zensatro.chinatv.iptv.ui.fragment.sub.HomeListFragment;
import com.zensatro.chinatv.iptv.ui.fragment.sub.SearchListFragment;

public class PageFragmentFactory {

    /**
     * Each call builds a new instance and caches nothing, so create("LiveFragment") called twice
     * gives two different LiveFragment objects.
     */
    public static Fragment create(String tag) {
        Fragment fragment = null;
        // TextUtils.equals counts two nulls as equal but one null as unequal, so a null tag fails
        // every simple-name test and falls through.
        if (TextUtils.equals(tag, HomeFragment.class.getSimpleName())) {
            // Fragment.instantiate loads the class by its fully qualified name and calls its
            // public no-argument constructor, so every fragment listed here needs one.
            fragment = Fragment.instantiate(TelneRiaApp.getInstance(), HomeFragment.class.getName());
        } else if (TextUtils.equals(tag, HomePageFragment.class.getSimpleName())) {
            fragment = Fragment.instantiate(TelneRiaApp.getInstance(), HomePageFragment.class.getName());
        } else if (TextUtils.equals(tag, LiveFragment.class.getSimpleName())) {
            fragment = Fragment.instantiate(TelneRiaApp.getInstance(), LiveFragment.class.getName());
        } else if (TextUtils.equals(tag, ExploreFragment.class.getSimpleName())) {
            fragment = Fragment.instantiate(TelneRiaApp.getInstance(), ExploreFragment.class.getName());
        } else if (TextUtils.equals(tag, MeFragment.class.getSimpleName())) {
            fragment = Fragment.instantiate(TelneRiaApp.getInstance(), MeFragment.class.getName());
        } else if (TextUtils.equals(tag, HomeCardListFragment.class.getSimpleName())) {
            fragment = Fragment.instantiate(TelneRiaApp.getInstance(), HomeCardListFragment.class.getName());
        } else if (TextUtils.equals(tag, HomeListFragment.class.getSimpleName())) {
            fragment = Fragment.instantiate(TelneRiaApp.getInstance(), HomeListFragment.class.getName());
        } else if (TextUtils.equals(tag, SearchListFragment.class.getSimpleName())) {
            fragment = Fragment.instantiate(TelneRiaApp.getInstance(), SearchListFragment.class.getName());
        } else if (TextUtils.equals(tag, SportFragment.class.getSimpleName())) {
            fragment = Fragment.instantiate(TelneRiaApp.getInstance(), SportFragment.class.getName());
        } else if (TextUtils.equals(tag, CompetitionListFragment.class.getSimpleName())) {
            fragment = Fragment.instantiate(TelneRiaApp.getInstance(), CompetitionListFragment.class.getName());
        }

        // Still null when no branch matched, so a caller must check the result before adding it to
        // a transaction.
        return fragment;
    }

}
