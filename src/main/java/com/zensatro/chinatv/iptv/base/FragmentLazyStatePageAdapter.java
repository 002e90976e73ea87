/*
 * Pager adapter serving a fixed list of fragments with matching titles; FragmentStatePagerAdapter
 * may destroy pages and restore their saved state as they leave and re-enter range.
 */
package com.zensatro.chinatv.iptv.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentLazyStatePageAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public FragmentLazyStatePageAdapter(
            @NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position as fragments, so titles needs at least as many
        // entries as fragments or this throws.
        return titles.get(position);
    }
}
