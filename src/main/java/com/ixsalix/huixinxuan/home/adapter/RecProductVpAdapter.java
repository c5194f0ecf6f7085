/*
 * Serves the pages of a ViewPager from a fixed list of fragments: position n is the n-th fragment,
 * and the page count is the list size.
 */
package com.ixsalix.huixinxuan.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the home product lists.
 */
public class RecProductVpAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;

    /**
     * The list is kept by reference, so it must hold every page before the pager asks for them;
     * the behavior flag goes straight to FragmentStatePagerAdapter.
     */
    public RecProductVpAdapter(List<Fragment> fragmentList, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
