/*
 * Draws a tab icon as a pager indicator that slides between tabs as the pager scrolls.
 * onPositionDataProvide stores the tab geometry; onPageScrolled blends the current tab's outer and
 * content rectangles toward the next tab's and calls invalidate; onDraw centers the icon on the
 * content rectangle with its bottom 4dp above the outer rectangle's bottom. Position comes only
 * from scroll callbacks, since the selection and state callbacks do nothing.
 */
package com.solmelio.gansu.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.core.R;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class CustomPagerIndicator extends View implements IPagerIndicator {
    private RectF currentRect = new RectF();
    private RectF anchorRect = new RectF();
    private List<PositionData> pagerItems;
    /**
     * -1 means no custom icon; onDraw then uses vc_tab_indicator.
     */
    private int iconResId = -1;
    private Paint paint;

    public CustomPagerIndicator(Context context) {
        super(context);
        initPaint();
    }

    public CustomPagerIndicator(Context context, int resId) {
        super(context);
        iconResId = resId;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
    }


    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        pagerItems = dataList;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable;
        if (iconResId >= 0){
            drawable = ContextCompat.getDrawable(getContext(),iconResId);
        } else{
            drawable = ContextCompat.getDrawable(getContext(),R.drawable.vc_tab_indicator);
        }

        // Rasterizes the drawable into a new bitmap on every draw; its intrinsic width and height
        // must be positive, since createBitmap throws for zero or negative sizes.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight());
        drawable.draw(bitmapCanvas);

        // x centers the icon on the content area, e.g. anchor left 40 and width 60 give center 70,
        // and subtracting half of a 20px icon gives 60; the halving is integer division. Before
        // any scroll both rectangles are zero, which places the icon above and left of the view.
        canvas.drawBitmap(bitmap, anchorRect.left + anchorRect.width() / 2 - drawable.getIntrinsicWidth() / 2, currentRect.bottom - drawable.getIntrinsicHeight() - DensityUtils.dp2px(4), paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pagerItems == null || pagerItems.isEmpty()){
            return;
        }

        // position + 1 may be past the last tab; the helper still returns data for it, so the
        // final page has a target to blend toward.
        PositionData current = FragmentContainerHelper.getImitativePositionData(pagerItems, position);
        PositionData next = FragmentContainerHelper.getImitativePositionData(pagerItems, position + 1);

        // Linear blend by positionOffset, e.g. a left edge moving from 0 to 100 at offset 0.5
        // gives 50.
        currentRect.left = current.mLeft + positionOffset * (next.mLeft - current.mLeft);
        currentRect.top = current.mTop + positionOffset * (next.mTop - current.mTop);
        currentRect.right = current.mRight + positionOffset * (next.mRight - current.mRight);
        currentRect.bottom = current.mBottom + positionOffset * (next.mBottom - current.mBottom);

        anchorRect.left = current.mContentLeft + positionOffset * (next.mContentLeft - current.mContentLeft);
        anchorRect.top = current.mContentTop + positionOffset * (next.mContentTop - current.mContentTop);
        anchorRect.right = current.mContentRight + positionOffset * (next.mContentRight - current.mContentRight);
        anchorRect.bottom = current.mContentBottom + positionOffset * (next.mContentBottom - current.mContentBottom);
        invalidate();
    }



    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
