/*
 * Shows the bases returned by one list request as tappable rows, each opening the calendar route
 * for that base. initData binds the views, picks a presenter and requests the list. handleBaseList
 * rebuilds the rows from the reply, and errors surface only as a toast.
 */
package com.solmelio.gansu.civilization;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.practice.BaseListParams;
import com.solmelio.gansu.dao.model.response.practice.BaseListResponse;
import com.solmelio.gansu.dao.model.response.practice.FieldBean;
import com.solmelio.gansu.dao.presenter.practice.BaseListPresenter;
import com.solmelio.gansu.dao.wrapper.practice.BaseListWrapper;

/**
 * The practice bases open for booking (CivilizationBannerView "基地预约"); a base opens its
 * booking calendar.
 */
@Route(path = "/civilization/subscribeListActivity")
public class SubscribeListActivity extends BaseActivity<BaseListPresenter> implements BaseListWrapper.View {

    private LinearLayout baseList;
    private BaseListPresenter basePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_civilization_bases;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.civilization_bases_title);
        baseList = findViewById(R.id.ll_bases);
        if (basePresenter == null) {
            // Keeps a presenter already assigned through setPresenter; otherwise takes the
            // inherited presenter, or builds one with this activity as its view.
            basePresenter = presenter != null ? presenter : new BaseListPresenter(this, this);
        }
        basePresenter.requestBaseList(new BaseListParams());
    }

    @Override
    public void handleBaseList(BaseListResponse response) {
        // Clearing the old rows first makes a repeated reply replace the list rather than append
        // to it; a null list then leaves it empty.
        baseList.removeAllViews();
        if (response.getList() == null) {
            return;
        }
        for (FieldBean base : response.getList()) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_civilization_row, baseList, false);
            // Row text comes from the civilization_base_row format, filled with name, address and
            // day limit in that order.
            row.setText(getString(R.string.civilization_base_row, base.getName(), base.getAddress(), base.getDayLimit()));
            // The base's id and name go to the calendar screen as the baseId and baseName extras.
            row.setOnClickListener(v -> ARouter.getInstance().build("/civilization/calendarActivity")
                    .withString("baseId", base.getId())
                    .withString("baseName", base.getName())
                    .navigation(this));
            baseList.addView(row);
        }
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(BaseListWrapper.Presenter presenter) {
        this.basePresenter = (BaseListPresenter) presenter;
    }
}
