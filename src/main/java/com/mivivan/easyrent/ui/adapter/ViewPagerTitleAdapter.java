/*
 * Serves a fixed list of fragments with matching tab titles. Both lists are held by reference, not
 * copied, and titles needs an entry for every fragment index, or getPageTitle throws.
 */
package com.mivivan.easyrent.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * A fixed set of fragment pages with tab titles; a title can be changed in place.
 */
public class ViewPagerTitleAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public ViewPagerTitleAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    public void setIndexTitle(int index, String title) {
        // Writes into the caller's list and sends no change notification to the adapter.
        titles.set(index, title);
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
