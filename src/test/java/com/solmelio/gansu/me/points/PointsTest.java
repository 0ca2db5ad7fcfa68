/*
 * Holds four independent tests of the points and wallet screens. Each test starts with
 * Steps.logInReader and then builds a screen directly or opens it through a menu. The screens
 * covered are the points page with its ranking and rules, the invite code form, the wallet's coin
 * and gift records, and a refunded cash record's detail. The values checked on screen come from
 * the server the app talks to, which is topped up directly over HTTP where a balance is needed.
 */
package com.solmelio.gansu.me.points;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.next;
import static com.solmelio.gansu.me.points.Steps.settle;
import static com.solmelio.gansu.me.points.Steps.toastIs;
import static com.solmelio.gansu.me.points.Steps.waitFor;
import static com.solmelio.gansu.me.points.Steps.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.response.user.CashRecordBean;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.activity.IntegralDetailActivity;
import com.solmelio.gansu.me.activity.IntegralRankActivity;
import com.solmelio.gansu.me.activity.IntegralRuleActivity;
import com.solmelio.gansu.me.activity.InviteCodeActivity;
import com.solmelio.gansu.me.activity.account.ConsumptionDetailActivity;
import com.solmelio.gansu.me.activity.account.GoldDetailListActivity;
import com.solmelio.gansu.me.activity.account.MyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Points rules and ranking, entering an invite code, my wallet and its records. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @Test
    public void pointsDailyTasksRankingAndRules() throws Exception {
        logInReader();
        IntegralDetailActivity points = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        waitForText(points, "每日任务");
        waitForText(points, "Lv.1");
        // The level Lv.1 and the 120 points are values the server gives this reader; the page
        // fills them in asynchronously, hence the waits.
        waitForText(points, "120");
        waitForText(points, "当前排名");
        Screens.click(points.findViewById(R.id.tv_ranking_des));
        IntegralRankActivity rank = next(IntegralRankActivity.class);
        waitForText(rank, "总积分排名");
        waitForText(rank, "陇原读者");
        waitForText(rank, "积分排名：2");
        Screens.click(points.findViewById(R.id.integral_rule));
        IntegralRuleActivity rules = next(IntegralRuleActivity.class);
        waitForText(rules, "积分规则：阅读、分享");
        // the screen shows the rule as plain text: no markup
        assertTrue(Screens.texts(rules).toString(), Screens.texts(rules).stream().noneMatch(t -> t.contains("<")));
    }

    @Test
    public void myOwnCodeAndOneNobodyHoldsAreRefusedAnotherIsKept() throws Exception {
        logInReader();
        InviteCodeActivity screen = Robolectric.buildActivity(InviteCodeActivity.class).setup().get();
        EditText code = screen.findViewById(R.id.et_invite_code);
        code.setText("LY1001");
        Steps.resetTapGuards();
        Screens.click(screen.findViewById(R.id.btn_commit));
        assertTrue(toastIs("邀请码无效"));
        // While no code is kept, the user's invite code is expected to be an empty string, not
        // null.
        assertEquals("", UserManager.getInstance().getUserInfo().getInviteCode());

        // settle(1500) spaces the submissions apart before the next code is tried.
        settle(1500);
        code.setText("LY9009");
        // Counting toasts first makes the check below require a new toast; toastIs alone could
        // still match the one shown for LY1001.
        int toasts = ShadowToast.shownToastCount();
        Steps.resetTapGuards();
        Screens.click(screen.findViewById(R.id.btn_commit));
        assertTrue("a code nobody holds", waitFor(() -> ShadowToast.shownToastCount() > toasts) && toastIs("邀请码无效"));
        assertEquals("", UserManager.getInstance().getUserInfo().getInviteCode());

        settle(1500);
        code.setText("LY1002");
        Steps.resetTapGuards();
        Screens.click(screen.findViewById(R.id.btn_commit));
        // An accepted code finishes the screen, and only after that is the user info expected to
        // hold it.
        assertTrue(waitFor(screen::isFinishing));
        assertEquals("LY1002", UserManager.getInstance().getUserInfo().getInviteCode());
    }

    @Test
    public void walletShowsCoinsAndOpensTheCoinRecords() throws Exception {
        logInReader();
        // 100 coins topped up through the stand-in's payment gateway (no wallet app pays here)
        java.net.HttpURLConnection topUp = (java.net.HttpURLConnection) new java.net.URL(
                com.solmelio.gansu.harness.StandInServer.ensureStarted() + "wallet/topUp").openConnection();
        // The top-up is posted straight to wallet/topUp with a form body giving the user id and
        // 100 coins, so that the wallet later shows a balance of 100.
        topUp.setDoOutput(true);
        topUp.getOutputStream().write("userId=u-1001&coins=100".getBytes("UTF-8"));
        // Opening and closing the response stream sends the request and waits for the answer; the
        // body is not read.
        topUp.getInputStream().close();
        com.solmelio.gansu.harness.Screens.openMenu("我的账户");
        MyAccountActivity wallet = next(MyAccountActivity.class);
        waitForText(wallet, "金币余额：100");
        Screens.click(wallet.findViewById(R.id.tv_coin_record));
        GoldDetailListActivity records = next(GoldDetailListActivity.class);
        // the top-up is among the records, and its row shows
        RecyclerView list = records.findViewById(R.id.rv_list);
        // The rows fill only after the records arrive, so the list is polled until the +100 text
        // appears.
        assertTrue("coin records", waitFor(() -> com.solmelio.gansu.harness.Screens.texts(list).contains("+100")));
        // a record opens its detail: the recharge, its amount and order number
        Screens.tap(list, "+100");
        com.solmelio.gansu.me.activity.account.ConsumptionDetailActivity detail = next(com.solmelio.gansu.me.activity.account.ConsumptionDetailActivity.class);
        waitForText(detail, "虚拟币充值");
        waitForText(detail, "+100金币");
        // The detail is finished before the wallet's gift record is tapped, and next then waits
        // for RewardGoldListActivity.
        detail.finish();
        // the gift record lists gifts by content (a row opens that content's gifts)
        Screens.click(wallet.findViewById(R.id.tv_present_record));
        next(com.solmelio.gansu.me.activity.account.RewardGoldListActivity.class);
    }

    @Test
    public void aRefundedCashRecordFetchesItsRefund() throws Exception {
        logInReader();
        // the row of a refunded payment in my cash records opens this detail
        CashRecordBean paid = new CashRecordBean();
        // The bean is built the way a record row would pass it. A refund status of 1 and refund
        // money of 6 make the screen show 已退款¥6.00, the text tapped below.
        paid.setOrderSn("CR1001");
        paid.setPayPlatform("WX");
        paid.setRefundStatus(1);
        paid.setRefundMoney(6);
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                ConsumptionDetailActivity.class).putExtra("detailBean", paid);
        // Tapping the refund text is what makes the screen request the refund.
        Screens.tap(Robolectric.buildActivity(ConsumptionDetailActivity.class, intent).setup().get(), "已退款¥6.00");
        // Among the requests the server has logged, a POST to getRefundByOrderSn must show up.
        assertTrue("refund fetched", waitFor(() -> com.solmelio.gansu.harness.StandInServer.requests().contains("POST /memberapi/api/recharge/getRefundByOrderSn")));
    }
}
