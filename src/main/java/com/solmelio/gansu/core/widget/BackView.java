/*
 * Builds a back button from an inflated layout of an image and a text label inside a padded row,
 * configured once in initView from the BackView XML attributes. Compact mode, which the compact
 * field holds after construction, picks the smaller padding and icon defaults and hides the text;
 * otherwise the text takes the attribute color. After inflation, setImageResource swaps the icon
 * and setTextColor recolors the label.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.solmelio.gansu.core.R;

public class BackView extends FrameLayout {

    private TextView backText;
    private ImageView backImage;
    private LinearLayout container;

    // 为 true 时使用较小的边距和图标尺寸，并隐藏返回文字
    private boolean compact = true;

    public BackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public BackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    /**
     * Runs after super so the children are inflated before the lookups; inflate attaches the
     * layout to this frame, so findViewById finds its views.
     */
    private void initView(AttributeSet attrs) {
        inflate(getContext(), R.layout.item_back_view,this);
        container = findViewById(R.id.ll_container);
        backText = findViewById(R.id.tv_back);
        backImage = findViewById(R.id.iv_back);
        if (!isInEditMode()){
            this.compact = true;
        }
        // Only the left padding depends on compact (dimen15 versus dimen20); the right padding
        // stays dimen10 and vertical padding is zero.
        container.setPadding(getContext().getResources().getDimensionPixelSize(compact ? R.dimen.dimen15 : R.dimen.dimen20), 0, getContext().getResources().getDimensionPixelSize(R.dimen.dimen10), 0);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,R.styleable.BackView);
        int textColor = typedArray.getColor(R.styleable.BackView_back_text_color, ContextCompat.getColor(getContext(),R.color.color_tit_22_dd));
        int backImgId = typedArray.getResourceId(R.styleable.BackView_back_img,R.drawable.ic_left_back_black);
        // An explicit back_img_height or back_img_width attribute wins; otherwise the
        // compact-dependent dimension is used, e.g. dimen19 by dimen12 when compact.
        int backImgHeight = typedArray.getDimensionPixelSize(R.styleable.BackView_back_img_height,
                getContext().getResources().getDimensionPixelSize(compact ? R.dimen.dimen19 : R.dimen.dimen22));
        int backImgWidth = typedArray.getDimensionPixelSize(R.styleable.BackView_back_img_width,
                getContext().getResources().getDimensionPixelSize(compact ? R.dimen.dimen12 : R.dimen.dimen17));
        // The cast needs the image's parent in the layout to be a LinearLayout; any other parent
        // type would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backImage.getLayoutParams();
        layoutParams.width = backImgWidth;
        layoutParams.height = backImgHeight;
        backImage.setLayoutParams(layoutParams);
        backImage.setImageResource(backImgId);
        if (compact){
            backText.setVisibility(GONE);
        }else{
            backText.setTextColor(textColor);
            backText.setVisibility(VISIBLE);
        }
        typedArray.recycle();
    }

    public void setImageResource(@DrawableRes int backImgId) {

        backImage.setImageResource(backImgId);
        // Any icon other than the default drops the sized dimensions for wrap-content, so the new
        // drawable shows at its intrinsic size; passing the default back does not restore the
        // sizes from initView.
        if (backImgId != R.drawable.ic_left_back_black) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) backImage.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            backImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Takes a color resource id, not a color int, and resolves it with ContextCompat.
     */
    public void setTextColor(@ColorRes int textColor) {
        backText.setTextColor(ContextCompat.getColor(getContext(),textColor));
    }
}
