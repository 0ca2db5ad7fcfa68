/*
 * Drives the media-account certification screens under Robolectric against a local HTTP server. It
 * checks navigation and server state instead of mocks. Each test starts with a saved reader
 * account whose id, u-1001, the server queries also use, and with ButterKnife's click debounce
 * re-enabled. Screens are built with Robolectric.buildActivity, and the screens they start are
 * read back as intents from the shadow application. Asynchronous work is waited on by advancing
 * the main looper (idle) or by polling a condition (waitFor). The get and post helpers call the
 * server directly to read the SMS outbox, seed applications and confirm what was filed.
 */
package com.solmelio.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.certification.activity.AuthInfoActivity;
import com.solmelio.certification.activity.AuthPermissionListActivity;
import com.solmelio.certification.activity.LetterOfResidenceActivity;
import com.solmelio.certification.activity.MCertificationActivity;
import com.solmelio.certification.activity.RegisterCertificationActivity;
import com.solmelio.certification.fragment.AuthPermissionListFragment;
import com.solmelio.certification.fragment.McCompanyFragment;
import com.solmelio.certification.fragment.McGovernmentFragment;
import com.solmelio.certification.fragment.McPersonalFragment;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.subscribe.ApplyMediaParams;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.harness.StandInServer;
import com.solmelio.modle_media_certification.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Start a certification (the screen my page opens), the company form with its SMS check, the letter of introduction, my applications. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Before
    public void reader() {
        // Starts the server before any screen can call it; the user saved next is the account that
        // the post queries name as u-1001.
        StandInServer.ensureStarted();
        UserInfoBean user = new UserInfoBean();
        user.setId("u-1001");
        user.setPhone("13800000001");
        user.setUsername("陇原读者");
        user.setHeadimg("https://img.example/head.png");
        UserManager.getInstance().saveUserInfo(user);
        // Runs last, so every test begins with clicks accepted.
        resetClickDebounce();
    }

    /** ButterKnife's debounce waits for a runnable that a finished test's looper may never have run. */
    private static void resetClickDebounce() {
        try {
            // Reflection sets the static "enabled" flag back to true; if the field is missing,
            // setup fails loudly instead of dropping clicks without notice.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen my page's "媒体号认证" opens; each type leads to its form. */
    @Test
    public void eachTypeLeadsToItsForm() throws Exception {
        // Clears the saved user, so the log-in step starts from a logged-out app.
        UserManager.getInstance().saveUserInfo(null);
        com.solmelio.gansu.me.points.Steps.logInReader();
        com.solmelio.gansu.harness.Screens.openMenu("媒体号认证");
        RegisterCertificationActivity start = com.solmelio.gansu.me.points.Steps.next(RegisterCertificationActivity.class);
        Screens.click(start.findViewById(R.id.tv_personal));
        // Personal leads straight to MCertificationActivity showing the personal form.
        Intent personal = next();
        assertEquals(MCertificationActivity.class.getName(), personal.getComponent().getClassName());
        assertTrue(form(personal) instanceof McPersonalFragment);

        Screens.click(start.findViewById(R.id.tv_company));
        // Company goes first to the letter-of-introduction screen, not to the form.
        Intent letter = next();
        assertEquals(LetterOfResidenceActivity.class.getName(), letter.getComponent().getClassName());

        Screens.click(start.findViewById(R.id.tv_government));
        // The government intent is replayed on MCertificationActivity whatever class it named, so
        // only the fragment that its extras select is checked.
        Intent government = next().setClass(RuntimeEnvironment.getApplication(), MCertificationActivity.class);
        Fragment form = form(government);
        assertTrue(form instanceof McGovernmentFragment);
        // The government form must pass both checks, so it must also be a McCompanyFragment.
        assertTrue(form instanceof McCompanyFragment);
    }

    /**
     * The company form's "get code" sends an SMS and its submit leads to the permission step;
     * there a wrong code is refused and the sent one files the application.
     */
    @Test
    public void onlyTheSentCodeFilesTheApplication() throws Exception {
        Intent company = new Intent(RuntimeEnvironment.getApplication(), MCertificationActivity.class)
                .putExtra("authenticate_type", 1).putExtra("title", "企业/机构认证");
        MCertificationActivity form = Robolectric.buildActivity(MCertificationActivity.class, company).setup().get();
        // Lets the form's start-up work on the main looper run before any field is typed.
        idle(300);
        String phone = "13900000135";
        type(form, "请输入手机号", phone);
        Screens.click(form.findViewById(R.id.tv_obtain_phone_code));
        // A one-element array lets the polling lambda hand the code it found back out.
        String[] code = new String[1];
        // Polls the server's outbox until a code for this phone appears.
        assertTrue("code sent", waitFor(() -> (code[0] = sentCode(phone)) != null));

        type(form, "请输入媒体号名称", "Gansu Test Media");
        type(form, "请输入单位名称", "Gansu Test Co.");
        type(form, "请输入统一社会信用代码", "91620100MA0000000X");
        type(form, "请输入真实姓名", "Zhang San");
        type(form, "请输入身份证号", "11010519491231002X");
        // Picks a code that must differ from the sent one: if the sent code is 000000 the wrong
        // code is 111111, otherwise it is 000000.
        String wrong = code[0].equals("000000") ? "111111" : "000000";
        type(form, "请输入验证码", wrong);
        // the licence photo (kept compressed) and the account's head picture (uploaded), from the system picker
        Screens.click(form.findViewById(R.id.tv_company_photo));
        Screens.pickPhoto(form);
        idle(50);
        Screens.click(form.findViewById(R.id.iv_media_head));
        Screens.pickPhoto(form);
        // The head picture upload counts as finished once the latest dialog is no longer showing.
        assertTrue("head picture uploaded", waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        // Drops the intents started by the two pickers, so the next started activity read below is
        // the one opened by the submit.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tap(form, "下一步");
        Intent[] step = new Intent[1];
        assertTrue("permission step", waitFor(() -> (step[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null));
        assertEquals(AuthPermissionListActivity.class.getName(), step[0].getComponent().getClassName());
        // The form passes everything it collected to the permission step as one parcelable.
        ApplyMediaParams params = step[0].getParcelableExtra("ApplyMediaParams");
        // The first file must exist on disk, not only be named.
        assertTrue(new File(params.getFiles().get(0)).isFile());

        AuthPermissionListActivity permissions = Robolectric.buildActivity(AuthPermissionListActivity.class, step[0]).setup().get();
        // Waits until the services list, read through the fragment's wrapped adapter, holds a row;
        // on failure the message includes the screen's texts.
        boolean listed = waitFor(() -> services(permissions).getItemCount() > 0);
        assertTrue("services listed: " + Screens.texts(permissions), listed);
        pickFirstService(permissions);
        Screens.click(permissions.findViewById(R.id.tv_submit));
        // A submit with the wrong code must bring up this toast.
        assertTrue("wrong code refused", waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // Nothing may be filed yet: the user's application list on the server must not name the
        // media account.
        assertFalse(post("mpapi/api/mp/media/getApplyResultList", "userId=u-1001").contains("Gansu Test Media"));

        // The code is corrected inside the params, and a fresh permission screen is built with
        // them, because the params reach the screen only through its intent.
        params.setInputCode(code[0]);
        Intent retry = new Intent(step[0]).putExtra("ApplyMediaParams", params);
        AuthPermissionListActivity again = Robolectric.buildActivity(AuthPermissionListActivity.class, retry).setup().get();
        assertTrue(waitFor(() -> services(again).getItemCount() > 0));
        pickFirstService(again);
        Screens.click(again.findViewById(R.id.tv_submit));
        // Polls the server until the application list names the account, which shows that this
        // submit filed it.
        assertTrue("filed", waitFor(() -> post("mpapi/api/mp/media/getApplyResultList", "userId=u-1001")
                .contains("Gansu Test Media")));
    }

    /** The company form's submit comes on when the ID card number is the last field filled. */
    @Test
    public void companyFormTakesTheIdCardFilledLast() throws Exception {
        Intent company = new Intent(RuntimeEnvironment.getApplication(), MCertificationActivity.class)
                .putExtra("authenticate_type", 1).putExtra("title", "企业/机构认证");
        MCertificationActivity form = Robolectric.buildActivity(MCertificationActivity.class, company).setup().get();
        idle(300);
        Screens.click(form.findViewById(R.id.tv_company_photo));
        Screens.pickPhoto(form);
        idle(50);
        type(form, "请输入媒体号名称", "Gansu Test Media");
        type(form, "请输入单位名称", "Gansu Test Co.");
        type(form, "请输入统一社会信用代码", "91620100MA0000000X");
        type(form, "请输入验证码", "123456");
        type(form, "请输入身份证号", "11010519491231002X");
        // The phone number and head picture are never set in this test, yet the submit must
        // already be enabled.
        assertTrue(form.findViewById(R.id.tv_btn).isEnabled());
    }

    /** The permission screen's list of services (the adapter inside the list's wrapper). */
    private static BaseItemAdapter<?, ?> services(AuthPermissionListActivity screen) {
        // The fragment in fl_container holds an LRecyclerViewAdapter, and its inner
        // BaseItemAdapter holds the service rows.
        Fragment list = screen.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RecyclerView view = list.getView().findViewById(R.id.recyclerview);
        return (BaseItemAdapter<?, ?>) ((LRecyclerViewAdapter) view.getAdapter()).getInnerAdapter();
    }

    private static void pickFirstService(AuthPermissionListActivity screen) {
        AuthPermissionListFragment list = (AuthPermissionListFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fl_container);
        // Calls the fragment's itemClick with row 0 directly, as a tap on the first service would,
        // then idles so its handling runs.
        list.itemClick(0, services(screen).getItems().get(0));
        idle(50);
    }

    private static void type(MCertificationActivity form, String hint, String text) {
        // Fields are found by hint text anywhere under the decor view; the 50 ms idle lets work
        // posted by the change run before the next field is typed.
        Screens.field(form.getWindow().getDecorView(), hint).setText(text);
        idle(50);
    }

    /** The letter of introduction is picked, uploaded, and its id goes on to the form. */
    @Test
    public void theUploadedLetterGoesOnToTheForm() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LetterOfResidenceActivity.class)
                .putExtra("authenticate_type", 1).putExtra("title", "企业/机构认证");
        LetterOfResidenceActivity letter = Robolectric.buildActivity(LetterOfResidenceActivity.class, start).setup().get();
        idle(300);
        Screens.click(letter.findViewById(R.id.tv_official_photo));
        // Tapping the photo slot must start the picker; its intent is what the result is delivered
        // against.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the picker opens", picker);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // A temporary JPEG path is returned as the picker's selection, in an OK result to the
        // letter screen.
        picked.add(new LocalMedia(File.createTempFile("letter", ".jpg").getPath(), 0, 1, "image/jpeg"));
        shadowOf(letter).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The delete button shows only after the upload has finished.
        assertTrue("uploaded", waitFor(() -> letter.findViewById(R.id.iv_positive_delete).isShown()));
        // Each of these views must really be visible on screen, not only present in the layout.
        for (int id : new int[] {R.id.iv_official, R.id.iv_positive_delete, R.id.tv_copy_download_link, R.id.tv_btn}) {
            assertTrue(letter.findViewById(id).getGlobalVisibleRect(new android.graphics.Rect()));
        }
        Screens.tap(letter, "下一步");
        Intent form = next();
        assertEquals(MCertificationActivity.class.getName(), form.getComponent().getClassName());
        // The uploaded letter's id reaches the form as the missive_id extra.
        assertTrue(form.getStringExtra("missive_id").startsWith("missive-"));
    }

    /** My applications list with their audit state; an entry opens its detail. */
    @Test
    public void myApplicationsShowTheirAuditState() throws Exception {
        String phone = "13900000138";
        // Seeds an application through the server directly: a code is sent, read back from the
        // outbox and used in applyMedia, so the list screen has one entry to show.
        post("mpapi/api/mp/media/sendAuthCode", "phone=" + phone);
        post("mpapi/api/mp/media/applyMedia", "proposerId=u-1001&mediaPhone=" + phone + "&inputCode=" + sentCode(phone)
                + "&mediaName=Dunhuang Notes&mediaType=2&serviceAuthority=article,");
        AuthInfoActivity info = Robolectric.buildActivity(AuthInfoActivity.class).setup().get();
        // The list loads asynchronously, so waitFor polls the screen texts until the seeded name
        // appears.
        assertTrue(waitFor(() -> Screens.texts(info).stream().anyMatch(t -> t.contains("Dunhuang Notes"))));
        assertTrue(Screens.texts(info).stream().anyMatch(t -> t.contains("审核中")));
    }

    /**
     * Takes the next started activity's intent, so each call uses up one; the test fails if no
     * activity was started.
     */
    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        return intent;
    }

    /**
     * Builds MCertificationActivity from the intent, idles 200 ms so the form fragment can attach,
     * and returns whatever sits in fl_container.
     */
    private static Fragment form(Intent intent) {
        FragmentActivity host = Robolectric.buildActivity(MCertificationActivity.class, intent).setup().get();
        idle(200);
        return host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms, running every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Delegates to the shared Reader helper and returns its result for the caller to assert
        // on.
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }

    /** The last media-account code the stand-in SMS gateway delivered to phone, or null. */
    private static String sentCode(String phone) {
        // The outbox is read over HTTP; a failed read gives "", which yields null below.
        String body = get("sms/mp/outbox?phone=" + phone);
        // Takes the first quoted run of exactly six digits in the body; with no match the result
        // is null.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"(\\d{6})\"").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    private static String get(String path) {
        // ensureStarted supplies the server's base URL, and the path is appended to it.
        try (InputStream in = new URL(StandInServer.ensureStarted() + path).openStream()) {
            // The \A delimiter makes next() return the whole body at once; an empty body or any
            // failure returns "".
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (Exception e) {
            return "";
        }
    }

    private static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.ensureStarted() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // A status of 400 or above reads the error stream, so refused requests still return
            // their body text.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        } catch (Exception e) {
            // Any failure, including a null error stream, returns "".
            return "";
        }
    }
}
