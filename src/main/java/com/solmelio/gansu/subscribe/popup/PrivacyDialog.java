/*
 * Modal popup that shows a privacy page from a URL in an X5WebView, with OK and cancel buttons.
 * The constructor inflates the layout, wires both buttons to one shared handler, sets the title
 * from the loaded page and then loads the URL. Links leading away from that URL open in a separate
 * routed screen instead of inside the popup. The caller learns which button was pressed through
 * the listener given to setClickListener, by reading the clicked view's Boolean tag.
 */
package com.solmelio.gansu.subscribe.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.dao.model.others.WebBean;
import com.solmelio.gansu.subscribe.R;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyDialog extends BasePopupWindow {

    private View.OnClickListener clickListener;
    private TextView okButton;
    TextView titleView;
    X5WebView webView;

    public PrivacyDialog(Context context, int width, int height, String url) {
        super(context, width, height);
        // BasePopup 3 no longer asks for the content view; it is set here
        setContentView(onCreateContentView());
        setPopupAnimationStyle(R.style.dialogWindowAnim);
        // buttonClickListener comes from a field initializer, which runs right after super
        // returns, so it is already non-null when the buttons are wired here.
        okButton = (TextView) findViewById(R.id.tv_ok);
        okButton.setOnClickListener(buttonClickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(buttonClickListener);
        titleView = (TextView) findViewById(R.id.tv_title);
        webView = (X5WebView) findViewById(R.id.web_view);
        //不使用内置缩放控件
        webView.getSettings().setBuiltInZoomControls(false);
        //设置webview推荐使用的窗口，使html界面自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        //设置webview加载的页面的模式，也设置为了自适应
        webView.getSettings().setLoadWithOverviewMode(true);


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Pages with no title fall back to the app's privacy title string.
                if (TextUtils.isEmpty(title)) {
                    titleView.setText(context.getString(R.string.paipai_user_privacy));
                } else {
                    titleView.setText(title);
                }
            }

        });


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadingUrl) {
                // 其他链接在新页面中打开
                if (!TextUtils.equals(url, loadingUrl)) {
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(4, null, loadingUrl))
                            .withBoolean("getHtmlTitle", true)
                            .withTransition(R.anim.activity_open, R.anim.activity_un_anim).navigation(context);
                    return true;
                }
                // The super call receives the constructor's url rather than loadingUrl, but on
                // this branch the two are equal.
                return super.shouldOverrideUrlLoading(view, url);
            }


        });
        webView.loadUrl(url);
    }


    /**
     * 加载xml之后的布局
     *
     * @return the view
     */
    public View onCreateContentView() {
        return createPopupById(R.layout.paipai_privacy);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // The popup fades in when shown.
        return razerdp.util.animation.AnimationHelper.asAnimation().withAlpha(razerdp.util.animation.AlphaConfig.IN).toShow();
    }


    /**
     * 当弹窗显示时，返回键是否拦截。返回true 拦截；返回false 不拦截（默认）
     *
     * @return the boolean
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * 设置监听
     *
     * @param listener the listener
     */
    public void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != clickListener) {
                // The tag is Boolean true for OK and false for cancel, and it is set before the
                // callback so the listener can read it.
                v.setTag(v.getId() == R.id.tv_ok);
                clickListener.onClick(v);
            }
            // Either button closes the popup, whether or not a listener was set.
            dismiss();
        }
    };
}
