/*
 * Hosts one of three certification forms, chosen from the intent extras, and forwards activity
 * results to it. initData sets the title from the extras and builds the fragment through the
 * router, passing the same extras on. It then adds the fragment under a fixed tag, and
 * onActivityResult later finds it by that tag, so both methods depend on it.
 */
package com.solmelio.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.modle_media_certification.R;
import com.solmelio.modle_media_certification.R2;

@Route(path = "/mc/activity/MCertificationActivity")
public class MCertificationActivity extends BaseActivity {
    /**
     * DURATION below evaluates to 60 * 1000 = 60000, which is sixty times INTERVAL.
     */
    public static final int ID_CARD_LENGTH = 18;
    private static final String FRAGMENT_TAG = "fragment_tag";
    @BindView(R2.id.title_tv)
    TextView tvTitle;
    @BindView(R2.id.left_btn)
    ImageView left_btn;
    public static final long DURATION = 60 * 1000;
    public static final long INTERVAL = 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_certification;
    }

    @Override
    protected void initData() {

        ARouter.getInstance().inject(this);

        left_btn.setVisibility(View.VISIBLE);

        // Without extras, no fragment is added and only the title bar shows.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            tvTitle.setText(extras.getString("title"));
            Fragment fragment = null;
            // 1: company, 2: personal, 3: government
            switch (extras.getInt("authenticate_type")) {
                case 1:
                    fragment = (Fragment) ARouter.getInstance().build("/mc/activity/McCompanyFragment").with(extras).navigation();
                    break;
                case 2:
                    fragment = (Fragment) ARouter.getInstance().build("/mc/activity/McPersonalFragment").with(extras).navigation();
                    break;
                case 3:
                    fragment = (Fragment) ARouter.getInstance().build("/mc/activity/McGovernmentFragment").with(extras).navigation();
                    break;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment goes into fl_container under FRAGMENT_TAG so that onActivityResult can
            // find it again.
            transaction.add(R.id.fl_container, fragment, FRAGMENT_TAG);
            // commitAllowingStateLoss lets the commit go through even after the state has been
            // saved, at the risk of the change being lost on restore.
            transaction.commitAllowingStateLoss();
            transaction.show(fragment);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the hosted fragment, so requests started from inside the form
        // reach its own handler.
        getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R2.id.left_btn)
    void onClick(View view) {

        if (R.id.left_btn == view.getId()) this.finish();
    }

}
