/*
 * Pages a ViewPager through a prebuilt list of GridView views. The stored view is added on
 * instantiate and removed on destroy, so each page's key object is the view itself.
 */
package com.solmelio.gansu.subscribe.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class GridPagerAdapter extends PagerAdapter {
    private ArrayList<GridView> pages;

    public GridPagerAdapter(ArrayList<GridView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // Identity comparison is enough because instantiateItem returns the view itself as the
        // page key.
        return arg0 == arg1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        if (pages != null && pages.size() > 0) {
            // a page can only have one parent, so detach it from the previous one first
            RelativeLayout parent = (RelativeLayout) pages.get(position).getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            container.addView(pages.get(position));
            return pages.get(position);
        }

        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view from the container but keeps it in the list, so the same GridView is
        // added again if the pager instantiates that position later.
        container.removeView((View) object);
    }
}
