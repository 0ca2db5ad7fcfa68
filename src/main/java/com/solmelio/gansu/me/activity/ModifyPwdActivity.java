/*
 * Changes the password of the logged-in user through ModifyPwdPresenter. submit checks the form,
 * hashes both passwords and calls modifyPwd. handleModifyPwdResult closes the page on status 200
 * and otherwise shows the server's message. handleSetPwd routes to the same handler, so both
 * responses act alike.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.SignUtils;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.user.ModifyPwdParams;
import com.solmelio.gansu.dao.presenter.user.ModifyPwdPresenter;
import com.solmelio.gansu.dao.wrapper.user.ModifyPwdWrappper;
import com.solmelio.gansu.me.R;

/**
 * 修改密码: the current password and a new one (twice). A wrong current password is refused by the
 * server.
 */
@Route(path = "/me/ModifyPwdActivity")
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter> implements ModifyPwdWrappper.View {
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etNewPwdAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initData() {
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("修改密码");
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etNewPwdAgain = findViewById(R.id.et_new_pwd_again);
        Button btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Neither password is trimmed, so spaces are part of what gets hashed.
        String old = etOldPwd.getText().toString();
        String pwd = etNewPwd.getText().toString();
        // The old password only has to be non-empty; the length and content rules apply only to
        // the new one.
        if (old.isEmpty()) {
            ToastUtils.showCentered("请输入原密码");
            return;
        }
        // Checks run in order: old password present, new one at least 6 characters,
        // StringUtils2.isPasswordValid, then a matching repeat. The first failure stops with its
        // own toast.
        if (pwd.length() < 6) {
            ToastUtils.showCentered(getString(R.string.pwd_length_not_right));
            return;
        }
        if (!StringUtils2.isPasswordValid(pwd)) {
            ToastUtils.showCentered(getString(R.string.me_pass_contain_num_ch));
            return;
        }
        if (!pwd.equals(etNewPwdAgain.getText().toString())) {
            ToastUtils.showCentered("两次输入的密码不一致");
            return;
        }
        ModifyPwdParams params = new ModifyPwdParams();
        // Both passwords are lower-cased first, but the old one goes through
        // SignUtils.encryptPassword and the new one through SignUtils.encrypt, so different
        // helpers build the two values.
        params.setOldPass(SignUtils.encryptPassword(old.toLowerCase()));
        params.setNewPass(SignUtils.encrypt(pwd.toLowerCase()));
        presenter.modifyPwd(params);
    }

    @Override
    public void handleModifyPwdResult(CommonResponse commonResponse) {
        if (commonResponse.status == 200) {
            ToastUtils.showShort("密码已修改");
            finish();
        } else {
            ToastUtils.showShort(commonResponse.msg);
        }
    }

    @Override
    public void handleSetPwd(CommonResponse commonResponse) {
        handleModifyPwdResult(commonResponse);
    }

    @Override
    public void handleError(boolean isSuccess, String tag, int errorCode, String msg) {
        // There is no countdown or button state to restore here, so the error is only shown.
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(ModifyPwdWrappper.Presenter presenter) {
        this.presenter = (ModifyPwdPresenter) presenter;
    }
}
