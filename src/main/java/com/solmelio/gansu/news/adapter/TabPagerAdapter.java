/*
 * Feeds a ViewPager with a list of fragments and titles that can be swapped as a whole at runtime.
 * updateData removes the old fragments from the FragmentManager before it installs the new list.
 * Because getItemPosition returns POSITION_NONE, every notifyDataSetChanged rebuilds all pages.
 * Pages leaving the pager are hidden rather than destroyed, and they are shown again when they are
 * instantiated.
 */
package com.solmelio.gansu.news.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换多栏目
 */

public class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> titles=new ArrayList<>();
    private FragmentManager fragmentManager;
    public  TabPagerAdapter(FragmentManager fm,List<Fragment> fragments){
        super(fm);
        this.fragmentManager=fm;
        this.fragments=fragments;
    }

    /**
     * 动态加载Fragment
     */
    public void updateData(List<Fragment> _fragments, List<String> titles) {
        // titles must hold an entry for every fragment position, because getPageTitle indexes it
        // directly.
        this.titles = titles;
        if (this.fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            // The pending removals are run at once so the old fragments are gone before the new
            // list is handed to the pager.
            ft.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        this.fragments = _fragments;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        FragmentTransaction mCurTransaction = fragmentManager.beginTransaction();
        Fragment fragment = (Fragment) object;
        // The fragment is only hidden here, in place of the superclass handling, so it stays
        // attached and instantiateItem can show it again.
        mCurTransaction.hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null and empty titles both become "".
        return TextUtils.isEmpty(titles.get(position)) ? "" : titles.get(position);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction mCurTransaction = fragmentManager.beginTransaction();
        mCurTransaction.show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as changed, so notifyDataSetChanged after updateData rebuilds each page
        // from the new list.
        return POSITION_NONE;
    }
    public TabPagerAdapter(FragmentManager fm,List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragmentManager = fm;
        // The field still holds its initial empty list here, so updateData removes nothing and
        // only installs the given fragments.
        updateData(fragments, titles);
    }

}
