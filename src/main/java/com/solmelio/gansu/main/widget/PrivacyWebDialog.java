/*
 * A popup that shows a web page with OK and cancel buttons. The constructor loads the given URL
 * into a WebView, shows the page's title or a fallback string, and sends links to other pages to
 * the privacy activity instead of loading them in place. Either button reports its choice to the
 * optional callback and then closes the popup, restoring the window alpha when the context is an
 * Activity.
 */
package com.solmelio.gansu.main.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.main.R;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyWebDialog extends BasePopupWindow {

    private View.OnClickListener callback;
    TextView titleView;
    WebView webView;

    public PrivacyWebDialog(Context context, int width, int height, final String url) {
        super(context, width ,height);
        setContentView(R.layout.pop_privacy);

        setPopupAnimationStyle(R.style.dialogWindowAnim);

        // buttonClickListener is set by a field initializer, which runs right after the super call
        // and before this line, so the listener is already non-null here.
        findViewById(R.id.tv_ok).setOnClickListener(buttonClickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(buttonClickListener);
        titleView = (TextView) findViewById(R.id.tv_title);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setBuiltInZoomControls(false);
        // Wide viewport together with overview mode fits the page to the popup width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty or null page title falls back to the string_privacy_title resource.
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(context.getString(R.string.string_privacy_title));
                } else {
                    titleView.setText(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String returnUrl) {
                // links leading away from the shown page open in the privacy page instead
                if (!TextUtils.isEmpty(returnUrl) && !TextUtils.equals(url, returnUrl)  && !returnUrl.endsWith("manuscript-404.html")) {
                    ARouter
                            .getInstance()
                            .build("/main/PrivacyActivity")
                            .withString("url", returnUrl)
                            .navigation(context);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        webView.loadUrl(url);

    }

    public void dismissAndRestoreAlpha(Activity activity) {
        super.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow() .getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Optional; when it is null the buttons still close the popup but report nothing.
     */
    public void setCallback(View.OnClickListener callback) {
        this.callback = callback;
    }

    public void showAndDimWindow(Activity activity) {
        super.showPopupWindow();
        WindowManager.LayoutParams lp = activity.getWindow() .getAttributes();
        lp.alpha = 0.6f;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return razerdp.util.animation.AnimationHelper.asAnimation().withAlpha(razerdp.util.animation.AlphaConfig.IN).toShow();
    }


    @Override
    public boolean onBackPressed() {
        return true;
    }

    private View.OnClickListener buttonClickListener = v -> {
        if (callback != null) {
            // the tag tells the callback whether the OK button was pressed
            v.setTag(v.getId() == R.id.tv_ok);
            callback.onClick(v);
        }

        // Closing happens after the callback, whether or not a callback is set.
        if (getContext() instanceof Activity) {
            dismissAndRestoreAlpha((Activity) getContext());
        } else {
            PrivacyWebDialog.this.dismiss();
        }
    };
}
