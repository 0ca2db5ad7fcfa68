// Stand-in for BadgeView (q.rorbin.badgeview), not served by any registry: a badge (number, text or dot) drawn over a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** 0 hides the badge, a negative number shows a dot, a positive one shows the number. */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    /** null hides the text, "" shows a dot. */
    Badge setBadgeText(String badgeText);

    String getBadgeText();

    /** false: numbers above 99 show as "99+". */
    Badge setExactMode(boolean isExact);

    boolean isExactMode();

    Badge setBadgeBackgroundColor(int color);

    int getBadgeBackgroundColor();

    Badge setBadgeTextColor(int color);

    int getBadgeTextColor();

    Badge setBadgeTextSize(float size, boolean isSpValue);

    float getBadgeTextSize(boolean isSpValue);

    Badge setBadgePadding(float padding, boolean isDpValue);

    float getBadgePadding(boolean isDpValue);

    /** Gravity.START/END/TOP/BOTTOM/CENTER combinations. */
    Badge setBadgeGravity(int gravity);

    int getBadgeGravity();

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    float getGravityOffsetX(boolean isDpValue);

    float getGravityOffsetY(boolean isDpValue);

    Badge bindTarget(View view);

    View getTargetView();

    void hide(boolean animate);
}
