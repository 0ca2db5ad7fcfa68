/*
 * Shows a paged list of live items for one mediaId, fetched through an XcListPresenter and drawn
 * by XcLiveAdapter. A NestedScrollView placeholder is swapped in when there is nothing to show.
 * loadFirstPage creates the presenter, reads mediaId and type from the arguments, then refreshes.
 * onRefresh restarts at page 1, and loadMore asks for listPageIndex again. handleXcList fills the
 * list and advances the page, while handleError only switches between the placeholder and the
 * list. The presenter lives from loadFirstPage until onDestroyView, so loadList depends on it
 * being set.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.subscribe.XcLiveListParams;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.dao.presenter.subscribe.XcListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.XcWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.XcLiveAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged list for one mediaId. listPageIndex is the next page to request and starts at 1.
 */
@Route(path = "/subscribe/XCLiveFragment")
public class XCLiveFragment extends BaseRecyclerViewFragment implements XcWrapper.View {
    /**
     * Created in loadFirstPage. setPresenter ignores its argument, so this field is the only
     * presenter reference.
     */
    private XcWrapper.Presenter presenter;
    private String mediaId;
    private int type;
    /**
     * Visible while nothing is listed, and the recycler is hidden at those times. Each visibility
     * switch below toggles both views together.
     */
    private NestedScrollView nestedScrollView;

    @Override
    public void setPresenter(XcWrapper.Presenter presenter) {

    }

    /**
     * Sends the request for page listPageIndex only. The index moves forward in handleXcList, not
     * here.
     */
    private void loadList() {
        XcLiveListParams params = new XcLiveListParams();
        params.pageNum = listPageIndex;
        params.setMediaId(mediaId);
        presenter.requestXcList(params);
    }

    /**
     * Stores the values in the arguments Bundle, which loadFirstPage reads later and which survive
     * fragment recreation.
     */
    public static XCLiveFragment newsInstance(String mediaId, int type) {
        XCLiveFragment fragment = new XCLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mediaId", mediaId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new XcLiveAdapter(activity);
    }

    @Override
    protected void initRecyclerView() {
        // findViewById returns null if the layout lacks this id, which the null checks throughout
        // allow for.
        nestedScrollView = rootView.findViewById(R.id.nestedscrollview);
        super.initRecyclerView();
    }

    @Override
    protected void loadFirstPage() {
        presenter = new XcListPresenter(activity, this);
        presenter.start();
        if (nestedScrollView != null) {
            // Tapping the placeholder shows the loading state and reloads from page 1, but only
            // when a mediaId is known.
            nestedScrollView.setOnClickListener((View v) -> {
                showLoadingState();
                if (!TextUtils.isEmpty(mediaId)) {
                    onRefresh();
                }
            });
        }
        // Without arguments mediaId stays null and a network error is shown, yet onRefresh below
        // still sends a request.
        if (null != getArguments()) {
            mediaId = getArguments().getString("mediaId");
            type = getArguments().getInt("type");
            if (null != nestedScrollView) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showLoadingState();
        } else {
            showNetworkError();
        }
        // Removes the base class's item decoration so the rows are drawn without it.
        recyclerView.removeItemDecoration(itemDecoration);
        onRefresh();
    }


    @Override
    protected void loadMore() {
        loadList();
    }

    protected void showLoadingState() {
        if (null != emptyLayout) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    public void handleError(boolean hasContent, String message, int taskId, String errorMsg) {
        // Ends any refresh or load-more indicator before choosing how to show the error.
        recyclerView.refreshComplete(listPageSize);
        // With nothing shown, the placeholder carries the error. Otherwise the list stays, and its
        // footer retries loadMore with the same page, because listPageIndex only advances on success.
        if (adapter.getItemCount() <= 0) {
            if (null != nestedScrollView) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            showErrorMessage(errorMsg);
        } else {
            if (null != nestedScrollView) {
                nestedScrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            recyclerView.setOnNetWorkErrorListener(this::loadMore);
        }
    }


    @Override
    public void handleXcList(XcLiveBean xcLiveBean) {
        // No more pages once the loaded page reaches the server's page count. For example, with
        // getPages() 3, loading page 3 gives 3 >= 3 and sets no-more.
        recyclerView.setNoMore(listPageIndex >= xcLiveBean.getPages());
        recyclerView.refreshComplete(listPageSize);
        // Passes true only for page 1, so a refresh is told apart from a later page.
        adapter.updateItems(listPageIndex == 1, xcLiveBean.getList());
        // Advances only after a successful response, so the next loadMore asks for the following
        // page.
        listPageIndex++;
        if (adapter.getItemCount() > 0) {
            if (null != nestedScrollView) {
                nestedScrollView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (null != nestedScrollView) {
                nestedScrollView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // An empty result, including an empty first page, shows the NODATA state in the
            // placeholder.
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void itemClick(int position, Object object) {
        XcLiveBean xcLiveBean = (XcLiveBean) object;
        // Both branches open the same detail route with the content id, so castState does not
        // change where a tap leads.
        if (xcLiveBean.getCastState() != 0 && xcLiveBean.getCastState() != 3) {
            ARouter.getInstance().build("/allive/AlLiveDetailActivity").withString("content_id", xcLiveBean.getContentId()).navigation();
        } else {
            ARouter.getInstance().build("/allive/AlLiveDetailActivity").withString("content_id", xcLiveBean.getContentId()).navigation();
        }
        // Each tap also posts an AddCountEvent on the default EventBus for this item's content id.
        EventBus.getDefault().post(new AddCountEvent(xcLiveBean.getContentId(), 18,0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter with the view and drops the reference, so no response is handled
        // after the view is gone.
        if (null != presenter) {
            presenter.stop();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before the request makes handleXcList treat the response as a fresh first
        // page.
        listPageIndex = 1;
        loadList();
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }
}
