/*
 * Sets a CardView's background from the dark-mode flag and, for list style 2, also gives it
 * margins and rounded corners.
 */
package com.solmelio.gansu.core.utils;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;

/**
 * 卡片样式帮助类
 */
public class CardThemeHelper {


    public static void applyCardTheme(CardView cardView, int imgStyleType) {

        int bkgColor = AppContext.getContext().getResources().getColor(R.color.white);

        // The inset look applies only when the list style is 2 and imgStyleType is not 1004, and
        // then dark mode uses color_262628. Otherwise only the background is set, using
        // color_1d1d1e in dark mode; both branches default to white.
        if (AppThemeInstance.getInstance().getListStyle() == 2 && imgStyleType != 1004) {

            if (ThemeManager.getInstance().isDarkMode()) {
                bkgColor = AppContext.getContext().getResources().getColor(R.color.color_262628);
            }

            cardView.setCardBackgroundColor(bkgColor);

            //卡片外边距：左、上、右
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int padding = DensityUtils.dp2px(10.0f);
            // The layout params are built fresh as LinearLayout params, replacing any earlier
            // ones, so the card is expected to sit in a LinearLayout. The margins are 10dp on the
            // left, top and right, with none at the bottom.
            param.setMargins(padding, padding, padding, 0);
            cardView.setLayoutParams(param);
            //设置圆角
            cardView.setRadius(DensityUtils.dp2px(5.0f));

        } else {

            if (ThemeManager.getInstance().isDarkMode()) {
                bkgColor = AppContext.getContext().getResources().getColor(R.color.color_1d1d1e);
            }

            cardView.setCardBackgroundColor(bkgColor);
        }
    }
}
