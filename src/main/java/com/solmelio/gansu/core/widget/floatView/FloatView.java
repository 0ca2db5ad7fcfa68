/*
 * Wraps a given content view inside an inflated audio float layout and attaches that layout to
 * this frame. The constructor inflates the layout and finds its content container. setContent then
 * detaches the content from any former parent, places it in that container and adds the inflated
 * root as this frame's child.
 */
package com.solmelio.gansu.core.widget.floatView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solmelio.gansu.core.R;

public class FloatView extends FrameLayout {
    private static final String TAG = FloatView.class.getSimpleName();
    private View rootView;
    private RelativeLayout contentWrap;

    private Context context;

    public FloatView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        context = getContext();
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_float_view_audio, null);
        contentWrap = rootView.findViewById(R.id.content_wrap);
        // Consume clicks so they do not reach the views underneath
        contentWrap.setOnClickListener(v -> {
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public void setContent(View contentView) {
        if (contentView != null) {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                // Every child of the old parent is cleared, not only contentView, because a view
                // that still has a parent cannot be added elsewhere.
                parent.removeAllViews();
            }
            contentWrap.addView(contentView);
        }
        // The root is added even when contentView is null, so an empty float layout still appears.
        addView(rootView);
    }

}
