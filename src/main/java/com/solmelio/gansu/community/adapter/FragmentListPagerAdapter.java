package com.solmelio.gansu.community.adapter;

import android.os.Parcelable;

import androidx.annotation.o0;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.g;
import androidx.fragment.app.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：ViewPager的Adapter
 */

public class FragmentListPagerAdapter extends l_2 {
    private g fragmentManager;

    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(g fm) {
        super(fm);
        this.fragmentManager = fm;
    }


    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change getCount and
     * getItem.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public Parcelable saveState() {
        // Returns null, so this adapter hands back no saved state of its own.
        return null;
    }

    @Override
    public int getItemPosition(@o0 Object object) {
        // Returns -2 for every page, so no page keeps its position after notifyDataSetChanged.
        return -2; // POSITION_NONE
    }
}
