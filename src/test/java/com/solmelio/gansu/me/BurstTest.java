/*
 * Drives the tip screens as a logged-in reader, with the @Before logging in by password.
 * submittedTipIsListed fills BurstSubmitActivity and answers its picture picker with pickPicture.
 * It then finds the tip by title in BurstActivity and opens BurstDetailActivity from the intent
 * the tap started. tipWithoutTitleIsNotSent submits content alone and checks that the screen stays
 * open and shows a toast. find() locates a TextView by its exact text.
 */
package com.solmelio.gansu.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.BurstActivity;
import com.solmelio.gansu.me.activity.BurstDetailActivity;
import com.solmelio.gansu.me.activity.BurstSubmitActivity;
import com.solmelio.gansu.me.activity.LoginByPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

/** Submit a tip with a picture, see it in my tips and open it; a tip without a title is not sent. */
@RunWith(RobolectricTestRunner.class)
public class BurstTest {

    @Before
    public void logIn() throws Exception {
        // Any saved user is cleared first so the login goes through the screen; the server must
        // accept this phone and password.
        UserManager.getInstance().saveUserInfo(null);
        LoginByPhoneActivity login = LoginTest.open(false);
        LoginTest.type(login, R.id.et_user_phone, "13800000001");
        LoginTest.type(login, R.id.et_user_pwd, "reader-pass-1");
        Screens.click(login.findViewById(R.id.btn_login));
        assertTrue("logged in", LoginTest.waitFor(() -> UserManager.getInstance().isLoggedIn()));
    }

    @Test
    public void submittedTipIsListed() throws Exception {
        // nanoTime in the title tells this run's tip apart from tips left in the same list by
        // earlier runs.
        String title = "路灯不亮 " + System.nanoTime();
        BurstSubmitActivity submit = Robolectric.buildActivity(BurstSubmitActivity.class).setup().get();
        ((EditText) submit.findViewById(R.id.et_title)).setText(title);
        ((EditText) submit.findViewById(R.id.et_content)).setText("东街口的路灯坏了三天。");
        Screens.click(submit.findViewById(R.id.btn_img));
        // The img button starts the picker for a result; pickPicture answers it before the submit
        // tap.
        pickPicture(submit);
        Screens.click(submit.findViewById(R.id.right_tv));
        assertTrue("sent", LoginTest.waitFor(submit::isFinishing));

        Screens.openMenu("我的爆料");
        BurstActivity mine = com.solmelio.gansu.me.points.Steps.next(BurstActivity.class);
        assertTrue("listed", LoginTest.waitFor(() -> Screens.texts(mine).contains(title)));

        // tapping the tip opens its detail
        View item = find(mine.getWindow().getDecorView(), title);
        // Climbs from the matched TextView to the nearest ancestor with a click listener, which is
        // the view the tap must go to.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        // Drains every intent recorded so far, so the read after the tap returns the detail
        // screen's intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forget the screens started before
        }
        Screens.click(item);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BurstDetailActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the intent but starts nothing, so the detail screen is built from it
        // here.
        BurstDetailActivity detail = Robolectric.buildActivity(BurstDetailActivity.class, next).setup().get();
        assertTrue("detail", LoginTest.waitFor(() -> Screens.texts(detail).contains("东街口的路灯坏了三天。")));
        // One child in img_burst for the one picture sent.
        assertEquals("its picture", 1, ((ViewGroup) detail.findViewById(R.id.img_burst)).getChildCount());
        assertFalse("a tip with pictures only shows no player", Screens.texts(detail).contains("网络异常，点击重试"));
        // the title bar's back leaves the detail
        Screens.click(detail.findViewById(R.id.left_btn));
        assertTrue("back", detail.isFinishing());
    }

    /** Answers the picture picker the screen opened with one picture (40 by 30) from the device. */
    static void pickPicture(Activity screen) throws Exception {
        // A real 40 by 30 PNG file on disk, since the screen receives a path.
        File picture = File.createTempFile("picture", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The intent is the one the screen started for a result; answering it with RESULT_OK
        // delivers the single LocalMedia as the picker would.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia(picture.getPath(), 0, PictureMimeType.ofImage(), "image/png");
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        LoginTest.settle(100);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null if
     * there is none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tipWithoutTitleIsNotSent() throws Exception {
        BurstSubmitActivity submit = Robolectric.buildActivity(BurstSubmitActivity.class).setup().get();
        ((EditText) submit.findViewById(R.id.et_content)).setText("只有内容");
        Screens.click(submit.findViewById(R.id.right_tv));
        LoginTest.settle(500);
        // With the title empty the screen does not finish, and the latest toast names 标题未填写.
        assertFalse(submit.isFinishing());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("标题未填写"));
    }
}
