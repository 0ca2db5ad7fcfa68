package com.solmelio.gansu.core.widget.gift;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.widget.gift.bean.BaseGiftBean;

import java.util.LinkedList;

/**
 * Column of on-screen gift rows in a live room. A gift equal to a shown one (by the adapter's
 * isSameGift) adds to that row and restarts its stay time; another gift gets a new row while there
 * is room, else it waits. A row leaves with the exit animation when its stay time has passed.
 */
public class RewardLayout extends LinearLayout {

    /**
     * Tells the layout how to compare, copy, draw and animate the rows.
     */
    public interface GiftAdapter<T extends BaseGiftBean> {
        void playEnterAnim(View view);

        AnimationSet getExitAnim();

        boolean isSameGift(T oldBean, T newBean);

        T copyGift(T oldBean);

        View bindNewGift(View bgView, T gift);

        View updateGift(View bgView, T oldBean, T newBean);

        /**
         * A new row has been put on screen.
         */
        default void onGiftAdded(T gift) {
        }

        /**
         * A row has left the screen.
         */
        default void onGiftRemoved(T bean) {
        }

        /**
         * No more hits came for a row within its stay time.
         */
        void onComboFinished(T bean);
    }

    private static final long DEFAULT_STAY_TIME = 3000L;

    private int maxRows = 3;
    private GiftAdapter adapter;
    private final LinkedList<BaseGiftBean> waiting = new LinkedList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter adapter) {
        this.adapter = adapter;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    @SuppressWarnings("unchecked")
    public void addGift(BaseGiftBean gift) {
        if (adapter == null || gift == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            BaseGiftBean shown = (BaseGiftBean) row.getTag();
            if (shown != null && adapter.isSameGift(shown, gift)) {
                adapter.updateGift(row, shown, gift);
                scheduleRemoval(row, shown);
                return;
            }
        }
        if (getChildCount() >= maxRows) {
            waiting.add(gift);
            return;
        }
        BaseGiftBean copy = adapter.copyGift(gift);
        if (copy == null) {
            return;
        }
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_gift_reward, this, false);
        row.setTag(copy);
        adapter.bindNewGift(row, copy);
        addView(row);
        adapter.playEnterAnim(row);
        adapter.onGiftAdded(copy);
        scheduleRemoval(row, copy);
    }

    private void scheduleRemoval(final View row, final BaseGiftBean bean) {
        long stay = bean.getGiftStayTime() > 0 ? bean.getGiftStayTime() : DEFAULT_STAY_TIME;
        final long showTime = System.currentTimeMillis();
        bean.setShowTime(showTime);
        handler.postDelayed(() -> {
            // A later hit of the same gift moved the show time on: that hit's timer removes it.
            if (bean.getShowTime() == showTime && row.getParent() == this) {
                removeRow(row, bean);
            }
        }, stay);
    }

    @SuppressWarnings("unchecked")
    private void removeRow(final View row, final BaseGiftBean bean) {
        row.setTag(null);
        adapter.onComboFinished(bean);
        AnimationSet exit = adapter.getExitAnim();
        if (exit == null) {
            finishRemove(row, bean);
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                post(() -> finishRemove(row, bean));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        row.startAnimation(exit);
    }

    @SuppressWarnings("unchecked")
    private void finishRemove(View row, BaseGiftBean bean) {
        if (row.getParent() != this) {
            return;
        }
        removeView(row);
        adapter.onGiftRemoved(bean);
        while (!waiting.isEmpty() && getChildCount() < maxRows) {
            addGift(waiting.removeFirst());
        }
    }

    /**
     * Drops every row and waiting gift, e.g. when the room closes.
     */
    public void clear() {
        handler.removeCallbacksAndMessages(null);
        waiting.clear();
        removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }
}
