/*
 * Hosts the leave-message screen. After injecting route arguments, it sets a back button and title
 * on the toolbar. It then places the fragment resolved from the route
 * "/me/activity/LeaveMessageFragment" into fragment_container. All content below the toolbar comes
 * from that fragment.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

@Route(path = "/me/LeaveMessageActivity")
public class LeaveMessageActivity extends BaseActivity {

    @BindView(R2.id.left_btn)
    ImageButton left_btn;
    @BindView(R2.id.title_tv)
    TextView title_tv;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_message;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        //初始化toolbar
        setupToolbar();
        // The fragment is resolved by a route string, so a mistyped route shows up only at run
        // time.
        showFragment(R.id.fragment_container, NavigationUtils.getFragment("/me/activity/LeaveMessageFragment"));
    }

    private void setupToolbar() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        // The back button uses onBackPressed rather than finish, so normal back handling applies.
        left_btn.setOnClickListener(v -> onBackPressed());
        title_tv.setText(getText(R.string.leave_message_title));
    }


}
