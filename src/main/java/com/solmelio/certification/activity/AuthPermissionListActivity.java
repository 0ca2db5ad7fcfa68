/*
 * Hosts AuthPermissionListFragment, created with this activity's extras, and acts as its
 * DataObserver. serviceItemSelect stores the joined service codes and enables submit when they are
 * non-empty. loadDataError disables submit, and loadSuccess shows the top hint. On submit, the
 * codes are written into the ApplyMediaParams from the intent, and the presenter applies or
 * changes depending on the "mediaId" entry of the params map. Success shows the server's text; a
 * new application then opens AuthInfoActivity.
 */
package com.solmelio.certification.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.certification.fragment.AuthPermissionListFragment;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.subscribe.ApplyMediaParams;
import com.solmelio.gansu.dao.presenter.subscribe.RegisterMediaPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.RegisterMediaWrapper;
import com.solmelio.modle_media_certification.R;

/**
 * Last step of an application: pick the services (permissions) the media account asks for, then
 * submit the form collected by the personal, company or government screen ("ApplyMediaParams").
 * A form that carries a media id modifies that account; otherwise it is a new application.
 */
@Route(path = "/mc/activity/AuthPermissionListActivity")
public class AuthPermissionListActivity extends BaseActivity<RegisterMediaPresenter> implements
        RegisterMediaWrapper.View, AuthPermissionListFragment.DataObserver {

    /**
     * These views are not assigned in this class, and initData uses them, so they must already be
     * bound before it runs.
     */
    ImageButton left_btn;
    TextView title_tv;
    TextView tv_top;
    TextView tv_submit;

    private ApplyMediaParams applyMediaParams;
    /**
     * The joined codes from the fragment. An empty value means nothing is chosen and blocks
     * submission.
     */
    private String selectedCodes = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_permission_list;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        applyMediaParams = getIntent().getParcelableExtra("ApplyMediaParams");
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText("申请权限");
        // Submit starts disabled until the fragment reports a non-empty selection.
        tv_submit.setEnabled(false);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mc/activity/AuthPermissionListFragment")
                .with(getIntent().getExtras()).navigation();
        // Only a fragment of the expected class is attached, because it has to be wired as the
        // observer. Any other result leaves the screen empty.
        if (fragment instanceof AuthPermissionListFragment) {
            ((AuthPermissionListFragment) fragment).setDataObserver(this);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void setPresenter(RegisterMediaWrapper.Presenter presenter) {
        this.presenter = (RegisterMediaPresenter) presenter;
    }

    void onClick(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        } else if (view.getId() == R.id.tv_submit) {
            // A missing form parcel or an empty selection makes the tap do nothing.
            if (applyMediaParams == null || TextUtils.isEmpty(selectedCodes)) {
                return;
            }
            applyMediaParams.setServiceAuthority(selectedCodes);
            // Disabled while the request runs so a second tap cannot send it twice; handleError
            // turns it back on.
            tv_submit.setEnabled(false);
            // An empty or absent "mediaId" means a new application; a present one modifies that
            // media account.
            if (TextUtils.isEmpty(applyMediaParams.getMap().get("mediaId"))) {
                presenter.requestApplyMedia(applyMediaParams);
            } else {
                presenter.requestChangeMedia(applyMediaParams);
            }
        }
    }

    @Override
    public void serviceItemSelect(String joinSelectedCodes) {
        selectedCodes = joinSelectedCodes;
        tv_submit.setEnabled(!TextUtils.isEmpty(selectedCodes));
    }

    @Override
    public void loadDataError() {
        tv_submit.setEnabled(false);
    }

    @Override
    public void loadSuccess() {
        tv_top.setVisibility(View.VISIBLE);
    }

    @Override
    public void handleApplyMedia(CommonResponse commonResponse) {
        ToastUtils.showShort(commonResponse._response);
        // A new application opens the list of applications and then closes this screen.
        ARouter.getInstance().build("/mc/activity/AuthInfoActivity").navigation(this);
        finish();
    }

    @Override
    public void handleChangeMedia(CommonResponse commonResponse) {
        ToastUtils.showShort(commonResponse._response);
        // A modification only closes this screen.
        finish();
    }

    @Override
    public void handleError(boolean isOldRequest, String requestName, int code, String msg) {
        // Turned back on only when codes are still chosen, so the user can retry.
        tv_submit.setEnabled(!TextUtils.isEmpty(selectedCodes));
        ToastUtils.showShort(msg);
    }
}
