/*
 * An edit text that draws its own gray cross inside its right padding edge, shown only while the
 * field has focus and text. Each text change triggers a redraw, so the cross appears and
 * disappears as the user types or deletes. A touch released over the cross's area empties the
 * field and calls the clear listener.
 */
package com.solmelio.gansu.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input with a clear mark at its right end, shown while it has focus and text. Tapping the
 * mark empties the input and tells the clear listener.
 */
public class ClearableEditText extends AppCompatEditText {

    public interface OnEditTextClearListener {
        void onEditTextClear();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markSize;
    private OnEditTextClearListener clearListener;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are in dp converted to pixels: 16 dp for the mark's area and 2 dp for its stroke.
        markSize = 16 * getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                invalidate();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnEditTextClearListener(OnEditTextClearListener listener) {
        this.clearListener = listener;
    }

    private boolean markShown() {
        return hasFocus() && getText() != null && getText().length() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (markShown()) {
            // getScrollX is added because the canvas scrolls with long text; without it the cross
            // would slide out of view.
            float right = getWidth() + getScrollX() - getPaddingRight();
            float cy = getHeight() / 2f;
            // The cross spans half of markSize and is centred in the mark's area. For example, at
            // density 2 markSize is 32 px, so each arm reaches 8 px from the centre.
            float half = markSize / 4;
            float cx = right - markSize / 2;
            canvas.drawLine(cx - half, cy - half, cx + half, cy + half, paint);
            canvas.drawLine(cx - half, cy + half, cx + half, cy - half, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit test uses view coordinates, so no scroll offset is needed here. Returning true
        // consumes the release so the field does not also handle it.
        if (event.getAction() == MotionEvent.ACTION_UP && markShown()
                && event.getX() >= getWidth() - getPaddingRight() - markSize) {
            setText("");
            if (clearListener != null) {
                clearListener.onEditTextClear();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
