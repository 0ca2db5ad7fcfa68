/*
 * Passes the fragment manager and fragment list unchanged to FragmentTabAdapter2 and adds no
 * behaviour of its own.
 */
package com.solmelio.gansu.me.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solmelio.gansu.core.adapter.FragmentTabAdapter2;

import java.util.List;

public class TabFragmentAdapter extends FragmentTabAdapter2 {

    public TabFragmentAdapter(FragmentManager fragmentManager, List<Fragment> list) {
        super(fragmentManager, list);
    }
}
