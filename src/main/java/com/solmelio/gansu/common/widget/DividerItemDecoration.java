package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.common.util.ThemeManager;

/**
 * A line under every item of a vertical list except the last. The line is a drawable (a 1 px
 * light grey line by default), optionally inset on the left and right, and in night mode drawn
 * in the night colour when one is given.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int inset;

    public DividerItemDecoration(Context context) {
        this(context, 0, 0);
    }

    public DividerItemDecoration(Context context, int drawableRes) {
        this(context, drawableRes, 0);
    }

    /**
     * @param insetDp left and right inset of the line, in dp
     */
    public DividerItemDecoration(Context context, int drawableRes, int insetDp) {
        this.divider = drawableRes != 0 ? ContextCompat.getDrawable(context, drawableRes) : defaultLine();
        this.inset = (int) (insetDp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * @param nightColorRes colour of the line in night mode
     * @param tag           name of the list (not drawn)
     */
    public DividerItemDecoration(Context context, int drawableRes, int nightColorRes, String tag) {
        if (ThemeManager.getInstance().isNightMode() && nightColorRes != 0) {
            ColorDrawable line = new ColorDrawable(ContextCompat.getColor(context, nightColorRes));
            this.divider = line;
        } else {
            this.divider = drawableRes != 0 ? ContextCompat.getDrawable(context, drawableRes) : defaultLine();
        }
        this.inset = 0;
    }

    private static Drawable defaultLine() {
        return new ColorDrawable(Color.parseColor("#EEEEEE"));
    }

    private int lineHeight() {
        int h = divider == null ? 0 : divider.getIntrinsicHeight();
        return h > 0 ? h : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? lineHeight() : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + inset;
        int right = parent.getWidth() - parent.getPaddingRight() - inset;
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + lineHeight());
            divider.draw(c);
        }
    }
}
