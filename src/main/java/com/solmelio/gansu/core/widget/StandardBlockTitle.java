/*
 * Builds a one-line section header in code, with an optional left icon, a single-line title that
 * ends in an ellipsis, and two right-side text views that can carry compound drawables, all placed
 * by ConstraintLayout constraints. The four-argument constructor reads every styled attribute
 * first and recycles the TypedArray. It then creates the children, gives each a fixed id, wires
 * constraints that refer to those ids, applies styling and adds the children. Callers reach the
 * children through the getters to change text, images or icons later. In the layout editor nothing
 * is created, so the getters return null there.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ViewUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.FontUtils;

public class StandardBlockTitle extends ConstraintLayout {
    /**
     * Fallback sizes used when the matching attribute is absent; the constructor applies every
     * text size in pixel units.
     */
    private float defaultTitleSize = DensityUtils.sp2px(16f);
    private float defaultRightTextSize = DensityUtils.sp2px(14f);
    private int rightIconPadding = DensityUtils.dp2px(5f);
    private AppCompatImageView leftIcon;
    private AppCompatTextView rightText;
    private AppCompatTextView rightSecondText;
    private AppCompatTextView titleText;

    public AppCompatTextView getTitleText() {
        return titleText;
    }

    public AppCompatImageView getLeftIcon() {
        return leftIcon;
    }

    public AppCompatTextView getRightText() {
        return rightText;
    }

    public AppCompatTextView getRightSecondText() {
        return rightSecondText;
    }

    /**
     * Passes 0 as the first loader argument and defaultImg for both remaining image arguments. It
     * requires leftIcon to exist, which is not the case for an instance built in edit mode.
     */
    public void loadLeftIcon(String url, int defaultImg) {
        ImageLoader2.loadImageSized(0,
                getLeftIcon().getContext(), getLeftIcon(), url, defaultImg, defaultImg);
    }

    /**
     * Sets the text, then passes the drawable to ViewUtils with a position argument of 2.
     */
    public void setRightTextAndIcon(String text, Drawable rightDrawable) {
        rightText.setText(text);
        ViewUtils.setCompoundDrawable(rightText, 2, rightDrawable);
    }

    /**
     * Loads url with R.drawable.vc_image_loading_1_1 as the fallback image.
     */
    public void setEleIvLeftIcon(String url) {
        loadLeftIcon(url, R.drawable.vc_image_loading_1_1);
    }

    public void setEleIvLeftScaleType(ImageView.ScaleType scaleType) {
        this.leftIcon.setScaleType(scaleType);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public StandardBlockTitle(@NonNull Context context) {
        this(context, null);
    }

    public StandardBlockTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardBlockTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors funnel here, passing zero for any style argument they lack.
     */
    public StandardBlockTitle(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Returning early in edit mode leaves all four child fields null and the container empty.
        if (isInEditMode()) {
            return;
        }
        // Every attribute is read before ta.recycle(), because the TypedArray must not be used
        // after it is recycled.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StandardBlockTitle);
        Drawable leftEleIcon = ta.getDrawable(R.styleable.StandardBlockTitle_cssbt_left_ele_icon);
        int defaultIconSize = DensityUtils.dp2px(18f);
        float eleIconWidth = ta.getDimension(R.styleable.StandardBlockTitle_cssbt_left_ele_icon_width, defaultIconSize);
        float eleIconHeight = ta.getDimension(R.styleable.StandardBlockTitle_cssbt_left_ele_icon_height, defaultIconSize);

        // An absent or empty title attribute becomes "", so setText never receives null. The
        // string is read twice, once for the check and once for the value.
        String tit = !TextUtils.isEmpty(ta.getString(R.styleable.StandardBlockTitle_cssbt_title_txt)) ? ta.getString(R.styleable.StandardBlockTitle_cssbt_title_txt) : "";
        // The fallback is 16sp converted to pixels, and setTextSize below takes pixels, so it shows
        // as 16sp.
        float tiSize = ta.getDimension(R.styleable.StandardBlockTitle_cssbt_title_txt_size, defaultTitleSize);
        int tiColor = ta.getColor(R.styleable.StandardBlockTitle_cssbt_title_txt_color, ContextCompat.getColor(context, R.color.color_tit_ec_66));
        int containerBgColor = ta.getColor(R.styleable.StandardBlockTitle_cssbt_container_bg_color, ContextCompat.getColor(context, R.color.transparent));
        Drawable rightEle = ta.getDrawable(R.styleable.StandardBlockTitle_cssbt_right_ele_icon);
        // Only a resource id is kept here. The drawable is resolved later through ResourcesCompat,
        // and 0 means there is none.
        int rightEleLeftIconRes = ta.getResourceId(R.styleable.StandardBlockTitle_cssbt_right_ele_licon, 0);
        float rightEleIconPadding = ta.getDimension(R.styleable.StandardBlockTitle_cssbt_right_ele_icon_padding, this.rightIconPadding);
        String rightEleTxt = !TextUtils.isEmpty(ta.getString(R.styleable.StandardBlockTitle_cssbt_right_ele_txt)) ? ta.getString(R.styleable.StandardBlockTitle_cssbt_right_ele_txt) : "";
        float rightEleTextSize = ta.getDimension(R.styleable.StandardBlockTitle_cssbt_right_ele_txt_size, defaultRightTextSize);
        int rightEleTextColor = ta.getColor(R.styleable.StandardBlockTitle_cssbt_right_ele_txt_color, ContextCompat.getColor(context, R.color.color_tit_ec_66));
        Drawable rightEle2nd = ta.getDrawable(R.styleable.StandardBlockTitle_cssbt_right_ele2nd_icon);
        // Both margins fall back to DensityUtils.dp2px(14f).
        float eleIconMargin = ta.getDimension(R.styleable.StandardBlockTitle_cssbt_left_ele_icon_margin, DensityUtils.dp2px(14f));
        float rightEleIconMargin = ta.getDimension(R.styleable.StandardBlockTitle_cssbt_right_ele_icon_margin, DensityUtils.dp2px(14f));
        // The left icon shows by default. False makes it GONE, and ConstraintLayout then collapses
        // it, so the title starts where the icon would have been.
        boolean leftEleVisible = ta.getBoolean(R.styleable.StandardBlockTitle_cssbt_left_ele_visible, true);
        ta.recycle();
        setBackgroundColor(containerBgColor);
        // Ids are assigned before any params are built because the constraints below refer to
        // these R.id values.
        leftIcon = new AppCompatImageView(context);
        leftIcon.setId(R.id.cssbt_ele_left);
        rightText = new AppCompatTextView(context);
        rightText.setId(R.id.cssbt_ele_right);
        rightSecondText = new AppCompatTextView(context);
        rightSecondText.setId(R.id.cssbt_ele_right2nd);
        titleText = new AppCompatTextView(context);
        titleText.setId(R.id.cssbt_ele_title);

        LayoutParams eleLeftParams = new LayoutParams((int) eleIconWidth, (int) eleIconHeight);
        // The value 0 is ConstraintLayout's PARENT_ID, so these lines attach the icon to the
        // parent's top, bottom and start.
        eleLeftParams.topToTop = 0;
        eleLeftParams.bottomToBottom = 0;
        eleLeftParams.startToStart = 0;
        eleLeftParams.leftMargin = (int) eleIconMargin;
        // The right text wraps its width, but its height is fixed at defaultIconSize rather than
        // following its content.
        LayoutParams eleRightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, defaultIconSize);
        eleRightParams.topToTop = 0;
        eleRightParams.bottomToBottom = 0;
        // The title's end points at the right text and the right text's start points at the title,
        // which makes the two a horizontal chain.
        eleRightParams.startToEnd = R.id.cssbt_ele_title;
        eleRightParams.endToEnd = 0;
        eleRightParams.rightMargin = (int) rightEleIconMargin;

        LayoutParams eleRight2ndParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, defaultIconSize);
        eleRight2ndParams.topToTop = 0;
        eleRight2ndParams.bottomToBottom = 0;
        // The second right view has only an end constraint against the right text. It therefore
        // sits directly to that view's left and does not join the chain.
        eleRight2ndParams.endToStart = R.id.cssbt_ele_right;

        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topToTop = 0;
        titleParams.bottomToBottom = 0;
        // constrainedWidth keeps the title inside its constraints, so a long title ends in an
        // ellipsis instead of pushing the right text away.
        titleParams.constrainedWidth = true;
        titleParams.horizontalBias = 0.0F;
        // The title heads the chain, and style 2 is CHAIN_PACKED. Together with the 0 bias, this
        // packs the title and right text toward the start.
        titleParams.horizontalChainStyle = 2;
        titleParams.setMarginStart(DensityUtils.dp2px(3f));
        titleParams.startToEnd = R.id.cssbt_ele_left;
        titleParams.endToStart = R.id.cssbt_ele_right;
        leftIcon.setLayoutParams(eleLeftParams);
        // CENTER draws the image unscaled inside the fixed icon box; setEleIvLeftScaleType can
        // change this later.
        leftIcon.setScaleType(ImageView.ScaleType.CENTER);
        rightText.setLayoutParams(eleRightParams);
        rightSecondText.setLayoutParams(eleRight2ndParams);
        titleText.setLayoutParams(titleParams);
        titleText.setGravity(Gravity.START);
        titleText.setMaxLines(1);
        titleText.setEllipsize(TextUtils.TruncateAt.END);

        // left
        int leftEleVisibility = leftEleVisible ? VISIBLE : GONE;
        leftIcon.setVisibility(leftEleVisibility);
        if (leftEleVisible) {
            // When no icon attribute is given, a default user drawable from the common module is
            // shown.
            if (leftEleIcon == null) {
                leftIcon.setImageResource(com.solmelio.gansu.common.R.drawable.ic_user_default);
            } else {
                leftEleIcon.setBounds(0, 0, leftEleIcon.getIntrinsicWidth(), leftEleIcon.getIntrinsicHeight());
                leftIcon.setImageDrawable(leftEleIcon);
            }
        }
        // right
        rightText.setGravity(Gravity.CENTER);
        rightText.setText(rightEleTxt);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightEleTextSize);
        // A resolved color of 0, which is fully transparent, is skipped so the TextView keeps its
        // default color.
        if (rightEleTextColor != 0) {
            rightText.setTextColor(rightEleTextColor);
        }
        rightText.setCompoundDrawablePadding((int) rightEleIconPadding);
        // Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws each drawable at whatever bounds it already has.
        if (rightEle != null) {
            rightEle.setBounds(0, 0, rightEle.getIntrinsicWidth(), rightEle.getIntrinsicHeight());
        }
        Drawable rightEleLeftIcon = rightEleLeftIconRes != 0 ? ResourcesCompat.getDrawable(getResources(), rightEleLeftIconRes, null) : null;
        if (rightEleLeftIcon != null) {
            rightEleLeftIcon.setBounds(0, 0, rightEleLeftIcon.getIntrinsicWidth(), rightEleLeftIcon.getIntrinsicHeight());
        }
        // The resource-id icon goes on the start side and cssbt_right_ele_icon on the end side.
        // Either may be null.
        rightText.setCompoundDrawables(rightEleLeftIcon, null, rightEle, null);
        // right2nd
        rightSecondText.setGravity(Gravity.CENTER);
        if (rightEle2nd != null) {
            rightEle2nd.setBounds(0, 0, rightEle2nd.getIntrinsicWidth(), rightEle2nd.getIntrinsicHeight());
        }
        rightSecondText.setCompoundDrawables(null, null, rightEle2nd, null);
        // title
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, tiSize);
        if (tiColor != 0) {
            titleText.setTextColor(tiColor);
        }
        titleText.setText(tit);
        // FontUtils receives true for the title and false for both right views.
        FontUtils.applyFont(titleText, true);
        FontUtils.applyFont(rightText, false);
        FontUtils.applyFont(rightSecondText, false);
        // Each child is added with the same params object that was already set on it.
        this.addView(leftIcon, eleLeftParams);
        this.addView(rightText, eleRightParams);
        this.addView(rightSecondText, eleRight2ndParams);
        this.addView(titleText, titleParams);
    }
}
