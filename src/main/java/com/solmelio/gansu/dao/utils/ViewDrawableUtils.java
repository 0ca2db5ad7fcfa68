/*
 * Renders small text labels as Drawables. Each create method inflates a layout resource with no
 * parent and puts the title into its textTitle view. It then draws the whole layout into a bitmap
 * through toBitmap or toBitmapWithHeight and wraps it in a BitmapDrawable. The bitmap is the
 * view's drawing cache, sized by measuring the layout with free width and a fixed height. Every
 * layout needs a TextView with id textTitle; the tag and shop variants also need a RelativeLayout
 * with id textTitle_layout, or the cast or the following calls fail.
 */
package com.solmelio.gansu.dao.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;

/**
 * 标签工具类
 */
public class ViewDrawableUtils {
    //创建标签
    @SuppressLint("Range")
    public static Drawable createTagDrawable(View v, int resourceId, String title) {
        // AppContext.getActivity(v) supplies the inflater. Inflating with a null parent means the
        // root's layout_ attributes are ignored, so the size comes only from the measurement in
        // toBitmap.
        View tagLayout = AppContext.getActivity(v).getLayoutInflater().inflate(resourceId, null);
        TextView title_tv = (TextView) tagLayout.findViewById(R.id.textTitle);
        RelativeLayout title_layout = (RelativeLayout) tagLayout.findViewById(R.id.textTitle_layout);
        title_tv.setText(title);
        // A normal mode flag of 0 gives the blue tag style; every other value gives the red one.
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            title_tv.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_469bf7));
            title_layout.setBackgroundResource(R.drawable.bg_shape_tag_blue);
        } else {
            title_tv.setTextColor(AppContext.getContext().getResources().getColor(R.color.color_theme_red));
            title_layout.setBackgroundResource(R.drawable.bg_shape_tag_red);
        }


        // The 10sp size is applied after coloring and before measuring, so it overrides any size
        // in the layout and determines the tag's measured width.
        title_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        Bitmap tagText = toBitmap(tagLayout);

        //转换成drawable
        return new BitmapDrawable(tagText);
    }

    //创建标签
    public static Drawable createTitleDrawable(View v, int resourceId, String title) {
        View tagLayout = AppContext.getActivity(v).getLayoutInflater().inflate(resourceId, null);
        TextView title_tv = (TextView) tagLayout.findViewById(R.id.textTitle);

        title_tv.setText(title);

        // Unlike the tag variant, text color, background and size come entirely from the inflated
        // layout.
        Bitmap tagText = toBitmap(tagLayout);

        //转换成drawable
        return new BitmapDrawable(tagText);
    }

    /**
     * 创建标签
     *
     * @param height     设置自定义高度
     */
    public static Drawable createTitleDrawableWithHeight(View v, int resourceId, String title, int height) {
        // height goes straight into an exact MeasureSpec and into layout, so it is in pixels, not
        // dp.
        View tagLayout = AppContext.getActivity(v).getLayoutInflater().inflate(resourceId, null);
        TextView title_tv = (TextView) tagLayout.findViewById(R.id.textTitle);
        title_tv.setText(title);

        Bitmap tagText = toBitmapWithHeight(tagLayout, height);
        //转换成drawable
        return new BitmapDrawable(tagText);
    }

    //创建商品标签
    public static Drawable createShopTagDrawable(View v, int resourceId, String title) {

        View tagLayout = AppContext.getActivity(v).getLayoutInflater().inflate(resourceId, null);
        TextView title_tv = (TextView) tagLayout.findViewById(R.id.textTitle);
        RelativeLayout title_layout = (RelativeLayout) tagLayout.findViewById(R.id.textTitle_layout);

        title_tv.setText(title);
        if (AppThemeInstance.getInstance().getNormalModeFlag() == 0) {
            title_tv.setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
            title_layout.setBackgroundResource(R.drawable.bg_shape_shop_tag_red);
        } else {
            title_tv.setTextColor(AppContext.getContext().getResources().getColor(R.color.white));
            title_layout.setBackgroundResource(R.drawable.bg_shape_shop_tag_red);
        }


        Bitmap tagText = toBitmap(tagLayout);

        //转换成drawable
        return new BitmapDrawable(tagText);
    }

    /**
     * Width is measured UNSPECIFIED, so the label takes the width its content asks for; height is
     * forced to 14dp converted to pixels. layout uses the same 14dp so the drawn size matches the
     * measured one, and the drawing cache built here is the bitmap returned.
     */
    public static Bitmap toBitmap(View tag) {
        tag.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(DensityUtils.dp2px(14.0F), View.MeasureSpec.EXACTLY));
        tag.layout(0, 0, tag.getMeasuredWidth(), DensityUtils.dp2px(14.0F));
        tag.buildDrawingCache();
        return tag.getDrawingCache();
    }

    /**
     * Same steps as toBitmap, with the caller's pixel height in place of 14dp for both measuring
     * and layout.
     */
    public static Bitmap toBitmapWithHeight(View tag, int height) {
        tag.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        tag.layout(0, 0, tag.getMeasuredWidth(), height);
        tag.buildDrawingCache();
        return tag.getDrawingCache();
    }

}
