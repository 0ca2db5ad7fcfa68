package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The news lists' refresh layout: a SmartRefreshLayout with the app's refresh header.
 */
public class NewsSmartRefreshLayout extends SmartRefreshLayout {

    public NewsSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public NewsSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new SmartRefreshHeaderView(context));
    }
}
