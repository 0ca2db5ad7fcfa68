/*
 * Shows one check box per media group loaded from the server and returns the checked groups to the
 * caller. initData copies the caller's current choice into chosen and asks the presenter for the
 * group list. handleGetGroup rebuilds the boxes, ticking those whose id is in chosen, and confirm
 * reads the boxes back by position. groups and groupList's children are kept in the same order, so
 * index i of one matches index i of the other.
 */
package com.solmelio.certification.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthGroupListBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaInfoGroupsBean;
import com.solmelio.gansu.dao.presenter.subscribe.AuthGroupPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AuthGroupWrapper;
import com.solmelio.modle_media_certification.R;

import java.util.ArrayList;

/**
 * Picks the media types (groups) of an application. Takes the current choice as
 * "auth_group_result" and, on confirm, returns the new one under the same key with RESULT_OK.
 */
@Route(path = "/mc/activity/AuthGroupActivity")
public class AuthGroupActivity extends BaseActivity<AuthGroupPresenter> implements AuthGroupWrapper.View {

    /**
     * The choice passed in. It is only read when ticking boxes and is never updated by clicks.
     */
    private final ArrayList<MediaInfoGroupsBean> chosen = new ArrayList<>();
    /**
     * Groups in the same order as groupList's check boxes; confirm depends on this pairing by
     * index.
     */
    private final ArrayList<MediaInfoGroupsBean> groups = new ArrayList<>();
    private LinearLayout groupList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_group;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mc_choose_group);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        findViewById(R.id.tv_submit).setOnClickListener(v -> confirm());
        groupList = findViewById(R.id.ll_groups);
        ArrayList<MediaInfoGroupsBean> current = getIntent().getParcelableArrayListExtra("auth_group_result");
        if (current != null) {
            chosen.addAll(current);
        }
        if (presenter != null) {
            presenter.getGroup(new CommonParams());
        }
    }

    @Override
    public void setPresenter(AuthGroupWrapper.Presenter presenter) {
        this.presenter = (AuthGroupPresenter) presenter;
    }

    @Override
    public void handleGetGroup(AuthGroupListBean authGroupListBean) {
        // Both are cleared together, so a second answer replaces the list instead of appending to
        // it, and the index pairing holds.
        groups.clear();
        groupList.removeAllViews();
        if (authGroupListBean.getList() == null) {
            return;
        }
        for (MediaInfoGroupsBean group : authGroupListBean.getList()) {
            CheckBox box = new CheckBox(this);
            box.setText(group.getName());
            box.setChecked(isChosen(group.getId()));
            groupList.addView(box);
            groups.add(group);
        }
    }

    /**
     * Matches by id, not by object, because the beans read from the intent are unparcelled copies.
     * For example, a passed-in group with id "5" ticks the loaded group with id "5".
     */
    private boolean isChosen(String id) {
        for (MediaInfoGroupsBean bean : chosen) {
            if (TextUtils.equals(bean.getId(), id)) {
                return true;
            }
        }
        return false;
    }

    private void confirm() {
        ArrayList<MediaInfoGroupsBean> result = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            // The cast holds because handleGetGroup adds only check boxes, one per group.
            if (((CheckBox) groupList.getChildAt(i)).isChecked()) {
                result.add(groups.get(i));
            }
        }
        // An empty choice is refused with a toast that reuses the title string. The caller
        // therefore only ever gets RESULT_OK with at least one group.
        if (result.isEmpty()) {
            ToastUtils.showShort(getString(R.string.mc_choose_group));
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("auth_group_result", result));
        finish();
    }

    @Override
    public void handleError(boolean isOldRequest, String requestName, int code, String msg) {
        ToastUtils.showShort(msg);
    }
}
