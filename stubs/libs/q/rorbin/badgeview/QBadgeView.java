// Stand-in for BadgeView (q.rorbin.badgeview), not served by any registry: the badge view; bindTarget() puts the
// target into a frame together with this view, which draws the badge at the set gravity/offsets.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private int badgeBackgroundColor = 0xFFE84E40;
    private int badgeTextColor = 0xFFFFFFFF;
    private float badgeTextSize;
    private float badgePadding;
    private int badgeNumber;
    private String badgeText;
    private boolean exact;
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float gravityOffsetX;
    private float gravityOffsetY;
    private View targetView;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        badgeTextSize = sp(11);
        badgePadding = dp(5);
        gravityOffsetX = dp(1);
        gravityOffsetY = dp(1);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View view) {
        if (view == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent parent = view.getParent();
        // When the target has no parent, this stub only records it and returns without wrapping
        // anything or throwing, unlike the library's QBadgeView, which throws an
        // IllegalStateException for a target without a parent. When the target's parent already
        // holds a badge container, this stub still wraps it in a new FrameLayout each time, unlike
        // the library, which adds the badge to the existing container.
        if (parent instanceof ViewGroup) {
            ViewGroup targetParent = (ViewGroup) parent;
            int index = targetParent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            targetParent.removeView(view);
            FrameLayout container = new FrameLayout(getContext());
            if (lp != null) {
                targetParent.addView(container, index, lp);
            } else {
                targetParent.addView(container, index);
            }
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        targetView = view;
        return this;
    }

    @Override
    public View getTargetView() {
        return targetView;
    }

    /** The text drawn now: null for nothing, "" for a dot. */
    public String getShownText() {
        if (badgeText != null) {
            return badgeText;
        }
        if (badgeNumber < 0) {
            return "";
        }
        if (badgeNumber == 0) {
            return null;
        }
        return !exact && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getShownText();
        if (text == null) {
            return;
        }
        textPaint.setTextSize(badgeTextSize);
        textPaint.setColor(badgeTextColor);
        backgroundPaint.setColor(badgeBackgroundColor);
        float textWidth = TextUtils.isEmpty(text) ? 0 : textPaint.measureText(text);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = TextUtils.isEmpty(text) ? 0 : fm.descent - fm.ascent;
        float height = TextUtils.isEmpty(text) ? badgePadding * 2 : textHeight + badgePadding;
        float width = Math.max(height, textWidth + badgePadding * 2);
        int absGravity = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection());
        float left;
        int horizontal = absGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            left = gravityOffsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2f;
        } else {
            left = getWidth() - width - gravityOffsetX;
        }
        float top;
        int vertical = absGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height - gravityOffsetY;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2f;
        } else {
            top = gravityOffsetY;
        }
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        if (!TextUtils.isEmpty(text)) {
            canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        badgeText = null;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeText(String text) {
        badgeText = text;
        invalidate();
        return this;
    }

    @Override
    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        invalidate();
        return this;
    }

    @Override
    public boolean isExactMode() {
        return exact;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        badgeBackgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeBackgroundColor() {
        return badgeBackgroundColor;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        badgeTextColor = color;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeTextColor() {
        return badgeTextColor;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        badgeTextSize = isSpValue ? sp(size) : size;
        invalidate();
        return this;
    }

    @Override
    public float getBadgeTextSize(boolean isSpValue) {
        return isSpValue ? badgeTextSize / getResources().getDisplayMetrics().scaledDensity : badgeTextSize;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        badgePadding = isDpValue ? dp(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public float getBadgePadding(boolean isDpValue) {
        return isDpValue ? badgePadding / getResources().getDisplayMetrics().density : badgePadding;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeGravity() {
        return badgeGravity;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        return setGravityOffset(offset, offset, isDpValue);
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        gravityOffsetX = isDpValue ? dp(offsetX) : offsetX;
        gravityOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public float getGravityOffsetX(boolean isDpValue) {
        return isDpValue ? gravityOffsetX / getResources().getDisplayMetrics().density : gravityOffsetX;
    }

    @Override
    public float getGravityOffsetY(boolean isDpValue) {
        return isDpValue ? gravityOffsetY / getResources().getDisplayMetrics().density : gravityOffsetY;
    }

    @Override
    public void hide(boolean animate) {
        // The animate flag is ignored in this stub, and the badge is cleared at once by setting
        // the number to 0. In the library, animate set to true first plays a dismiss animation
        // before the badge is hidden.
        setBadgeNumber(0);
    }
}
