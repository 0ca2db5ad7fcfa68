/*
 * Lets the user pick up to five departments from a tree and returns the choice to the caller.
 * initData reads the departments already chosen from the Intent, sets up the adapter and asks the
 * presenter for every department. handleDepartmentList then builds the tree, pre-marks the
 * departments already chosen and sets the submit button state. Taps on a row's select image toggle
 * its selection. Submit turns every selected DepartmentInfo into a Dept and returns the list under
 * "list" with RESULT_OK. The flat departmentInfos list is the shared state that both counting and
 * submit walk.
 */
package com.solmelio.gansu.me.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.department.AddDepartmentParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.department.AddDeptResponse;
import com.solmelio.gansu.dao.model.response.department.DepartmentInfo;
import com.solmelio.gansu.dao.model.response.department.DepartmentListResponse;
import com.solmelio.gansu.dao.model.response.department.Dept;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.department.DepartmentPresenter;
import com.solmelio.gansu.dao.wrapper.department.DepartmentWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.DepartmentTreeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@Route(path = "/me/activity/DepartmentActivity")
public class DepartmentActivity extends BaseActivity<DepartmentPresenter> implements DepartmentWrapper.View {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R2.id.title_tv)
    TextView tvTitle;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.btn_submit)
    Button btnSubmit;
    /**
     * Departments the caller had already chosen, used only to pre-select matching ids when the
     * tree loads.
     */
    @Autowired
    List<Dept> list;

    DepartmentTreeAdapter adapter;
    /**
     * Flat list of every department from the last response, children included. Selection counts
     * and the submit result come from here, not from the rows the adapter shows.
     */
    private List<DepartmentInfo> departmentInfos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_department;
    }

    @Override
    public void handleAddDepartment(AddDepartmentParams params, AddDeptResponse response) {

    }


    @Override
    protected void initData() {
        // Reads the "list" key as a parcelable array list, which is how EditDepartmentActivity
        // sends it. This assignment replaces any value set earlier.
        list = getIntent().getParcelableArrayListExtra("list");
        tvTitle.setText("所属部门");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DepartmentTreeAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the select image toggles selection; taps on other child views do nothing
                // here.
                if (view.getId() == R.id.iv_select_img) {
                    // position indexes the adapter's data, so the item is taken from there. The
                    // same object sits in departmentInfos, so toggling it also changes what the
                    // count below sees.
                    DepartmentInfo departmentInfo = (DepartmentInfo) DepartmentActivity.this.adapter.getData().get(position);


                    // at most 5 departments may be selected at once
                    int size = 0;
                    // Counts selections across all departments before the toggle, not just those
                    // on screen.
                    for (BaseNode departmentInfoAll : departmentInfos) {
                        DepartmentInfo departmentInfo1 = (DepartmentInfo) departmentInfoAll;
                        if (departmentInfo1.isSelect()) {
                            size++;
                        }
                    }
                    // Only adding is blocked. With 5 selected, tapping an unselected row shows the
                    // toast and returns, while tapping a selected row still clears it.
                    if (departmentInfo.isSelect() == false && size ==5 ){
                        ToastUtils.showShort("同一用户最多同时加入5个部门，暂不支持更多");
                        return;
                    }


                    departmentInfo.setSelect(!departmentInfo.isSelect());
                    // Adjusts the pre-toggle count instead of recounting. For example, 4 selected
                    // plus a new pick gives 5, and clearing the only selection gives 0, which
                    // disables submit.
                    size =  departmentInfo.isSelect() ? size+1 :size-1;
                    DepartmentActivity.this.adapter.notifyItemChanged(position);

                    if (size > 0) {
                        btnSubmit.setBackgroundResource(R.drawable.shape_btn_department_selected);
                    } else {
                        btnSubmit.setBackgroundResource(R.drawable.shape_btn_department);
                    }
                    // Submit is enabled only while at least one department is selected.
                    btnSubmit.setEnabled(size > 0);
                    Log.d("DepartmentActivity", "onItemChildClick: " + size);
                }

            }
        });
        if (presenter == null) {
            presenter = new DepartmentPresenter(this, this);
        }
        CommonParams commonParams = new CommonParams();
        presenter.requestDepartment(commonParams);
        // Submit stays disabled until the response arrives and handleDepartmentList sets it from
        // the real count.
        btnSubmit.setEnabled(false);
    }

    @Override
    public void handleUserInfo(UserInfoBean userInfo) {

    }

    @Override
    public void handleDepartmentList(DepartmentListResponse response) {
        List<DepartmentInfo> list = response.getList();
        departmentInfos = response.getList();
        //树形
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Groups departments by parent id. The group under "root" is the top level, and each
            // department's own id key gives its children. For A(id 1, pid root) and B(id 2, pid
            // 1), the map is {root:[A], 1:[B]}, so A.childNode becomes [B] and only [A] goes to
            // the adapter. The tree is built only on API 24 and later, where streams exist.
            Map<String, List<DepartmentInfo>> map = list.stream().collect(Collectors.groupingBy(DepartmentInfo::getPid));

            List<DepartmentInfo> firstLevel = map.get("root");
            for (DepartmentInfo departmentInfo : list) {
                String deptId = departmentInfo.getId();
                // Marks a department selected when its id equals the deptId of any Dept the caller
                // passed in. TextUtils.equals treats two nulls as equal.
                if (this.list != null) {
                    for (Dept selectedDept : this.list) {
                        if (TextUtils.equals(selectedDept.getDeptId(), deptId)) {
                            departmentInfo.setSelect(true);
                            break;
                        }
                    }
                }
                if (map.containsKey(deptId)) {
                    departmentInfo.childNode = new ArrayList<>();
                    departmentInfo.childNode.addAll(map.get(deptId));
                }
            }
            // Inserts only the top-level nodes at index 0; children are reached through each
            // node's childNode list.
            adapter.addData(0, firstLevel);

        }

        // Recounts the pre-marked departments, so submit starts enabled when the caller already
        // had a selection.
        int size = 0;
        for (BaseNode departmentInfoAll : departmentInfos) {
            DepartmentInfo departmentInfo = (DepartmentInfo) departmentInfoAll;
            if (departmentInfo.isSelect()) {
                size++;
            }
        }
        if (size > 0) {
            btnSubmit.setBackgroundResource(R.drawable.shape_btn_department_selected);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.shape_btn_department);
        }
        btnSubmit.setEnabled(size > 0);
    }

    @Override
    public void handleError(boolean isNetWorkConnected, String logicName, int errType, String errorMsg) {

    }

    @Override
    public void setPresenter(DepartmentWrapper.Presenter presenter) {
        this.presenter = (DepartmentPresenter) presenter;
    }

    @OnClick(R2.id.btn_submit)
    public void onClick(View view) {
        // Builds Dept objects holding only the id and name of each selected department, whether or
        // not it is on screen, in response order.
        ArrayList<Dept> depts = new ArrayList<>();
        for (BaseNode departmentInfoAll : departmentInfos) {
            DepartmentInfo departmentInfo = (DepartmentInfo) departmentInfoAll;

            if (departmentInfo.isSelect()) {
                Dept dept = new Dept();
                dept.setDeptId(departmentInfo.getId());
                dept.setDeptName(departmentInfo.getName());
                depts.add(dept);
            }
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("list", depts);
        // Returns the selection to the caller's onActivityResult under the "list" key.
        setResult(RESULT_OK, intent);
        finish();
    }
}
