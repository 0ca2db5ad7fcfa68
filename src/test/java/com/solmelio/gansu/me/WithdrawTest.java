/*
 * Walks the wallet's withdrawal path end to end. The first 现金提现 tap is refused with a popup while
 * no pay password exists. 账户设置 then sets the password on two PaySettingPasswordActivity screens
 * and binds Alipay with an SMS code that mpCode reads from the server's outbox. The wallet
 * activity is kept through one ActivityController and restarted after each detour so that it
 * fetches its pay settings again; paySet reads those settings by reflection. A wrong password is
 * then answered with the number of attempts left, the right one reaches DrawSuccessActivity, and
 * the balance and the withdrawal list are checked.
 */
package com.solmelio.gansu.me;

import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.next;
import static com.solmelio.gansu.me.points.Steps.settle;
import static com.solmelio.gansu.me.points.Steps.toastIs;
import static com.solmelio.gansu.me.points.Steps.waitForText;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmelio.gansu.dao.model.response.user.PaySetResponse;
import com.solmelio.gansu.harness.Screens;
import com.solmelio.gansu.me.activity.account.AccountSettingActivity;
import com.solmelio.gansu.me.activity.account.DrawDetailActivity;
import com.solmelio.gansu.me.activity.account.DrawListActivity;
import com.solmelio.gansu.me.activity.account.DrawSuccessActivity;
import com.solmelio.gansu.me.activity.account.DrawTypeActivity;
import com.solmelio.gansu.me.activity.account.MyAccountActivity;
import com.solmelio.gansu.me.activity.account.PaySettingPasswordActivity;
import com.solmelio.gansu.me.activity.account.ZfbSettingActivity;
import com.solmelio.gansu.me.points.Steps;
import com.solmelio.gansu.me.widget.WithdrawPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 现金提现 in the wallet asks for a pay password; set it (typed twice) and bind Alipay in 账户设置, and back in the wallet the cash withdrawal with a wrong one is refused, the right one is made and listed. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void payPasswordGuardsWithdrawal() throws Exception {
        logInReader();
        // 现金提现 in a media account's wallet: with no pay password set yet, the withdrawal asks for one first
        org.robolectric.android.controller.ActivityController<MyAccountActivity> shown = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("displayBottom", true)).setup();
        // The controller is kept in shown so that this same wallet instance can be stopped and
        // restarted later, which is when it asks for the pay settings again.
        MyAccountActivity wallet = shown.get();
        // The pay settings arrive asynchronously. Waiting until paySet is non-null makes the
        // tv_draw tap happen only after they are known.
        assertTrue(Steps.waitFor(() -> paySet(wallet) != null));
        Screens.click(wallet.findViewById(R.id.tv_draw));
        DrawListActivity list = next(DrawListActivity.class);
        waitForText(list, "现金提现");
        // Each click whose effect is checked is preceded by Steps.resetTapGuards, so guard state
        // left by an earlier tap does not apply to it.
        Steps.resetTapGuards();
        Screens.click(list.findViewById(R.id.card_draw));
        // The refusal appears as a popup on the list screen with exactly this text, instead of
        // moving on to DrawTypeActivity.
        assertTrue(Steps.waitFor(() -> Screens.popups(list).stream().anyMatch(p -> Screens.texts(p).contains("请在【账户设置】中设置支付密码后提现"))));

        // 账户设置: the pay password (typed twice), then the Alipay account with the code sent to the phone
        Steps.resetTapGuards();
        Screens.click(wallet.findViewById(R.id.tv_account_setting));
        // The wallet is paused and stopped by hand, as leaving it for another screen would do, so
        // that its restart later runs the lifecycle again.
        shown.pause().stop();
        AccountSettingActivity settings = next(AccountSettingActivity.class);
        waitForText(settings, settings.getString(R.string.pay_setting_password));
        Screens.click(settings.findViewById(R.id.pay_setting_password_layout));
        // Setting the text alone is enough to move on: next then finds a second
        // PaySettingPasswordActivity, where the same six digits confirm the password.
        PaySettingPasswordActivity first = next(PaySettingPasswordActivity.class);
        ((EditText) first.findViewById(R.id.pay_password_et)).setText("135790");
        PaySettingPasswordActivity again = next(PaySettingPasswordActivity.class);
        ((EditText) again.findViewById(R.id.pay_password_et)).setText("135790");
        Steps.resetTapGuards();
        Screens.click(again.findViewById(R.id.pay_setting_psw_complete_tv));
        // The success toast is the only check here; the stored flags are checked later on the
        // wallet.
        assertTrue(toastIs("设置成功"));
        Steps.resetTapGuards();
        Screens.click(settings.findViewById(R.id.pay_setting_zfb_layout));
        ZfbSettingActivity alipay = next(ZfbSettingActivity.class);
        ((EditText) alipay.findViewById(R.id.pay_collection_et)).setText("陇原读者");
        ((EditText) alipay.findViewById(R.id.pay_account_et)).setText("13800000001");
        // String.valueOf turns a missing code into the string "null", so the wait below also
        // accepts a first code when the outbox was empty.
        String before = String.valueOf(mpCode("13800000001"));
        Screens.click(alipay.findViewById(R.id.send_code));
        // Waiting for a code that differs from the one seen before ensures the code typed next was
        // sent by this tap and not left over from an earlier run.
        assertTrue(Steps.waitFor(() -> mpCode("13800000001") != null && !before.equals(mpCode("13800000001"))));
        ((EditText) alipay.findViewById(R.id.pay_code_et)).setText(mpCode("13800000001"));
        Steps.resetTapGuards();
        Screens.click(alipay.findViewById(R.id.pay_bind_tv));
        // Binding successfully finishes ZfbSettingActivity.
        assertTrue("bound", Steps.waitFor(alipay::isFinishing));

        // back in the wallet, which asks for the pay settings again: 现金提现 goes on to the cash withdrawal
        shown.restart().resume();
        // Both getHasPwd and getAliStatus must read 1 before the second 现金提现 tap can get past the
        // check that stopped the first one.
        assertTrue(Steps.waitFor(() -> paySet(wallet).getHasPwd() == 1 && paySet(wallet).getAliStatus() == 1));
        Steps.resetTapGuards();
        Screens.click(wallet.findViewById(R.id.tv_draw));
        DrawListActivity cash = next(DrawListActivity.class);
        Steps.resetTapGuards();
        Screens.click(cash.findViewById(R.id.card_draw));
        DrawTypeActivity way = next(DrawTypeActivity.class);
        Steps.resetTapGuards();
        Screens.click(way.findViewById(R.id.ll_draw_alipay));
        DrawDetailActivity draw = next(DrawDetailActivity.class);
        // The detail screen must show 200.00 of available cash before anything is withdrawn.
        waitForText(draw, "可提现现金200.00");
        ((EditText) draw.findViewById(R.id.et_count)).setText("50");
        Steps.resetTapGuards();
        Screens.click(draw.findViewById(R.id.card_submit));
        // settle(100) lets the password dialog be added before it is looked up by its class's
        // simple name, which is used as its fragment tag.
        settle(100);
        DialogFragment dialog = (DialogFragment) draw.getSupportFragmentManager().findFragmentByTag(WithdrawPasswordDialog.class.getSimpleName());
        EditText password = dialog.getView().findViewById(R.id.pay_modify_et);
        password.setText("000000");
        // Six wrong digits are judged as soon as they are typed, with no confirm click. The error
        // line then reports 4 attempts left after this first wrong entry.
        assertTrue(Steps.waitFor(() -> "支付密码错误,还可输入4次".contentEquals(((TextView) dialog.getView().findViewById(R.id.tv_error)).getText())));
        // Typing the right password goes straight on to DrawSuccessActivity, again with no click.
        password.setText("135790");
        next(DrawSuccessActivity.class);
        // back on the wallet, which asks the account again: the new balance, also in 现金提现's header
        shown.pause().stop().restart().resume();
        // 200 available minus the 50 withdrawn leaves 150, shown in the wallet's own format as
        // 150.0元.
        assertTrue(Steps.waitFor(() -> Screens.texts(wallet).contains("可提现收入：150.0元")));
        Steps.resetTapGuards();
        Screens.click(wallet.findViewById(R.id.tv_draw));
        DrawListActivity withdrawals = next(DrawListActivity.class);
        // The list header shows the same 150 with two decimals, plus the 50 withdrawn. If the
        // check fails, the message lists every text on the screen.
        assertTrue(Screens.texts(withdrawals).toString(), Steps.waitFor(() -> Screens.texts(withdrawals).containsAll(java.util.Arrays.asList("¥150.00", "已提现¥50.00元"))));
        RecyclerView rows = withdrawals.findViewById(R.id.rv_list);
        // The row for this withdrawal shows its amount as -50.00.
        assertTrue("the withdrawal is listed", Steps.waitFor(() -> Screens.texts(rows).contains("-50.00")));
    }

    /**
     * Reads MyAccountActivity's private paySet field by reflection. The field is null until the
     * wallet has its answer, and a missing or inaccessible field fails the test with an
     * AssertionError.
     */
    private static PaySetResponse paySet(MyAccountActivity wallet) {
        try {
            java.lang.reflect.Field paySet = MyAccountActivity.class.getDeclaredField("paySet");
            paySet.setAccessible(true);
            return (PaySetResponse) paySet.get(wallet);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The last code the media-account SMS gateway sent to phone, or null. */
    private static String mpCode(String phone) {
        try {
            // Fetches the outbox for the given phone from ApiConstants.API_BASE_URL and returns
            // the first quoted six-digit number found in the body.
            String body = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                    .url(com.solmelio.gansu.common.config.ApiConstants.API_BASE_URL + "sms/mp/outbox?phone=" + phone).build()).execute().body().string();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"(\\d{6})\"").matcher(body);
            return m.find() ? m.group(1) : null;
        } catch (java.io.IOException e) {
            // A failed request counts as no code, so the waits that call this keep polling instead
            // of throwing.
            return null;
        }
    }
}
