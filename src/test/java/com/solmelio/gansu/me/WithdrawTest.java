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
import com.solmelio.gansu.me.activity.account.MyAccountActivity;
import com.solmelio.gansu.me.activity.account.PaySettingPasswordActivity;
import com.solmelio.gansu.me.points.Steps;
import com.solmelio.gansu.me.widget.WithdrawPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 107 and 106: 提现 in the wallet asks for a pay password; set it (typed twice), which the pay settings then show; a withdrawal with a wrong one is refused, the right one is made and listed. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void payPasswordGuardsWithdrawal() throws Exception {
        logInReader();
        // 提现 in a media account's wallet: with no pay password set yet, the withdrawal asks for one first
        MyAccountActivity wallet = Robolectric.buildActivity(MyAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAccountActivity.class).putExtra("displayBottom", true)).setup().get();
        java.lang.reflect.Field paySet = MyAccountActivity.class.getDeclaredField("paySet");
        paySet.setAccessible(true);
        assertTrue(Steps.waitFor(() -> {
            try {
                return paySet.get(wallet) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }));
        Screens.click(wallet.findViewById(R.id.tv_draw));
        DrawListActivity list = next(DrawListActivity.class);
        Steps.resetTapGuards();
        Screens.click(list.findViewById(R.id.card_draw));
        assertTrue(Steps.waitFor(() -> Screens.popups(list).stream().anyMatch(p -> Screens.texts(p).contains("请在【账户设置】中设置支付密码后提现"))));

        PaySettingPasswordActivity first = Robolectric.buildActivity(PaySettingPasswordActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.pay_password_et)).setText("135790");
        PaySettingPasswordActivity again = next(PaySettingPasswordActivity.class);
        ((EditText) again.findViewById(R.id.pay_password_et)).setText("135790");
        Steps.resetTapGuards();
        Screens.click(again.findViewById(R.id.pay_setting_psw_complete_tv));
        assertTrue(toastIs("设置成功"));
        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        waitForText(settings, settings.getString(R.string.pay_change_password));

        PaySetResponse config = new PaySetResponse();
        config.setAliAccount("13800000001");
        config.setAliStatus(1);
        config.setHasPwd(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawDetailActivity.class)
                .putExtra("payConfig", config).putExtra("drawTarget", 2).putExtra("drawType", 1);
        DrawDetailActivity draw = Robolectric.buildActivity(DrawDetailActivity.class, intent).setup().get();
        waitForText(draw, "可提现现金200.00");
        ((EditText) draw.findViewById(R.id.et_count)).setText("50");
        Steps.resetTapGuards();
        Screens.click(draw.findViewById(R.id.card_submit));
        settle(100);
        DialogFragment dialog = (DialogFragment) draw.getSupportFragmentManager().findFragmentByTag(WithdrawPasswordDialog.class.getSimpleName());
        EditText password = dialog.getView().findViewById(R.id.pay_modify_et);
        password.setText("000000");
        assertTrue(Steps.waitFor(() -> "支付密码错误,还可输入4次".contentEquals(((TextView) dialog.getView().findViewById(R.id.tv_error)).getText())));
        password.setText("135790");
        next(DrawSuccessActivity.class);
        DrawListActivity withdrawals = Robolectric.buildActivity(DrawListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrawListActivity.class).putExtra("drawType", 1)).setup().get();
        RecyclerView rows = withdrawals.findViewById(R.id.rv_list);
        assertTrue("the withdrawal is listed", Steps.waitFor(() -> Screens.texts(rows).contains("-50.00")));
    }
}
