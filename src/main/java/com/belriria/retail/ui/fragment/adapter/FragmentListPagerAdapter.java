/*
 * Supplies a ViewPager-style pager with pages drawn from a fixed list of Fragment instances handed
 * in by the caller, so the pager state adapter shows them in list order.
 */
package com.belriria.retail.ui.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing, but getItem still indexes the list
        // directly, so positions must stay below this count.
        return fragments == null ? 0 : fragments.size();
    }
}
