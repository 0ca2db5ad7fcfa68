/*
 * A ScrollView that, on each interception check, first asks its own parent not to intercept, then
 * applies ScrollView's normal interception.
 */
package com.solmelio.gansu.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TouchScrollView extends ScrollView {

    public  TouchScrollView(Context context){
        this(context, null);
    }

    public TouchScrollView(Context context, AttributeSet attrs){
        this(context,attrs, 0);
    }

    public TouchScrollView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * 使ScrollView里面的RecyclerView能流畅滑动
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 使ScrollView里面的RecyclerView能流畅滑动
        getParent().requestDisallowInterceptTouchEvent(true);
        // The request to the parent is made for every event checked here, before this view
        // decides.
        return super.onInterceptTouchEvent(ev);
    }

}
