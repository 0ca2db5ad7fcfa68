/*
 * Adds a floating news card on top of the news list. A FloatEvent carrying a bean makes the card
 * visible and loads its image. The first downward scroll slides the card sideways and pauses it
 * halfway through its out-and-back run. The card's click handler, attached through a drag helper,
 * either slides it back or opens the pop news. The scroll listener and the click handler share
 * animationStarted and midNewsAnimator, and the card can also be closed for good.
 */
package com.solmelio.gansu.news.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.TouchUtils;
import com.solmelio.gansu.dao.model.events.FloatEvent;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.news.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 首页的新闻
 */
@Route(path = "/news/fragment/FirstNewsFragment")
public class FirstNewsFragment extends NewsFragment {

    @BindView(R.id.cl_mid_news)
    View cl_mid_news;
    @BindView(R.id.iv_news)
    ImageView iv_news;
    /**
     * True from the first slide-out until a click resumes the animation, which lets a later scroll
     * slide the card out again.
     */
    private boolean animationStarted;
    /**
     * Null until the first qualifying scroll.
     */
    ObjectAnimator midNewsAnimator;
    /**
     * Last non-null bean received; a click opens it.
     */
    private PopNewsBean.DataBean floatBean;

    @Override
    protected int getContentView() {
        return R.layout.fragment_news_first;
    }

    @Override
    protected void loadFirstPage() {
        super.loadFirstPage();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll (dy > 0) of a visible card starts the slide, and only
                // when no slide is already pending.
                if (!animationStarted && dy > 0 && cl_mid_news.getVisibility() == View.VISIBLE) {
                    // The offset is half the card's width, using integer division: a width of 200
                    // px slides 100 px, and 201 px also slides 100 px.
                    PropertyValuesHolder moveHolder = PropertyValuesHolder.ofFloat("translationX",
                            0f, (cl_mid_news.getRight() - cl_mid_news.getLeft()) / 2);
                    midNewsAnimator = ObjectAnimator.ofPropertyValuesHolder(cl_mid_news, moveHolder)
                            .setDuration(500);
                    // REVERSE with one repeat means one pass out and one pass back, each taking
                    // 500 ms.
                    midNewsAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                    midNewsAnimator.setRepeatCount(1);
                    midNewsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    midNewsAnimator.start();

                    midNewsAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                            super.onAnimationRepeat(animation);
                            // Pausing at the repeat point holds the card at its outer position
                            // until a click resumes the return pass.
                            animation.pause();
                        }
                    });
                    animationStarted = true;
                }
            }
        });
        rootView.findViewById(R.id.iv_news_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the card and dropping its touch listener stops further drags and clicks.
                cl_mid_news.setVisibility(View.GONE);
                cl_mid_news.setOnTouchListener(null);
            }
        });

        // If the card is still hidden, an event with no bean is posted after 3 seconds. This
        // class's own handler ignores such an event.
        if (cl_mid_news.getVisibility() == View.GONE) {
            cl_mid_news.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new FloatEvent(null));
                }
            }, 3000);
        }
        TouchUtils.bindBottomMarginDrag(cl_mid_news, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animationStarted) {
                    // Resumes only a paused animation. A click during the outward pass does
                    // nothing and leaves the flag set.
                    if (midNewsAnimator.isPaused()) {
                        midNewsAnimator.resume();
                        animationStarted = false;
                    }
                } else if (FirstNewsFragment.this.floatBean != null) {
                    NavigationUtils.openPopNews(floatBean);
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFloatNews(FloatEvent event) {
        // A null-bean event leaves the current bean in place.
        PopNewsBean.DataBean bean = event.getBean();
        if (bean != null) {
            floatBean = bean;
            cl_mid_news.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(0, context, iv_news, floatBean.getFloatUrl());
        }
    }


    @Override
    public void onDestroyView() {
        // Removes the touch listener that the drag helper attached to the card.
        if (cl_mid_news != null) {
            cl_mid_news.setOnTouchListener(null);
        }
        super.onDestroyView();
    }
}
