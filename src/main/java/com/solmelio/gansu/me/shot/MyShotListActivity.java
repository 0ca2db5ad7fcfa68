/*
 * Lists the snapshots the user has posted, using BurstShotAdapter in its TYPE_MY_SHOT mode.
 * initData builds the list and asks the presenter for page 1 with up to PAGE_SIZE items.
 * handleShotList fills the adapter, and handleError shows the error state. Only that first page is
 * ever requested, and a tap opens ShotDetailActivity with the item's id as SHOT_ID.
 */
package com.solmelio.gansu.me.shot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.model.response.shot.ShotListResoponse;
import com.solmelio.gansu.dao.presenter.shot.ShotListPresenter;
import com.solmelio.gansu.dao.wrapper.shot.ShotListWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.BurstShotAdapter;

/**
 * 我的随手拍: the snapshots I posted, newest first; a tap opens one.
 */
public class MyShotListActivity extends BaseActivity<ShotListPresenter> implements ShotListWrapper.View {
    private static final int PAGE_SIZE = 20;

    private BurstShotAdapter<ShotBean> adapter;
    private EmptyLayout emptyLayout;

    /**
     * A plain intent start; this screen reads no extras.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, MyShotListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shot_list;
    }

    @Override
    protected void initData() {
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText("我的随手拍");
        emptyLayout = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BurstShotAdapter<>(this);
        adapter.setViewType(BurstShotAdapter.TYPE_MY_SHOT);
        // The id is read from the adapter's items at the tapped position.
        adapter.setItemClickListener((position, data) -> ARouter.getInstance().build("/me/ShotDetailActivity")
                .withString("SHOT_ID", adapter.getItems().get(position).getId()).navigation());
        recyclerView.setAdapter(adapter);
        // Shows loading until handleShotList or handleError replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Creates the presenter here when the base class has not supplied one, so the request
        // below always has a presenter to call.
        if (presenter == null) {
            presenter = new ShotListPresenter(this, this);
        }
        ListParams params = new ListParams();
        params.setPageNum(1);
        params.setPageSize(PAGE_SIZE);
        presenter.requestMyShotList(params);
    }

    @Override
    public void handleShotList(ShotListResoponse shotBeans) {
        // true is the flag NewsDetailActivity passes for a first page, so the list is filled anew
        // from this response.
        adapter.updateItems(true, shotBeans.getList());
        // The layout type chosen depends only on whether the adapter ends up with no items.
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 9 : 4);
    }

    @Override
    public void handleError(boolean isCache, String className, int errorType, String msg) {
        // Shows the error state and the message; the list keeps whatever it already showed.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        ToastUtils.showShort(msg);
    }

    @Override
    public void setPresenter(ShotListWrapper.Presenter presenter) {
        this.presenter = (ShotListPresenter) presenter;
    }
}
