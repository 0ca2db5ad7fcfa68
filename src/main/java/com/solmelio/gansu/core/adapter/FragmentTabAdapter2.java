/*
 * Feeds fragments and titles to a ViewPager through FragmentPagerAdapter, showing pages on
 * instantiate and hiding them on destroy instead of detaching them. Because getItemPosition
 * returns POSITION_NONE, notifyDataSetChanged makes the pager destroy and instantiate every page
 * again. updateFragments removes the old fragments before the list is swapped. Each instantiated
 * fragment is registered in ModuleRegistry with the ModuleInfo at its position when one exists.
 */
package com.solmelio.gansu.core.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solmelio.module_uar.statistic.ModuleInfo;
import com.solmelio.module_uar.statistic.ModuleRegistry;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter2 extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private List<ModuleInfo> statisticsList;

    public FragmentTabAdapter2(FragmentManager fm, List<Fragment> fragments) {
        // Only the current page reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
        this.fragments = fragments;
    }

    public FragmentTabAdapter2(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragmentManager = fm;
        // fragments is still the empty list from its initializer here, so this first call removes
        // nothing.
        updateFragments(fragments, titles);
    }

    public void updateFragments(List<Fragment> list, List<String> titles) {
        this.titles = titles;
        if (fragments != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                ft.remove(fragment);
            }
            ft.commit();
            // The removal runs now so the old fragments are gone before the pager asks for pages
            // again; otherwise super.instantiateItem would find a hidden old fragment by its tag
            // and reuse it.
            fragmentManager.executePendingTransactions();
        }
        fragments = list;
        notifyDataSetChanged();
    }

    public void setStatisticsList(List<ModuleInfo> statisticsList) {
        this.statisticsList = statisticsList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Hiding keeps the fragment in the manager, so the next instantiateItem for this position
        // finds it again.
        fragmentManager.beginTransaction()
                .hide(fragment)
                .commit();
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
    public CharSequence getPageTitle(int position) {
        // When titles is non-empty, it needs an entry for every position, or get throws.
        return titles != null && !titles.isEmpty() ? titles.get(position) : "";
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Undoes the hide done in destroyItem.
        fragmentManager.beginTransaction().show(fragment).commit();


        if (fragment != null && statisticsList != null && statisticsList.size() > position) {
            // Keyed by the fragment's hashCode.
            ModuleRegistry.getInstance().addModule(fragment.hashCode(), statisticsList.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;
    }

}
