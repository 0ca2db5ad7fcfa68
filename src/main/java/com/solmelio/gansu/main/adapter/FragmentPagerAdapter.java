package com.solmelio.gansu.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g;
import androidx.fragment.app.k_2;
import androidx.fragment.app.m_2;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends k_2 {
    private List<Fragment> fragments = new ArrayList<>();
    private g fragmentManager;

    public FragmentPagerAdapter(g fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    /**
     * Old fragments are only passed to the transaction when the manager's l() list is not empty.
     */
    public void setFragments(List<Fragment> fragments) {
        if (this.fragments != null) {
            if (fragmentManager.l().size() > 0) {
                m_2 transaction = fragmentManager.b();
                for (Fragment fragment : this.fragments) {
                    transaction.w(fragment);
                }
                transaction.n();
                fragmentManager.e();
            }
        }
        // Copies the given list in, so later changes by the caller are not seen. A null argument
        // throws in addAll.
        this.fragments.clear();
        this.fragments.addAll(fragments);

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

}
