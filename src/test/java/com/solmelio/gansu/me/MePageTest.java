package com.solmelio.gansu.me;

import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.next;
import static com.solmelio.gansu.me.points.Steps.waitForText;

import android.content.Intent;

import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.SpUtils;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.dao.model.params.main.RequestMeItemListParam;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.main.guide.UrlActivity;
import com.solmelio.gansu.me.activity.FeedBackActivity;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.main.activity.MainActivity;
import com.solmelio.gansu.me.activity.MyEntryActivity;
import com.solmelio.gansu.me.points.Steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My page shows my points and the menu the server turns on; its items open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MePageTest {

    /** The reader's page, with the menu the server sets (fetched as the start-up would) and the points. */
    private static android.app.Activity myPage() throws Exception {
        logInReader();
        Thread t = new Thread(() -> {
            RequestMeItemListParam param = new RequestMeItemListParam();
            param.setJsonUrl(ApiConstants.API_BASE_URL + "json/meitems.json");
            DataRepository.getInstance(RuntimeEnvironment.getApplication()).getChannelRepository().getMeItems(param);
        });
        t.start();
        t.join();
        MainActivity main = Screens.startMain();
        // the day's first start asks for the login points (login and login_continuous; the server
        // gives 5 for login): 125 with the 120 he had. The start's toast of them is left out: the
        // presenter drops the later of two replies of one logic when nothing else is pending.
        assertTrue(Steps.waitFor(() -> java.util.Collections.frequency(com.solmelio.gansu.harness.StandInServer.requests(),
                "POST /integralapi/api/integral/event/add") == 2));
        android.app.Activity me = Screens.openMe(main);
        waitForText(me, "部门认证");
        waitForText(me, "125分");
        return me;
    }

    private static void tapMenu(android.app.Activity me, String item) throws Exception {
        Steps.resetTapGuards();
        assertTrue(item, ExamTest.tapRow(me.getWindow().getDecorView(), item));
    }

    @Test
    public void menuSetByTheServerOpensItsScreens() throws Exception {
        tapMenu(myPage(), "意见反馈");
        next(FeedBackActivity.class);
    }

    /** A scanned text with the mini-program mark but not its parts is refused with a toast; my page stays. */
    @Test
    public void aScannedTextWithoutTheMiniProgramPartsIsRefused() throws Exception {
        android.app.Activity me = myPage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        tapMenu(me, "扫一扫");
        Intent scanner = shadowOf(me).getNextStartedActivityForResult().intent;
        shadowOf(me).receiveResult(scanner, android.app.Activity.RESULT_OK,
                new Intent().putExtra("text", "https://www.example.com/app?id=1#uni小程序"));
        assertEquals(me.getString(R.string.qrcode_unused), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!me.isFinishing());
    }

    /** The points shop opens as a web page signed in with the reader's id. */
    @Test
    public void pointsShopOpensSignedIn() throws Exception {
        tapMenu(myPage(), "积分商城");
        UrlActivity shop = next(UrlActivity.class);
        assertTrue(Steps.waitFor(() -> String.valueOf(webUrl(shop.getWindow().getDecorView()))
                .contains("shopapi/api/ryPlatform/getAutoLoginUrl?userId=u-1001")));
    }

    /** An activity the reader signed up for (on its web form) is listed in my entries, and cancelled there. */
    @Test
    public void myEntriesListTheSignUp() throws Exception {
        android.app.Activity me = myPage();
        okhttp3.Response signUp = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(ApiConstants.API_BASE_URL + "entryapi/api/entry/signUp")
                .post(new okhttp3.FormBody.Builder().add("entryId", "e1").add("userId", com.solmelio.gansu.dao.appConifg.UserManager.getInstance().getUserId()).build()).build()).execute();
        assertTrue(signUp.body().string().contains("\"status\":200"));
        tapMenu(me, "我的活动");
        MyEntryActivity entries = next(MyEntryActivity.class);
        waitForText(entries, "黄河岸边健步走");
        // a free entry: taken part in at once (no payment), its activity not yet over
        waitForText(entries, "待参与");
        waitForText(entries, "距活动结束还有");

        // cancelling the sign-up asks for a reason; the server then cancels the record (state 9)
        Steps.resetTapGuards();
        com.solmelio.gansu.harness.Screens.tap(entries, entries.getString(R.string.entry_btn_cancel_apply));
        pickReason(entries);
        assertTrue(Steps.waitFor(() -> myEntries().contains("\"state\":9")));
    }

    /** A paid-up sign-up of an entry that refunds shows its ticket page and asks for a refund. */
    @Test
    public void aPaidSignUpShowsItsTicketAndAsksForARefund() throws Exception {
        Steps.logIn("13800000003", "neighbour-pass-2");
        Screens.openMenu("我的活动");
        MyEntryActivity entries = next(MyEntryActivity.class);
        waitForText(entries, "敦煌研学营");
        Steps.resetTapGuards();
        Screens.tap(entries, entries.getString(R.string.entry_btn_e_ticket));
        android.app.Activity ticket = next(com.solmelio.gansu.news.detail.EntryDetailActivity.class);
        assertTrue(String.valueOf(webUrl(ticket.getWindow().getDecorView())), Steps.waitFor(() -> String.valueOf(webUrl(ticket.getWindow().getDecorView()))
                .contains("news/entry/e2.html?recordId=rec1&action=tickets")));

        Steps.resetTapGuards();
        Screens.tap(entries, entries.getString(R.string.entry_btn_apply_refund));
        pickReason(entries);
        waitForText(entries, "退款中");
    }

    /** Picks the first reason on the reason sheet the screen opened and confirms it. */
    private static void pickReason(MyEntryActivity entries) throws Exception {
        Steps.settle(200);
        java.lang.reflect.Field reasons = MyEntryActivity.class.getDeclaredField("applyRefundDialog");
        reasons.setAccessible(true);
        android.view.View sheet = ((razerdp.basepopup.BasePopupWindow) reasons.get(entries)).getContentView();
        Screens.click(((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.recyclerView)).getChildAt(0));
        Screens.click(sheet.findViewById(R.id.btn_commit));
    }

    private static String myEntries() {
        try {
            return new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(ApiConstants.API_BASE_URL + "entryapi/api/entry/v2/myEntry?userId="
                            + com.solmelio.gansu.dao.appConifg.UserManager.getInstance().getUserId()).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String webUrl(android.view.View view) {
        if (view instanceof com.tencent.smtt.sdk.WebView) {
            return ((com.tencent.smtt.sdk.WebView) view).getUrl();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String url = webUrl(((android.view.ViewGroup) view).getChildAt(i));
                if (url != null) {
                    return url;
                }
            }
        }
        return null;
    }

    /** The display pattern switch saves the other text size and restarts the main screen. */
    @Test
    public void patternSwitchSavesAndRestartsMain() throws Exception {
        boolean small = PatternConfig.useSmallText;
        com.solmelio.gansu.me.activity.MeActivity me = Screens.openMe(Screens.startMain());
        Steps.resetTapGuards();
        Screens.click(Screens.fragment(me, com.solmelio.gansu.me.fragment.MeFragment.class).getView().findViewById(R.id.iv_pattern));
        Steps.settle(100);
        android.view.View confirm = Screens.fragment(me, com.solmelio.gansu.me.fragment.MeFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.solmelio.gansu.me.fragment.PatternChangeDialogFragment)
                .findFirst().get().getView().findViewById(R.id.tv_confirm);
        Screens.click(confirm);
        assertEquals(!small, PatternConfig.useSmallText);
        assertEquals(small ? 4 : 2, SpUtils.getInt(me, "WORD_SIZE", 0));
        assertTrue(Steps.waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return i != null && i.getComponent() != null && i.getComponent().getClassName().endsWith("main.activity.MainActivity");
        }));
    }
}
