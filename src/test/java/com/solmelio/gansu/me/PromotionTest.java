/*
 * Logs in the reader and opens the promotion screen from the my-page menu. It then waits for the
 * invited-count text and the invite code, and asserts that the QR image view's drawable holds a
 * bitmap.
 */
package com.solmelio.gansu.me;

import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.next;
import static com.solmelio.gansu.me.points.Steps.waitForText;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.PromotionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My page opens the promotion page with my invite code, its QR code and how many used it. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Test
    public void promotionShowsMyCodeAndQr() throws Exception {
        logInReader();
        Screens.openMenu("我的推广");
        PromotionActivity promotion = next(PromotionActivity.class);
        waitForText(promotion, "已邀请0人");
        waitForText(promotion, "LY1001");
        assertNotNull(((BitmapDrawable) ((ImageView) promotion.findViewById(R.id.img_invite_qrcode)).getDrawable()).getBitmap());
    }
}
