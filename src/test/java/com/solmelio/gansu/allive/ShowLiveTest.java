/*
 * Drives the live-streaming screens under Robolectric against the HTTP server whose base URL
 * StandInServer.ensureStarted returns, checking both what the screens show and what the server
 * then reports. The listing, watching, replay, recharge, shop and hosting flows all open screens
 * through the shared harness (Screens, Steps) and then poll with waitFor, because the screens fill
 * in only after network replies reach the main looper. signIn posts a login to the server and also
 * saves a UserInfoBean in UserManager, so a screen opened after it sees that user. post reads
 * server state directly, and the recharge test also uses it to top up a wallet.
 */
package com.solmelio.gansu.allive;

import com.solmelio.gansu.harness.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.solmelio.gansu.core.R;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * The show-live list; watching one (chat, like, a paid gift refused);
 * a replay with its comments; recharging coins (unpaid: no wallet) and the live's shop; hosting.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowLiveTest {

    @Test
    public void listOpensAShowLive() throws Exception {
        com.solmelio.gansu.harness.Screens.openService("直播");
        // Steps.next hands back the list screen that opening the service started.
        ALLiveListActivity list = com.solmelio.gansu.me.points.Steps.next(ALLiveListActivity.class);
        // The list loads asynchronously, so the size is polled before anything is read; the first
        // entry is expected to be show-1.
        assertTrue("lives listed", waitFor(() -> list.getLives().size() >= 2));
        assertEquals("陇上好物直播间", list.getLives().get(0).getTitle());
        assertEquals("show-1", list.getLives().get(0).getContentId());
    }

    @Test
    public void aMediaPageListsItsShowLives() throws Exception {
        // ARouter builds the fragment from its route path, and mediaId m-2 selects whose lives it
        // lists.
        AlMediaLiveFragment tab = (AlMediaLiveFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/allive/AlMediaLiveFragment").withString("mediaId", "m-2").navigation();
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> host =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class);
        // The bare host activity gets the app's theme before setup creates its views.
        host.get().setTheme(R.style.AppTheme);
        // commitNow attaches the fragment at once, so its loading starts before the poll below.
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue("media's lives", waitFor(() -> tab.getLives().size() == 1));
        assertEquals("河西走廊行", tab.getLives().get(0).getTitle());
    }

    @Test
    public void watchChatLikeAndGift() throws Exception {
        signIn();
        AlLiveDetailActivity screen = open("show-1");
        assertEquals("陇上好物直播间", screen.getDetail().getTitle());

        ((EditText) screen.findViewById(R.id.et_comment)).setText("主播好！");
        // The comment counts as shown only when the last entry in getComments carries the sent
        // text.
        Screens.click(screen.findViewById(R.id.tv_send));
        assertTrue("comment shown", waitFor(() -> !screen.getComments().isEmpty()
                && "主播好！".equals(screen.getComments().get(screen.getComments().size() - 1).getContent())));

        Screens.click(screen.findViewById(R.id.iv_heart));
        // The praise count is read back from the server's detail reply rather than from the
        // screen, so this proves the like was stored.
        assertTrue("praise stored", waitFor(() -> post("mpapi/api/mp/showlive/getShowLiveDetail", "contentId=show-1")
                .contains("\"sumPraiseCount\":13")));

        // the rocket costs coins; there is no wallet here, so the server refuses it
        Screens.click(giftButton(screen, "g-3"));
        assertTrue("refused", waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aReplayShowsItsComments() throws Exception {
        com.solmelio.gansu.harness.Screens.openService("直播");
        ALLiveListActivity list = com.solmelio.gansu.me.points.Steps.next(ALLiveListActivity.class);
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Waiting for two bound child rows makes sure getChildAt(1), the second live, exists
        // before the click.
        assertTrue("listed", waitFor(() -> rows.getChildCount() == 2));
        Screens.click(rows.getChildAt(1));
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one-slot array keeps the
        // first non-null result; a lambda cannot assign a plain local.
        assertTrue("opened", waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        Intent next = started[0];
        assertEquals("show-2", next.getStringExtra("content_id"));
        // Robolectric records the started intent without launching it, so the replay screen is
        // built from that intent here.
        AlLiveDetailActivity replay = Robolectric.buildActivity(AlLiveDetailActivity.class, next).setup().get();
        assertTrue("comments", waitFor(() -> replay.getDetail() != null && replay.getComments().size() == 2));
        assertEquals("回放", ((android.widget.TextView) replay.findViewById(R.id.tv_live_state)).getText().toString());
        assertEquals("嘉峪关真壮观！", replay.getComments().get(1).getContent());
    }

    @Test
    public void rechargeStaysUnpaidAndTheShopLists() throws Exception {
        signIn();
        AlLiveDetailActivity screen = open("show-1");
        Screens.click(screen.findViewById(R.id.tv_recharge));
        androidx.fragment.app.FragmentManager fm = screen.getSupportFragmentManager();
        // presets returns null until the recharge fragment and its view exist, so the chained
        // check cannot throw while the dialog is still opening.
        assertTrue("presets", waitFor(() -> presets(fm) != null && presets(fm).getChildCount() > 0));
        // each preset's price as whole yuan
        assertTrue(Screens.texts(presets(fm)).toString(), Screens.texts(presets(fm)).containsAll(java.util.Arrays.asList("6.00元", "30.00元")));
        Screens.click(presets(fm).getChildAt(0));
        // The recharge button is searched inside the fragment tagged recharge, not in the
        // activity's own views.
        Screens.click(fm.findFragmentByTag("recharge").getView().findViewById(R.id.btn_recharge));
        assertTrue("pay ways", waitFor(() -> fm.findFragmentByTag("pay") != null && fm.findFragmentByTag("pay").getView() != null));
        Screens.click(fm.findFragmentByTag("pay").getView().findViewById(R.id.ll_wechat));
        // the order is made, but no wallet app is here to pay it: no coins come, the rocket is refused
        assertTrue("no wallet", waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast())));
        Screens.click(giftButton(screen, "g-3"));
        assertTrue("still no coins", waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast())));

        Screens.click(screen.findViewById(R.id.tv_shop));
        assertTrue("goods", waitFor(() -> fm.findFragmentByTag("shop") != null && fm.findFragmentByTag("shop").getView() != null
                && ((android.widget.TextView) fm.findFragmentByTag("shop").getView().findViewById(R.id.tv_product_count))
                .getText().toString().endsWith(" 2")));

        // once coins come (the stand-in's gateway), the rocket goes through and the gift panel's fans rank shows its giver
        post("wallet/topUp", "userId=u-1001&coins=100");
        Screens.click(giftButton(screen, "g-3"));
        // The fans rank is polled on the server first, so the dialog opened below should already
        // list the giver.
        assertTrue("given", waitFor(() -> post("mpapi/api/mp/reward/queryFansRank", "contentId=show-1").contains("u-1001")));
        // As before each dialog-opening tap in this class, the tap guards are reset just before
        // the click.
        com.solmelio.gansu.me.points.Steps.resetTapGuards();
        Screens.click(screen.findViewById(R.id.tv_fans_rank));
        assertTrue("fans rank", waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && com.solmelio.gansu.harness.Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("打赏人数：1人")));

        // the live's own media account opens its gift record (礼物记录) from the gift panel: the rocket given
        signIn("u-3001", "13800003001", "host-pass-1", "m-1");
        AlLiveDetailActivity own = open("show-1");
        com.solmelio.gansu.me.points.Steps.resetTapGuards();
        Screens.click(own.findViewById(R.id.tv_gift_record));
        assertTrue("gift record", waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("礼物记录")));
        // Tapping the 礼物记录 entry inside the latest dialog switches it to the record, whose total
        // line is then polled.
        Screens.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "礼物记录");
        assertTrue("the record", waitFor(() -> Screens.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("本场礼物总数：1个")));
        assertTrue("the rocket's row on screen", waitFor(() -> com.solmelio.gansu.news.NewsFeedTest.onScreen(
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "火箭")));
    }

    /** The fans rank open while the screen is made again (a settings change): the restored rank closes with the old panel. */
    @Test
    public void fansRankOpenWhenTheScreenIsMadeAgain() throws Exception {
        signIn();
        org.robolectric.android.controller.ActivityController<AlLiveDetailActivity> c = Robolectric.buildActivity(AlLiveDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AlLiveDetailActivity.class).putExtra("content_id", "show-1")).setup();
        assertTrue(waitFor(() -> c.get().getDetail() != null));
        com.solmelio.gansu.me.points.Steps.resetTapGuards();
        Screens.click(c.get().findViewById(R.id.tv_fans_rank));
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        // recreate destroys the activity and builds a new one, so c.get() afterwards returns the
        // new instance whose fragments were restored.
        c.recreate();
        assertTrue(waitFor(() -> c.get().getSupportFragmentManager().findFragmentById(R.id.fl_present)
                .getChildFragmentManager().findFragmentByTag("FansRankDialogFragment") == null));
    }

    @Test
    public void aMediaAccountGoesLiveClosesAndDeletesIt() throws Exception {
        signIn("u-3001", "13800003001", "host-pass-1", "m-1");
        com.solmelio.gansu.harness.Screens.openMenu("我的直播");
        AlMeLiveListActivity mine = com.solmelio.gansu.me.points.Steps.next(AlMeLiveListActivity.class);
        // The media account starts with exactly one live of its own.
        assertTrue("own lives", waitFor(() -> mine.getLives().size() == 1));

        ((EditText) mine.findViewById(R.id.et_live_title)).setText("夜市探店");
        Screens.click(mine.findViewById(R.id.tv_begin_live));
        // Both the second list entry and a push URL must appear before the new title is read.
        assertTrue("created", waitFor(() -> mine.getLives().size() == 2 && mine.getPushUrl() != null));
        String created = mine.getLives().get(1).getTitle();
        assertEquals("夜市探店", created);

        android.widget.LinearLayout rows = mine.findViewById(R.id.ll_lives);
        // Row 0 is the live that existed before, so its push URL should end with show-1.
        Screens.click(rows.getChildAt(0).findViewById(R.id.tv_push));
        assertTrue("push url again", waitFor(() -> mine.getPushUrl().endsWith("/live/show-1")));
        Screens.click(rows.getChildAt(1).findViewById(R.id.tv_close));
        assertTrue("closed", waitFor(() -> mine.getLives().get(1).getCastState() == 2));
        // ll_lives is looked up again after the close instead of reusing the earlier reference.
        rows = mine.findViewById(R.id.ll_lives);
        Screens.click(rows.getChildAt(1).findViewById(R.id.tv_delete));
        assertTrue("deleted", waitFor(() -> mine.getLives().size() == 1));
    }

    @Test
    public void aReaderCannotGoLive() throws Exception {
        signIn();
        com.solmelio.gansu.harness.Screens.openMenu("我的直播");
        AlMeLiveListActivity mine = com.solmelio.gansu.me.points.Steps.next(AlMeLiveListActivity.class);
        Screens.click(mine.findViewById(R.id.tv_begin_live));
        // signIn() saves an empty media id, and going live is then expected to be refused with
        // this toast.
        assertTrue(waitFor(() -> "您还不是媒体号，无法开播".equals(ShadowToast.getTextOfLatestToast())));
    }

    // ---- helpers ----

    static AlLiveDetailActivity open(String contentId) throws Exception {
        // content_id is the extra the detail screen reads to pick which live to load.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlLiveDetailActivity.class)
                .putExtra("content_id", contentId);
        AlLiveDetailActivity screen = Robolectric.buildActivity(AlLiveDetailActivity.class, intent).setup().get();
        // Besides the detail, the gift list must be loaded, because giftButton maps gift ids onto
        // the gift row's children.
        assertTrue("detail", waitFor(() -> screen.getDetail() != null && !screen.getGifts().isEmpty()));
        return screen;
    }

    static android.view.View giftButton(AlLiveDetailActivity screen, String giftId) {
        android.widget.LinearLayout row = screen.findViewById(R.id.ll_gifts);
        // Child i of ll_gifts is taken to be gift i of getGifts(), so the row must be built in
        // list order; an unknown id fails the test with an AssertionError.
        for (int i = 0; i < screen.getGifts().size(); i++) {
            if (giftId.equals(screen.getGifts().get(i).getId())) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError("no gift " + giftId);
    }

    static androidx.recyclerview.widget.RecyclerView presets(androidx.fragment.app.FragmentManager fm) {
        androidx.fragment.app.Fragment recharge = fm.findFragmentByTag("recharge");
        // A null answer means the recharge dialog is not added yet or has no view yet.
        return recharge == null || recharge.getView() == null ? null : recharge.getView().findViewById(R.id.recyclerView);
    }

    static void signIn() throws Exception {
        // The reader account has an empty media id, which aReaderCannotGoLive depends on.
        signIn("u-1001", "13800000001", "reader-pass-1", "");
    }

    static void signIn(String id, String phone, String password, String mediaId) throws Exception {
        // The login reply is not read; the local user record saved below is what the screens then
        // see.
        post("memberapi/api/member/v3/doMLogin", "phone=" + b64(phone) + "&password=" + b64(md5(password)));
        UserInfoBean user = new UserInfoBean();
        user.setId(id);
        user.setPhone(phone);
        user.setMediaId(mediaId);
        UserManager.getInstance().saveUserInfo(user);
    }

    static String post(String path, String form) {
        try {
            // ensureStarted supplies the base URL, and the path is appended to it.
            HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.ensureStarted() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // The \A delimiter makes the whole body one token; an empty body makes next()
                // throw, which the catch below turns into "".
                return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any failure becomes an empty string, so a polled contains check stays false and
            // keeps retrying until waitFor gives up instead of aborting the test.
            return "";
        }
    }

    /** Runs the main looper until condition holds, for up to 30 s of real time (a loaded machine is slow). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return com.solmelio.gansu.harness.Reader.waitFor(condition);
    }

    private static String b64(String s) throws Exception {
        // Base64 output may hold +, / and =, which a form body would misread, so it is URL-encoded
        // as well: = becomes %3D.
        return URLEncoder.encode(Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8)), "UTF-8");
    }

    private static String md5(String s) throws Exception {
        // The password is lowercased before hashing, so "Host-Pass-1" and "host-pass-1" give the
        // same digest.
        byte[] d = java.security.MessageDigest.getInstance("MD5").digest(s.toLowerCase().getBytes(StandardCharsets.UTF_8));
        StringBuilder b = new StringBuilder();
        for (byte x : d) {
            // %02x renders each byte as two lowercase hex digits, treating it as unsigned: a byte
            // of -1 gives "ff", so the 16 digest bytes make 32 characters.
            b.append(String.format("%02x", x));
        }
        return b.toString();
    }
}
