package com.solmelio.gansu.community.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g;
import androidx.fragment.app.l_2;
import androidx.fragment.app.m_2;

import java.util.ArrayList;
import java.util.List;

public class ManagedFragmentPagerAdapter extends l_2 {
    private g fragmentManager;

    private List<Fragment> fragments = new ArrayList<>();

    public ManagedFragmentPagerAdapter(g fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    public void setFragments(List<Fragment> fragments) {
        // The old list is run through the batch only when it is non-null and fragmentManager.l()
        // is non-empty; otherwise it is just replaced.
        if (this.fragments != null){
            // remove the old fragments from the manager before swapping the list
            if(fragmentManager.l().size() > 0){
                m_2 ft = fragmentManager.b();
                // Each outgoing fragment goes through ft.w before ft.n and fragmentManager.e run
                // once for the whole batch.
                for(Fragment f:this.fragments){
                    ft.w(f);
                }
                ft.n();
                fragmentManager.e();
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
    public Parcelable saveState() {
        return null;
    }
}
