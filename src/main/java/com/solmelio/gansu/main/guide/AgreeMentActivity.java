/*
 * Shows the authorization agreement as HTML in a web view, with a back button and a fixed title.
 * The HTML arrives as the "agreement" intent extra through ARouter injection.
 */
package com.solmelio.gansu.main.guide;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;

/**
 * 授权协议
 *
 */
@Route(path = "/main/agreeMentActivity")
public class AgreeMentActivity extends BaseActivity {

    @Autowired
    String  agreement;

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;

    @BindView(R2.id.tv_content)
    X5WebView tvContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initData() {
        // Injection has to run first, because it is what sets agreement from the intent before the
        // HTML is loaded below.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        // The back button only closes this screen.
        leftBtn.setOnClickListener(v->{finish();});
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("授权协议");
        String bodyHTML = agreement;
        // A null base URL and history URL are passed, so relative references inside the agreement
        // HTML are not resolved against any site.
        tvContent.loadDataWithBaseURL(null, bodyHTML, "text/html", "utf-8", null);

    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }
}
