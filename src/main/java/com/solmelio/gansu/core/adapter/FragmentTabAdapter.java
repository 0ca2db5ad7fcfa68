/*
 * Pager adapter over a replaceable list of fragments that also attaches a statistics record to
 * each page as it is instantiated. setFragments removes the old fragments from the FragmentManager
 * before swapping in the new list. getItemPosition reports every page as changed, so the pager
 * rebuilds them all. The statistics list is read by the same index as the fragments.
 */
package com.solmelio.gansu.core.adapter;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solmelio.module_uar.statistic.ModuleInfo;
import com.solmelio.module_uar.statistic.ModuleRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe Fragment页面适配器
 *
 */
public class FragmentTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    private List<ModuleInfo> statistics = new ArrayList<>();

    private FragmentManager fragmentManager;

    @SuppressLint("WrongConstant")
    public FragmentTabAdapter(FragmentManager fm) {
        /**
         * 1：BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT，只有当前位置的fragment进入RESUMED状态
         */
        super(fm, 1);
        fragmentManager = fm;
    }

    public void setFragments(List<Fragment> fragments) {
        // An empty list is ignored, and the current pages stay.
        if (fragments.isEmpty()){
            return;
        }
        if (this.fragments != null && fragmentManager.getFragments().size() > 0) {
            // The old fragments are removed and the transaction runs immediately, so the manager
            // no longer holds them when the pager instantiates the new list.
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment fragment : this.fragments) {
                ft.remove(fragment);
            }
            ft.commit();
            fragmentManager.executePendingTransactions();
        }
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    public void setStatistics(List<ModuleInfo> statistics) {
        this.statistics = statistics;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Registers the page's statistics keyed by the fragment's hashCode. If the statistics list
        // is missing or too short, only the page title is logged.
        if (fragment != null && statistics != null && statistics.size() > position) {
            ModuleRegistry.getInstance().addModule(fragment.hashCode(), statistics.get(position));
        } else {
            Log.d("statistic", "instantiateItem: " + getPageTitle(position));
        }
        return fragment;
    }

    /**
     * Every object counts as removed, so notifyDataSetChanged destroys and re-creates all pages;
     * setFragments relies on this.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE
        return -2;
    }

    /**
     * Returning null means the adapter saves no fragment state for the pager to restore.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
