/*
 * Pages through a fixed array of drawable ids for a ViewPager, one full image per page.
 * instantiateItem inflates a page, adds it to the container and returns the view itself as the
 * page key. That is why isViewFromObject compares by identity and destroyItem removes that same
 * view. An empty array gives zero pages.
 */
package com.solmelio.gansu.main.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.navigation.FinishOnArrivalCallback;
import com.solmelio.gansu.main.R;

public class GuideAdapter extends androidx.viewpager.widget.PagerAdapter {

    private int[] imageResIds;

    Activity activity;

    public GuideAdapter(Activity activity, int[] imageResIds) {
        this.activity = activity;
        this.imageResIds = imageResIds;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null array throws NullPointerException here.
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the container receives it through addView below.
        View view = View.inflate(activity, R.layout.item_guide_adapter, null);
        ImageView iv = view.findViewById(R.id.image);
        iv.setImageResource(imageResIds[position]);
        // Only the last page reacts to touch. When the touch goes down it opens "/main/main"
        // with a fade, once per touch, and returning true consumes the touch.
        if (position == imageResIds.length - 1) {
            iv.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    ARouter.getInstance()
                            .build("/main/main")
                            .withTransition(R.anim.fade_in, R.anim.fade_out)
                            .navigation(activity, new FinishOnArrivalCallback(activity));
                }
                return true;
            });
        }
        container.addView(view);
        return view;
    }
}
