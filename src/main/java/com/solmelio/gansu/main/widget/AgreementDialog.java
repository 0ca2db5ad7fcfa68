/*
 * Builds the consent prompt: a CommonDialog sized to the screen, with a cancel button that reads
 * as exiting the app and body text that holds two tappable titles. Each title opens the privacy
 * page through ARouter and passes it a URL from AppThemeInstance, either the agreement URL or the
 * privacy statement URL, read at tap time. The OK and cancel clicks are handled by CommonDialog
 * and reported to the given listener.
 */
package com.solmelio.gansu.main.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.main.R;

public class AgreementDialog extends CommonDialog {

    public AgreementDialog(Context context, ClickListener listener) {
        // Size is 75% of the screen width and 25% of its height, truncated by the int cast; a 1080
        // x 1920 screen gives 810 x 480.
        super(context,
                listener,
        (int) (ScreenUtils.getScreenWidth(context) * 0.75f),
        (int) (ScreenUtils.getScreenHeight(context) * 0.25f));
    }

    @Override
    protected void bindCancelButton(AppCompatTextView cancelButton) {
        super.bindCancelButton(cancelButton);
        // Runs from the CommonDialog constructor, after the empty base hook, and replaces any
        // label the layout gives the cancel button.
        cancelButton.setText(getContext().getResources().getString(R.string.common_exit_app));
    }

    @Override
    protected void bindContentView(AppCompatTextView contentView) {
        super.bindContentView(contentView);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        //附加的文字
        spannableStringBuilder.append("需同意");
        String concat = "《服务协议》";
        String privacyPolicy = "《隐私政策概要》";
        spannableStringBuilder.append(concat);
        spannableStringBuilder.append("和");
        spannableStringBuilder.append(privacyPolicy);
        spannableStringBuilder.append("后我们才能为您提供服务");

        // clickable link over the service agreement title
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter
                        .getInstance()
                        .build("/main/PrivacyActivity")
                        .withString("url", AppThemeInstance.getInstance().getAgreementUrl())
                        .navigation(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the link underline; the link color comes from the separate
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        }, 3 ,3 + concat.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext()
                        .getResources()
                        .getColor(R.color.color_498bfa)),
                3,3 + concat.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // clickable link over the privacy policy title
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter
                        .getInstance()
                        .build("/main/PrivacyActivity")
                        .withString("url", AppThemeInstance.getInstance().getPrivacyStatementUrl())
                        .navigation(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 10,spannableStringBuilder.length() - 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The start is 10 = 3 + 6 + 1 ("需同意", the first title, "和"). The end is counted back 11
        // from the total, 29 - 11 = 18, so the trailing sentence's length moves it too.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext()
                .getResources()
                .getColor(R.color.color_498bfa)),
                10, spannableStringBuilder.length() - 11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(spannableStringBuilder);
        // LinkMovementMethod is what sends taps to the ClickableSpans; it replaces the scrolling
        // method the base constructor set on this view.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
