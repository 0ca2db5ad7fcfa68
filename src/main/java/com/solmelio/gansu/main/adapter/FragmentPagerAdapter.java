/*
 * Pager adapter over a replaceable list of fragments kept in its own list; getCount and getItem
 * read directly from that list.
 */
package com.solmelio.gansu.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void setFragments(List<Fragment> fragments) {
        if (this.fragments != null) {
            // Old fragments are removed and the transaction is executed at once, before the new
            // list is installed. This step is skipped while the manager holds no fragments.
            if (fragmentManager.getFragments().size() > 0) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (Fragment fragment : this.fragments) {
                    transaction.remove(fragment);
                }
                transaction.commit();
                fragmentManager.executePendingTransactions();
            }
        }
        this.fragments.clear();
        // Copies the given fragments into the owned list; a null argument throws
        // NullPointerException after the old entries are cleared.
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
