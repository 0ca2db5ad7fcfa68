/*
 * Shows a paged list of messages for the current user and media on top of
 * BaseRecyclerViewFragment. loadFirstPage creates the presenter and sends the first query;
 * onRefresh resets to page 1 and loadMore reuses the current index. The presenter answers through
 * handleQueryGiveMeMessage or handleError, which switch between the recycler and a
 * NestedScrollView holding the empty or error state. Tapping a message opens its detail screen and
 * posts an AddCountEvent.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaPLettersListPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaPLettersListWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaContentAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 私信列表
 */
@Route(path = "/subscribe/fragment/ServicePrivateLettersFragment")
public class ServicePrivateLettersFragment extends BaseRecyclerViewFragment implements MediaPLettersListWrapper.View {

    private MediaPLettersListPresenter presenter;

    private MediaContentAdapter messageAdapter;

    private NestedScrollView nestedScrollView;

    public static ServicePrivateLettersFragment newInstance() {
        return (ServicePrivateLettersFragment) ARouter.getInstance()
                .build("/subscribe/fragment/ServicePrivateLettersFragment")
                .navigation();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        messageAdapter = new MediaContentAdapter(activity);
        messageAdapter.setType(208);
        return messageAdapter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void initRecyclerView() {
        // nestedScrollView has to be assigned here, before any load, because loadFirstPage and
        // both result callbacks dereference it.
        nestedScrollView = rootView.findViewById(R.id.nestedscrollview);

        super.initRecyclerView();
    }

    @Override
    protected void loadFirstPage() {

        // loadMessages does nothing while presenter is null, so no page can be requested before
        // this line runs.
        presenter = new MediaPLettersListPresenter(activity, this);


        // Tapping the empty or error area shows the loading state and starts again from page 1
        // through onRefresh.
        nestedScrollView.setOnClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });

        loadMessages();
    }

    @Override
    public void onRefresh() {
        // With the index back at 1, the next result replaces the adapter contents instead of
        // appending.
        listPageIndex = 1;
        loadMessages();
    }

    @Override
    protected void loadMore() {
        // The index already points past the last page loaded, because each non-empty result
        // increments it.
        loadMessages();
    }

    private void loadMessages() {

        if (presenter != null) {

            QueryMessageByMediaParams queryMessageByMediaParams = new QueryMessageByMediaParams();
            // The ids are read from UserManager on every request, not cached, so each page uses
            // the current values.
            queryMessageByMediaParams.userId = UserManager.getInstance().getUserId();
            queryMessageByMediaParams.mediaId = UserManager.getInstance().getSnapMediaId();
            queryMessageByMediaParams.pageSize = listPageSize;
            queryMessageByMediaParams.pageNum = listPageIndex;
            presenter.queryMessageByMedia(queryMessageByMediaParams);

        }
    }


    @Override
    public void setPresenter(MediaPLettersListWrapper.Presenter present) {
        presenter = (MediaPLettersListPresenter) present;
    }

    @Override
    public void handleError(boolean pullToRefresh, String tag, int errorCode, String msg) {
        hideEmptyView();

        ToastUtils.showShort(msg);

        // refreshComplete runs on failure too, so a pending refresh or load-more is ended either
        // way.
        recyclerView.refreshComplete(listPageSize);

        // With items already shown, a failure keeps them and marks the list as having no more
        // pages; with none, the error view replaces the list. The index is not advanced here, so a
        // retry asks for the same page.
        if (messageAdapter.getItems().size() > 0) {
            recyclerView.setNoMore(true);
            nestedScrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showNetworkError();
        }

    }

    @Override
    public void handleQueryGiveMeMessage(QueryMessageByMediaBean queryMessageByMediaBean) {

        // The first argument is true only for page 1, so a refresh replaces the list and later
        // pages append to it.
        messageAdapter.updateItems((listPageIndex == 1), queryMessageByMediaBean.getList());

        recyclerView.refreshComplete(listPageSize);

        if (messageAdapter.getItems().size() > 0) {
            nestedScrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The index advances only while the adapter holds items. After page 1 fills the list,
            // listPageIndex becomes 2 and the next loadMore asks for page 2.
            listPageIndex++;
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // An empty adapter after this result, such as an empty first page, shows the scroll
            // view with the error-message state.
            showErrorMessage("");
        }

    }

    @Override
    public void itemClick(int position, Object data) {
        QueryMessageByMediaListBean item = (QueryMessageByMediaListBean) data;

        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId());
        bundle.putString("mediaId", item.getMediaId());
        NavigationUtils.navigateWithBundle("/subscribe/PrivateLettersDetailActivity", bundle);

        // The event carries the same id that was passed to the detail screen.
        EventBus.getDefault().post(new AddCountEvent(item.getId(), 42, 0));

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != presenter) {
            presenter.stop();
        }
    }
}
