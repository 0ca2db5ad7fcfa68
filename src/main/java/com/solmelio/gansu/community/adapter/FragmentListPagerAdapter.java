/*
 * Pager adapter that pages through a caller-supplied list of fragments and recreates all of its
 * pages each time that list is replaced.
 */
package com.solmelio.gansu.community.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Function：ViewPager的Adapter
 */

public class FragmentListPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmentManager;

    private List<Fragment> fragments = new ArrayList<>();

    public FragmentListPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }


    /**
     * Holds the given list itself, not a copy, so later edits to it change the pages; null must
     * not be passed, since getCount would then throw.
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

    /**
     * Returning null gives the pager no saved fragment state to restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Answering POSITION_NONE for every page makes notifyDataSetChanged drop and rebuild all
        // pages instead of keeping existing ones.
        return -2; // POSITION_NONE
    }
}
