/*
 * Shows a web page in a WebView under a title bar. The url and title arrive through ARouter
 * injection, the left button is hidden, and a close button on the right finishes the screen. Once
 * the page reports a non-empty title of its own, it replaces the injected title.
 */
package com.solmelio.gansu.main.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.main.R;

@Route(path = "/main/PrivacyActivity")
public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;


    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    @BindView(R.id.title_tv)
    TextView tvTitle;

    @BindView(R.id.webView)
    WebView webView;

    @Autowired
    String url;

    @Autowired
    String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        // Injection must come before setText and loadUrl, which read the injected fields.
        ARouter.getInstance().inject(this);
        tvTitle.setText(title);
        // INVISIBLE keeps the left button's space, so the title does not shift.
        leftBtn.setVisibility(View.INVISIBLE);
        rightBtn.setImageResource(R.drawable.ic_url_close);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title1) {
                super.onReceivedTitle(view, title1);
                // An empty page title is ignored, and the previous title stays.
                if (!TextUtils.isEmpty(title1)) {
                    tvTitle.setText(title1);
                }
            }
        });

        webView.loadUrl(url);
    }
}
