/*
 * Feeds a pager with a fixed list of fragments and their tab titles, both indexed by page
 * position. The page count comes from titles alone, so fragments needs at least as many entries as
 * titles.
 */
package com.belriria.retail.ui.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private String[] titles ;
    private ArrayList<Fragment> fragments ;

    public FragmentListAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles ;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null titles array gives zero pages even when fragments has entries.
        return titles == null ? 0 : titles.length ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position comes from the pager and is below getCount, so it indexes titles directly.
        return titles[position];
    }
}
