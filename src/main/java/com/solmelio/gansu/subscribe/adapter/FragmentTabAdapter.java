/*
 * Backs a ViewPager with a replaceable list of BaseFragment pages and a separately set list of
 * page titles. replaceFragments removes the current fragments from the FragmentManager, swaps in
 * the new list and notifies the pager. getItemPosition then forces every page to be rebuilt from
 * the new list. Titles are set independently, so the title list must be at least as long as the
 * fragment list, or getPageTitle goes out of range.
 */
package com.solmelio.gansu.subscribe.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.solmelio.gansu.core.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void replaceFragments(List<BaseFragment> newFragments) {
        // drop the old fragments from the manager so the new ones get created
        if (fragments != null && fragmentManager.getFragments().size() > 0) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment mFragment : fragments) {
                ft.remove(mFragment);
            }
            ft.commit();
            // Runs the removal at once, so the manager no longer holds the old fragments when
            // notifyDataSetChanged makes the pager instantiate pages again.
            fragmentManager.executePendingTransactions();
        }

        // Passing null only performs the removal above: the stored list is kept and the pager is
        // not notified.
        if (newFragments != null) {
            fragments.clear();
            fragments.addAll(newFragments);
            notifyDataSetChanged();
        }
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the ViewPager that no existing page keeps its place, so after
        // notifyDataSetChanged it destroys every page and recreates it through getItem.
        return FragmentPagerAdapter.POSITION_NONE;
    }
}
