/*
 * Drives PayController from a bare AppCompatActivity host. Starting a payment shows the
 * controller's dialog, and pressing pay makes an order on the server, but the default WeChat path
 * stops at an install prompt. The order number is read from the controller's private orderNo field
 * by polling, and the server's checkPayResult is then asked directly. The callback records
 * everything it is told, so the test can show that it never reported a payment.
 */
package com.solmelio.gansu.me.points;

import com.solmelio.gansu.harness.Screens;
import static com.solmelio.gansu.me.points.Steps.logInReader;
import static com.solmelio.gansu.me.points.Steps.settle;
import static com.solmelio.gansu.me.points.Steps.toastIs;
import static com.solmelio.gansu.me.points.Steps.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.utils.pay.PayController;
import com.solmelio.gansu.harness.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Paying for content makes an order on the server; with no wallet app on this host the
 * payment SDK can't pay it, so the order stays unpaid and nothing reports success.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void contentOrderIsMadeButStaysUnpaid() throws Exception {
        logInReader();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Both callback methods append a line to this list, so it holds every message and any
        // result check.
        List<String> results = new ArrayList<>();
        PayController pay = new PayController(host, new PayController.PayCallback() {
            @Override
            public void onMessage(String message, boolean finish) {
                results.add("message " + message);
            }

            @Override
            public void onCheckResult(CommonResponse response, boolean finish) {
                results.add("paid");
            }
        }, 0, "n-1001", false);

        pay.startPayment("2");
        // settle(100) lets the payment dialog show before ShadowDialog.getLatestDialog looks for
        // it.
        settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("pay dialog shown", dialog != null && dialog.isShowing());
        View payButton = dialog.findViewById(R.id.tv_pay_btn);
        Screens.click(payButton);

        // WeChat (the default way) is not installed here
        assertTrue(toastIs("请先安装微信"));
        // The order is made by the pay tap even though payment cannot proceed; orderNo keeps
        // polling until the field is set.
        String orderNo = orderNo(pay);
        assertTrue("order made", orderNo != null && !orderNo.isEmpty());
        String answer = post("contentapi/api/content/payment/checkPayResult", "orderSn=" + orderNo);
        // The answer must carry status 1007, and the whole body becomes the failure message.
        assertTrue(answer, answer.contains("\"status\":1007"));
        // onCheckResult must never have run; if it did, the recorded messages appear in the
        // failure.
        assertTrue(results.toString(), !results.contains("paid"));
        pay.release();
    }

    /**
     * Reaches the private orderNo field by reflection and lets waitFor re-read it until it is
     * non-null; the one-element array carries the value out of the lambda. If the wait ends with
     * the field still unset, null is returned and the caller's assertion fails.
     */
    private static String orderNo(PayController pay) throws Exception {
        Field f = PayController.class.getDeclaredField("orderNo");
        f.setAccessible(true);
        String[] no = new String[1];
        waitFor(() -> {
            try {
                no[0] = (String) f.get(pay);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return no[0] != null;
        });
        return no[0];
    }

    /**
     * Posts a url-encoded form to the given path on the server's base URL and returns the whole
     * response body, which the \A delimiter makes Scanner read as one token.
     */
    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.ensureStarted() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
