/*
 * Lays out items on ViewPagerLayoutManager a fixed 76 dp apart, converted to pixels on each call.
 * transformItem is left empty, so items get no scale, fade or other per-position change.
 */
package com.solmelio.gansu.core.widget.carouse;

import android.content.Context;
import android.view.View;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.widget.carouse.layoutmanager.ViewPagerLayoutManager;

public class RadioViewPager extends ViewPagerLayoutManager {
    public RadioViewPager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    protected float getItemInterval() {
        return DensityUtils.dpToPx(76f);
    }

    @Override
    protected void transformItem(View itemView, float position) {

    }
}
