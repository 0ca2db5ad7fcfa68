/*
 * Shows one vote option: a number, a name, a percentage or count text, and a horizontal progress
 * bar inflated from item_news_vote into this ConstraintLayout. The constructor finds the four
 * children by id, then applies the background, the progress drawable, the colors and pixel text
 * sizes from styled attributes, each with a fallback. The styling setters return this so calls can
 * be chained, while setProgress scales a count into a 0–100 range. In the layout editor the
 * constructor returns before inflating, leaving every child null.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.solmelio.gansu.core.R;

public class VoteTitleProgressBar extends ConstraintLayout {

     /**
      * These annotations give the ids the binding class reads, while the constructor fills the
      * same fields itself with findViewById.
      */
     @BindView(9254)
     ProgressBar itemVoteProgress;
     @BindView(9252)
     AppCompatTextView itemVoteNo;
     @BindView(9251)
     AppCompatTextView itemVoteName;
     @BindView(9253)
     AppCompatTextView itemVotePercent;

    public VoteTitleProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public VoteTitleProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteTitleProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VoteTitleProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (isInEditMode()) return;
        // inflate with a root attaches the layout and returns that root, so view is this
        // container.
        View view = LayoutInflater.from(context).inflate(R.layout.item_news_vote, this);
        itemVoteProgress = view.findViewById(R.id.item_vote_progress);
        itemVoteNo = view.findViewById(R.id.item_vote_no);
        itemVoteName = view.findViewById(R.id.item_vote_name);
        itemVotePercent = view.findViewById(R.id.item_vote_percent);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VoteTitleProgressBar);
        // A drawable is applied only when its attribute is present; otherwise the inflated
        // background and progress drawable are kept.
        if (ta.hasValue(R.styleable.VoteTitleProgressBar_progress_bar_background)) {
            setRootBackground(ta.getDrawable(R.styleable.VoteTitleProgressBar_progress_bar_background));
        }
        if (ta.hasValue(R.styleable.VoteTitleProgressBar_progress_bar_drawable)) {
            setTitleProgressDrawable(ta.getDrawable(R.styleable.VoteTitleProgressBar_progress_bar_drawable));
        }
        setLeftNoTextColor(ta.getColor(R.styleable.VoteTitleProgressBar_progress_bar_leftNoColor, ContextCompat.getColor(getContext(), R.color.color_tit_66_99)));
        setLeftTextColor(ta.getColor(R.styleable.VoteTitleProgressBar_progress_bar_leftColor, ContextCompat.getColor(getContext(), R.color.color_tit_66_99)));
        setRightTextColor(ta.getColor(R.styleable.VoteTitleProgressBar_progress_bar_rightColor, ContextCompat.getColor(getContext(), R.color.color_tit_99_66)));
        // This is 15sp converted for the current display metrics. The text sizes below use PX
        // units, so the fallback renders as 15sp.
        float defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        // The number and the name both read the leftSize attribute.
        setLeftNoTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.VoteTitleProgressBar_progress_bar_leftSize, defaultSize));
        setLeftTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.VoteTitleProgressBar_progress_bar_leftSize, defaultSize));
        setRightTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(R.styleable.VoteTitleProgressBar_progress_bar_rightSize, defaultSize));
        ta.recycle();
    }

    public void setProgress(int curProgress, int maxProgress) {
        // A zero max returns at once, which avoids dividing by zero and leaves the bar unchanged.
        if (maxProgress == 0) return;
        // For example, 1 of 3 votes gives 33.33, rounded to 33, and 2 of 3 gives 66.67, rounded to
        // 67.
        int progress = (int) Math.round(curProgress / (double) maxProgress * 100);
        itemVoteProgress.setProgress(progress);
        itemVoteProgress.setMax(100);
    }

    public VoteTitleProgressBar setLeftTextColor(@ColorInt int leftTextColor) {
        itemVoteName.setTextColor(leftTextColor);
        return this;
    }

    public VoteTitleProgressBar setLeftNoTextColor(@ColorInt int leftTextColor) {
        itemVoteNo.setTextColor(leftTextColor);
        return this;
    }

    public VoteTitleProgressBar setLeftNoTextSize(@ColorInt int unitPrams, float size) {
        itemVoteNo.setTextSize(unitPrams, size);
        return this;
    }

    public VoteTitleProgressBar setLeftTextSize(int unitPrams, float size) {
        itemVoteName.setTextSize(unitPrams, size);
        return this;
    }

    public VoteTitleProgressBar setRightTextColor(@ColorInt int rightColor) {
        itemVotePercent.setTextColor(rightColor);
        return this;
    }

    public VoteTitleProgressBar setRightTextSize(int unitPrams, float size) {
        itemVotePercent.setTextSize(unitPrams, size);
        return this;
    }

    public void setRightText(String rightTextLeft, String rightTextRight) {
        // A newline is added only when both parts are non-empty. ("12", "40%") shows two lines,
        // and ("12", "") shows just 12.
        if (!TextUtils.isEmpty(rightTextLeft) && !TextUtils.isEmpty(rightTextRight)) {
            rightTextLeft += "\n";
        }
        rightTextLeft += rightTextRight;
        itemVotePercent.setText(rightTextLeft);
    }

    /**
     * The color applies to the number and the name only; the right text is left as it is.
     */
    public void setItemTextColor(@ColorInt int color) {
        itemVoteNo.setTextColor(color);
        itemVoteName.setTextColor(color);
    }

    public void setLeftNoTitle(String text) {
        itemVoteNo.setText(text);
    }

    public void setLeftTitle(String text) {
        itemVoteName.setText(text);
    }

    public void setRightTitle(String rightTextLeft) {
        // Passing an empty right part means no newline is added.
        setRightText(rightTextLeft, "");
    }

    public void setRootBackground(Drawable drawable) {
        // Passing null removes the background.
        setBackground(drawable);
    }

    public void setTitleProgressDrawable(Drawable drawable) {
        itemVoteProgress.setProgressDrawable(drawable);
    }

}
