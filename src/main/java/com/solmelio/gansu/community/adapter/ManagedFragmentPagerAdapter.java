package com.solmelio.gansu.community.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ManagedFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmentManager;

    private List<Fragment> fragments = new ArrayList<>();

    public ManagedFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    public void setFragments(List<Fragment> fragments) {
        // The old list is run through the batch only when it is non-null and fragmentManager.getFragments()
        // is non-empty; otherwise it is just replaced.
        if (this.fragments != null){
            // remove the old fragments from the manager before swapping the list
            if(fragmentManager.getFragments().size() > 0){
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Each outgoing fragment goes through ft.remove before ft.commitAllowingStateLoss and fragmentManager.executePendingTransactions run
                // once for the whole batch.
                for(Fragment f:this.fragments){
                    ft.remove(f);
                }
                ft.commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }
        }

        // The list is swapped only after the batch, so the loop above walks the outgoing
        // fragments, not the incoming ones.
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
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
