/*
 * Draws an on/off switch itself: a rounded track in the on or off colour, with a white knob at the
 * right end when on and at the left end when off. A tap flips the state, redraws and then reports
 * the new state to the listener. setChecked changes the state and redraws without reporting. With
 * no size given by the layout, it measures as 44 by 24 dp.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round knob. A tap flips it and tells the
 * listener; setChecked changes it without telling the listener.
 */
public class MyToggleButton extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyToggleButton view, boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    /**
     * The off colour has no setter; only the on colour can be changed.
     */
    private int colorBackLayerOn = Color.parseColor("#F54D42");
    private int colorBackLayerOff = Color.parseColor("#DDDDDD");
    private OnCheckedChangeListener listener;

    public MyToggleButton(Context context) {
        this(context, null);
    }

    public MyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state flips before the listener is called, so the listener receives the new
                // value and isChecked already matches it.
                checked = !checked;
                invalidate();
                if (listener != null) {
                    listener.onCheckedChanged(MyToggleButton.this, checked);
                }
            }
        });
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Track colour while switched on.
     */
    public void setColorBackLayerOn(int color) {
        this.colorBackLayerOn = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 44 by 24 dp default unless the parent's measure spec requires
        // another size.
        int w = resolveSize((int) (44 * density), widthMeasureSpec);
        int h = resolveSize((int) (24 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height makes the track ends fully round. At density 2 the default
        // 88 by 48 px gives r = 24.
        float r = h / 2;
        paint.setColor(checked ? colorBackLayerOn : colorBackLayerOff);
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits one radius in from the active end; for 88 px wide, it is at 64 when
        // on and 24 when off.
        float cx = checked ? w - r : r;
        // The knob is 2 dp smaller than the track radius, which leaves a ring of track colour
        // around it; 24 - 4 = 20 px at density 2.
        canvas.drawCircle(cx, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
