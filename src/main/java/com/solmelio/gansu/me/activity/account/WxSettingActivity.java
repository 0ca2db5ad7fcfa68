/*
 * Hosts the WeChat pay binding flow in one container and starts on the prompt fragment. The
 * AuthorizationCallback methods swap that container to the bind status, query status or prompt
 * fragment. Each fragment is created on first use and the same instance is reused on later
 * switches. The back button is hidden, and the close button on the right finishes the screen.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.fragment.WxBindStatusFragment;
import com.solmelio.gansu.me.fragment.WxPromptFragment;
import com.solmelio.gansu.me.fragment.WxQueryBindStatusFragment;
import com.solmelio.gansu.me.widget.AuthorizationCallback;

@Route(path = "/me/activity/account/WxSettingActivity")
public class WxSettingActivity extends BaseActivity implements AuthorizationCallback {

    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_btn)
    ImageButton right_btn;

    private WxPromptFragment promptFragment;
    private WxBindStatusFragment bindStatusFragment;
    private WxQueryBindStatusFragment queryBindStatusFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx_setting;
    }

    @Override
    protected void initData() {

        leftBtn.setVisibility(View.GONE);
        titleTv.setText(R.string.pay_wx_bind);
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setImageResource(R.drawable.ic_close_black);
        // Keeping the instance in this field lets onPromptCallback reuse it instead of building a
        // second prompt fragment.
        promptFragment = WxPromptFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, promptFragment)
            .commit();

    }

    @Override
    public void onAuthorizationCallback() {
        // Lazy creation keeps a single instance. replace removes whatever fragment currently fills
        // the container.
        if (bindStatusFragment == null)
            bindStatusFragment = WxBindStatusFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, bindStatusFragment)
            .commit();
    }

    @Override
    public void onAuthorizationStatusCallback() {

        // Same reuse rule as the other switches: the fragment is built only once.
        if (queryBindStatusFragment == null)
            queryBindStatusFragment = WxQueryBindStatusFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, queryBindStatusFragment)
            .commit();
    }

    @Override
    public void onPromptCallback() {
        if (promptFragment == null)
            promptFragment = WxPromptFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.container, promptFragment)
            .commit();
    }

    /**
     * Only the close button is wired to this handler.
     */
    @OnClick(R2.id.right_btn)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_btn) {
            finish();
        }
    }
}
