// Stand-in for Banner 1.x, customised fork (com.youth.banner), not served by any registry: an auto-playing, looping image
// pager. Pages are made and filled by the given ImageLoader; a title line, a "current/total" number
// and dot indicators follow the page (per the 1.x indicator style); a tap calls OnBannerListener.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView bannerTitle;
    private final TextView bannerNum;
    private final LinearLayout indicator;

    private final List<Object> imageUrls = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private BannerPagerAdapter adapter;

    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int indicatorGravity = BannerConfig.CENTER;
    private int delayTime = BannerConfig.TIME;
    private boolean isAutoPlay = BannerConfig.IS_AUTO_PLAY;
    private int count;
    private int currentItem;
    private int themeFlag;

    private int indicatorSelectedColor = 0xFFFFFFFF;
    private int indicatorNormalColor = 0x88FFFFFF;
    private int backgroundColor;
    private int otherBackgroundColor;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                } else {
                    viewPager.setCurrentItem(currentItem);
                }
                postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        bottomBar.setPadding(pad, pad / 2, pad, pad / 2);
        bannerTitle = new TextView(context);
        bannerTitle.setSingleLine();
        bannerTitle.setTextColor(0xFFFFFFFF);
        bottomBar.addView(bannerTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bannerNum = new TextView(context);
        bannerNum.setTextColor(0xFFFFFFFF);
        bannerNum.setPadding(pad / 2, 0, pad / 2, 0);
        bottomBar.addView(bannerNum, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.gravity = Gravity.BOTTOM;
        addView(bottomBar, barParams);
        viewPager.addOnPageChangeListener(this);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ------------------------------------------------------------------ settings

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        applyStyle();
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        applyStyle();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    /** Background of the title line. */
    public Banner setTitleBg(int resId) {
        bottomBar.setBackgroundResource(resId);
        return this;
    }

    /** The "current/total" number view (callers restyle it). */
    public TextView getBannerNum() {
        return bannerNum;
    }

    public TextView getBannerTitle() {
        return bannerTitle;
    }

    /**
     * Colours of the fork's number/title look: the title line's background colour, the number's
     * background, the title text colour, the unselected dot colour, and the banner background for
     * the normal mode and for the other mode (see setThemeColor).
     */
    public Banner setBannerNumBg(int titleBackgroundColor, Drawable numBackground, int titleTextColor,
                                 int indicatorNormalColor, int backgroundColor, int otherBackgroundColor) {
        bottomBar.setBackgroundColor(titleBackgroundColor);
        bannerNum.setBackground(numBackground);
        bannerTitle.setTextColor(titleTextColor);
        this.indicatorNormalColor = indicatorNormalColor;
        this.indicatorSelectedColor = titleTextColor;
        this.backgroundColor = backgroundColor;
        this.otherBackgroundColor = otherBackgroundColor;
        setThemeColor(themeFlag);
        updateIndicator(toRealPosition(currentItem));
        return this;
    }

    /** modeFlag: the app's mode flag; 0 is the normal mode, anything else picks the other background. */
    public Banner setThemeColor(int modeFlag) {
        this.themeFlag = modeFlag;
        int color = modeFlag == 0 ? backgroundColor : otherBackgroundColor;
        if (color != 0) {
            setBackgroundColor(color);
        }
        return this;
    }

    /** Title text size in pixels. */
    public Banner changeTextSize(float textSizePx) {
        bannerTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        return this;
    }

    public PagerAdapter getAdapter() {
        return viewPager.getAdapter();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Number of images. */
    public int getCount() {
        return count;
    }

    /** Index (0-based) of the image shown now. */
    public int getCurrentPosition() {
        return toRealPosition(currentItem);
    }

    // ------------------------------------------------------------------ data

    /** Replaces the images and titles, applies the mode flag, and starts (again). */
    public Banner update(List<?> imageUrls, List<String> titles, int modeFlag) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        this.titles.clear();
        if (titles != null) {
            this.titles.addAll(titles);
        }
        setThemeColor(modeFlag);
        count = this.imageUrls.size();
        return start();
    }

    public Banner update(List<?> imageUrls) {
        return update(imageUrls, titles, themeFlag);
    }

    public Banner start() {
        stopAutoPlay();
        count = imageUrls.size();
        buildIndicator();
        applyStyle();
        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        onPageSelected(currentItem);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(task);
        if (isAutoPlay && count > 1) {
            postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(task);
    }

    public void releaseBanner() {
        stopAutoPlay();
    }

    private int toRealPosition(int position) {
        if (count == 0) {
            return 0;
        }
        if (count == 1) {
            return 0;
        }
        int real = (position - 1) % count;
        if (real < 0) {
            real += count;
        }
        return real;
    }

    private void applyStyle() {
        boolean circle = bannerStyle == BannerConfig.CIRCLE_INDICATOR || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        boolean title = bannerStyle == BannerConfig.NUM_INDICATOR_TITLE || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE
                || bannerStyle == BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE || bannerStyle > BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        boolean num = bannerStyle == BannerConfig.NUM_INDICATOR || bannerStyle == BannerConfig.NUM_INDICATOR_TITLE
                || bannerStyle > BannerConfig.CIRCLE_INDICATOR_TITLE_INSIDE;
        indicator.setVisibility(circle && count > 1 ? VISIBLE : GONE);
        bannerTitle.setVisibility(title ? VISIBLE : GONE);
        bannerNum.setVisibility(num && count > 0 ? VISIBLE : GONE);
        if (!title) {
            int g = indicatorGravity == BannerConfig.LEFT ? Gravity.START
                    : indicatorGravity == BannerConfig.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
            bottomBar.setGravity(g | Gravity.CENTER_VERTICAL);
        } else {
            bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        }
        bottomBar.setVisibility(bannerStyle == BannerConfig.NOT_INDICATOR ? GONE : VISIBLE);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
        }
    }

    private void updateIndicator(int real) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == real ? indicatorSelectedColor : indicatorNormalColor);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    // ------------------------------------------------------------------ paging

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            } else if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        int real = toRealPosition(position);
        if (count > 0) {
            bannerNum.setText((real + 1) + "/" + count);
            bannerTitle.setText(real < titles.size() && titles.get(real) != null ? titles.get(real) : "");
        } else {
            bannerNum.setText("");
            bannerTitle.setText("");
        }
        updateIndicator(real);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (count <= 1) {
            return;
        }
        if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_DRAGGING) {
            // jump from the copies at both ends to the real pages
            if (currentItem == 0) {
                viewPager.setCurrentItem(count, false);
            } else if (currentItem == count + 1) {
                viewPager.setCurrentItem(1, false);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toRealPosition(position);
            View view;
            if (imageLoader != null) {
                view = imageLoader.createImageView(getContext(), false);
                if (view == null) {
                    view = new View(getContext());
                }
                imageLoader.displayImage(getContext(), imageUrls.get(real), false, view, false);
            } else {
                view = new View(getContext());
            }
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(real);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
