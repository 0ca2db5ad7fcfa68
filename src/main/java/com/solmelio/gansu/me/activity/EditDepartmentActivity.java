/*
 * Shows the user's name, phone and current departments and submits a request to join departments.
 * initData fills the form from the cached user info. Tapping the department row opens
 * DepartmentActivity with the current selection, and its result replaces selectedDepts and the
 * joined label. Submit sends the phone, the name and the selection as JSON through the presenter.
 * On success, handleAddDepartment writes the server's department list and the entered name back
 * into the cached user info and closes the screen.
 */
package com.solmelio.gansu.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.logic.department.AddDepartmentLogic;
import com.solmelio.gansu.dao.model.params.department.AddDepartmentParams;
import com.solmelio.gansu.dao.model.response.department.AddDeptResponse;
import com.solmelio.gansu.dao.model.response.department.DepartmentListResponse;
import com.solmelio.gansu.dao.model.response.department.Dept;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.department.DepartmentPresenter;
import com.solmelio.gansu.dao.wrapper.department.DepartmentWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

@Route(path = "/me/activity/EditDepartmentActivity")
public class EditDepartmentActivity extends BaseActivity<DepartmentPresenter> implements DepartmentWrapper.View {
    @BindView(R2.id.title_tv)
    TextView tvTitle;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.et_name)
    EditText etName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_department)
    TextView tvDepartment;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;

    /**
     * Working selection shared by initData, the picker result and submit. The picker receives it,
     * and its result replaces it.
     */
    ArrayList<Dept> selectedDepts = new ArrayList<>();

    @Override
    public void handleUserInfo(UserInfoBean userInfo) {

    }

    @Override
    public void handleDepartmentList(DepartmentListResponse response) {

    }

    @Override
    public void handleAddDepartment(AddDepartmentParams params, AddDeptResponse response) {
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        // The department list comes from the server response, while the name comes from what was
        // submitted.
        userInfo.setDeptList(response.getDeptList());
        userInfo.setRealname(params.getRealname());
        UserManager.getInstance().saveUserInfo(userInfo);
        finish();
        ToastUtils.showShort("提交成功");
    }

    @Override
    public void handleError(boolean isNetWorkConnected, String logicName, int errType, String errorMsg) {
        // Only errors from the add request are shown; failures of other requests through the same
        // presenter are ignored here.
        if (TextUtils.equals(logicName, AddDepartmentLogic.class.getName())) {
            ToastUtils.showShort(errorMsg);
        }
    }

    @Override
    public void setPresenter(DepartmentWrapper.Presenter presenter) {
        this.presenter = (DepartmentPresenter) presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_department;
    }

    @Override
    protected void initData() {
        tvTitle.setText("部门认证");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        if (presenter == null) {
            presenter = new DepartmentPresenter(this, this);
        }
        UserInfoBean userInfo = UserManager.getInstance().getUserInfo();
        etName.setText(userInfo.getRealname());
        tvPhone.setText(userInfo.getPhone());
        List<Dept> list = userInfo.getDeptList();
        // Submit is enabled only when the cached user already has departments. Otherwise it stays
        // off until the picker returns a selection.
        if (list != null && !list.isEmpty()) {
            selectedDepts.clear();
            selectedDepts.addAll(list);
            StringBuilder stringBuilder = new StringBuilder();
            for (Dept dept : selectedDepts) {
                // Joins names with "、" between them and nothing at the ends, so names A and B read
                // "A、B". TextUtils.isEmpty checks the builder's length, which skips the separator
                // before the first name.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(dept.getDeptName());
            }
            tvDepartment.setText(stringBuilder);
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.shape_btn_department_selected);
        } else {
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.shape_btn_department);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is accepted without checking requestCode. Here the picker, started
        // with code 1, is the only activity launched for a result.
        if (resultCode == RESULT_OK) {
            selectedDepts.clear();
            ArrayList<Dept> list = data.getParcelableArrayListExtra("list");
            if (list != null) {
                selectedDepts.addAll(list);
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (Dept dept : selectedDepts) {
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append("、");
                }
                stringBuilder.append(dept.getDeptName());
            }
            tvDepartment.setText(stringBuilder);
            // Submit is enabled whenever a pick comes back.
            btnSubmit.setBackgroundResource(R.drawable.shape_btn_department_selected);

            btnSubmit.setEnabled(true);
        }

    }

    @OnClick({R2.id.btn_submit, R2.id.ll_department})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_submit) {
            // Returns early when ClickUtils reports a repeat tap on submit, so a quick double tap
            // sends one request.
            if (ClickUtils.isFastDoubleClick(R.id.btn_submit)) return;
            if (presenter == null) {
                presenter = new DepartmentPresenter(this, this);
            }
            AddDepartmentParams mAddDepartmentParams = new AddDepartmentParams();
            // The phone is read from the label that initData filled from the cached user, while
            // the name comes from the editable field.
            mAddDepartmentParams.setPhone(tvPhone.getText().toString());
            mAddDepartmentParams.setRealname(etName.getText().toString());
            Gson gson = new Gson();
            // The selection is sent to the server as one string built by gson.toJson, not as a list.
            mAddDepartmentParams.setJoinDeptJson(gson.toJson(selectedDepts));
            presenter.addDepartment(mAddDepartmentParams);
            return;
        }
        if (view.getId() == R.id.ll_department) {
            // Starts the picker with request code 1 and the current selection under "list"; the
            // result arrives in onActivityResult.
            ARouter.getInstance()
                    .build("/me/activity/DepartmentActivity")
                    .withParcelableArrayList("list", selectedDepts).navigation(this, 1);

        }
    }

}
