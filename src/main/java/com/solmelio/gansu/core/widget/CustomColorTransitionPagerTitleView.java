/*
 * Pager tab title that renders in a bundled font and clears its compound drawables whenever the
 * tab is deselected.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.text.TextUtils;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public CustomColorTransitionPagerTitleView(Context context) {
        super(context);
        if (!TextUtils.isEmpty("FZPSZHUNHJW.ttf")) {
            // Calligraphy resolves this path inside the app's assets, so the font file must sit
            // under assets/fonts.
            CalligraphyUtils.applyFontToTextView(context,this,"fonts/FZPSZHUNHJW.ttf");
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Clears all four compound drawables each time onDeselected is called.
        setCompoundDrawables(null, null, null, null);
    }

}
