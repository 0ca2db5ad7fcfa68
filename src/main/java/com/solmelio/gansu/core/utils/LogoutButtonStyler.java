/*
 * Colors a logout button's text from the theme's personal-page font settings, falling back to a
 * built-in default when the setting is missing or empty.
 */
package com.solmelio.gansu.core.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.response.config.PersonalFont;

/**
 * 注销按钮主题颜色工具类
 */
public class LogoutButtonStyler {

    /**
     * 为注销按钮应用主题文字颜色
     * @param logoutButton 注销按钮
     */
    public static void applyLogoutColor(TextView logoutButton) {
        PersonalFont font = AppThemeInstance.getInstance().getAppTheme()
                .getStyle().getPersonal();
        String logoutColor = "#f54d42"; // 默认颜色

        if (font != null && !TextUtils.isEmpty(font.getLogoutBtn())) {
            logoutColor = font.getLogoutBtn();
        }

        // Color.parseColor throws IllegalArgumentException for a theme value it cannot parse, for
        // example a hex color without its leading '#'.
        logoutButton.setTextColor(Color.parseColor(logoutColor));
    }
}
