/*
 * Supplies the splash screen for the SDK's IDCUniMPAppSplashView interface. The splash is a blue
 * FrameLayout with the first text argument centred in white. The layout built by the latest
 * getSplashView call is kept in a field, so onCloseSplash removes that same view from the
 * container it is given.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class SplashViewProvider implements IDCUniMPAppSplashView {

    FrameLayout splashLayout;

    /**
     * 关闭开屏View时的回调，从父布局中移除开屏View
     * @param splashContainer 开屏View的父布局View
     */
    @Override
    public void onCloseSplash(ViewGroup splashContainer){
        // A null container skips removal; the layout field is kept either way.
        if(splashContainer!=null){
            splashContainer.removeView(splashLayout);
        }
    }



    /**
     * 定制自己的开屏View
     *
     * @param context Activity对象
     * @param s1 显示在开屏View上的文字
     */
    @Override
    public View getSplashView(Context context, String s1, String s2, String s3) {
        // A new layout replaces the field on every call; the s2 and s3 arguments are not used.
        splashLayout = new FrameLayout(context);
        splashLayout.setBackgroundColor(Color.BLUE);
        TextView textView = new TextView(context);
        textView.setText(s1);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20);
        textView.setGravity(Gravity.CENTER);
        // The text row spans the full width at 100 raw pixels high and is centred in the frame;
        // setTextSize(20) is read as sp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100);
        params.gravity=Gravity.CENTER;
        splashLayout.addView(textView,params);
        return splashLayout;
    }
}
