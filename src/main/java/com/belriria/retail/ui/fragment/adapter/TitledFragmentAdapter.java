/*
 * Supplies a pager with fragments and tab titles held in two parallel arrays, and lets callers
 * fetch the fragment for a page by position. The page count comes from titles alone, so fragments
 * needs an entry at every title index.
 */
package com.belriria.retail.ui.fragment.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TitledFragmentAdapter extends FragmentPagerAdapter {

    private String[] titles ;
    private ArrayList<Fragment> fragments ;

    public TitledFragmentAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles ;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        String title = titles[position];
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null titles array gives zero pages whatever fragments holds.
        return titles == null ? 0 : titles.length ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /**
     * The fragment shown on the page at position.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
