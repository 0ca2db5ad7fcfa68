/*
 * Lists burst entries page by page and opens the detail screen for a tapped entry or the submit
 * screen from a button. First page, load more and pull-to-refresh all go through loadPage, which
 * creates the BurstListPresenter on first use and requests one page. The presenter answers through
 * handleBurstListResult or handleError, which update the adapter, the empty layout and the
 * end-of-list state. listPageIndex is shared by these methods and is taken from each response
 * rather than advanced locally.
 */
package com.solmelio.gansu.me.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ColorUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.response.burst.BurstBean;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;
import com.solmelio.gansu.dao.presenter.burst.BurstListPresenter;
import com.solmelio.gansu.dao.wrapper.burst.BurstListWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.BurstShotAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/burstFragment")
public class BurstListFragment extends BaseRecyclerViewFragment implements BurstListWrapper.View {

    /**
     * Assigned by BurstListFragment_ViewBinding, which also sends this button's clicks to onClick;
     * it is null before binding and after unbind.
     */
    @BindView(R2.id.btn_burst)
    Button btnBurst;

    private Activity hostActivity;
    /**
     * Created lazily by loadPage unless setPresenter supplied one first, and stopped in onDestroy.
     */
    private BurstListWrapper.Presenter presenter;

    public static BurstListFragment newInstance() {
        Bundle args = new Bundle();
        BurstListFragment fragment = new BurstListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new BurstShotAdapter(getContext());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        // The button background must be a GradientDrawable or this cast throws; its fill comes
        // from the burst button color of the current app theme.
        GradientDrawable drawable = (GradientDrawable) btnBurst.getBackground();
        drawable.setColor(ColorUtils.parseColor(AppThemeInstance.getInstance().getAppTheme().getStyle().getBurst().getBtnBg()));
    }

    @Override
    protected void loadFirstPage() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        listPageIndex = 1;
        loadPage(listPageIndex);
    }

    @Override
    protected void loadMore() {
        loadPage(listPageIndex + 1);
    }

    /**
     * For example, loadMore after page 2 asks for page 3 with listPageSize rows. listPageIndex is
     * left alone here, so a failed request keeps it on the last loaded page.
     */
    void loadPage(int pageIndex) {
        if (presenter == null) {
            presenter = new BurstListPresenter(getContext(), this);
        }
        MyBurstParams params = new MyBurstParams();
        params.setPageSize(listPageSize);
        params.setPageNum(pageIndex);
        presenter.requestBurstList(params);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_burst_list;
    }

    @Override
    public void handleBurstListResult(MyBurstResult result) {
        // Only a successful load moves the index forward, since it comes from the response.
        listPageIndex = result.getPageNum();
        adapter.updateItems(listPageIndex == 1, result.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize, result.getPages());
        // With 3 pages in total, page 3 sets no-more and stops further loadMore calls.
        recyclerView.setNoMore(listPageIndex >= result.getPages());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void handleError(boolean isCache, String className, int errorType, String msg) {
        // Rows already on screen stay and the message becomes a toast; only an empty list switches
        // to the network error layout.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageIndex);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void itemClick(int position, Object childView) {
        // The id is posted as an AddCountEvent before the detail screen opens with it under the
        // BURST_ID key.
        BurstBean bean = (BurstBean) adapter.getItems().get(position);
        String burstId = bean.getId();
        EventBus.getDefault().post(new AddCountEvent(burstId, 42, 0));
        Bundle bundle = new Bundle();
        bundle.putString("BURST_ID", burstId);
        NavigationUtils.navigateWithBundle("/me/BurstDetailActivity", bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads from page 1; other results leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            loadFirstPage();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
    }

    @OnClick(R2.id.btn_burst)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_burst) {
            // Started from the host activity with request code 1.
            ARouter.getInstance().build("/me/BurstSubmitActivity").navigation(hostActivity, 1);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts at page 1, as loadFirstPage does.
        listPageIndex = 1;
        loadPage(listPageIndex);
    }

    @Override
    public void setPresenter(BurstListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
