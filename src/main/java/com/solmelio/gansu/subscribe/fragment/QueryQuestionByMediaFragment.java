/*
 * Lists a media account's questions page by page, using the paging fields of
 * BaseRecyclerViewFragment. listPageIndex is reset to 1 on a refresh and advances only after a
 * reply leaves rows in the list. The media id and the adapter type come from the arguments set in
 * newInstance. The presenter is created in loadFirstPage, so loads before that do nothing. When
 * there are no rows, the list is hidden and a NestedScrollView holding the empty or error state is
 * shown; tapping it reloads from page 1.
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
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeQABean;
import com.solmelio.gansu.dao.presenter.subscribe.QueryQuestionByMediaPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.adapter.MediaContentAdapter;

/**
 * The "questions" tab of a media account's home page: the account's Q&A, paged; a row opens the
 * question detail.
 */
@Route(path = "/subscribe/fragment/QueryQuestionByMediaFragment")
public class QueryQuestionByMediaFragment extends BaseRecyclerViewFragment implements QueryQuestionByMediaWrapper.View {

    private static final String ARG_TYPE = "QueryQuestionByMediaFragment_type";
    private static final String ARG_MEDIA_ID = "QueryQuestionByMediaFragment_mediaId";

    private QueryQuestionByMediaPresenter presenter;
    private MediaContentAdapter questionAdapter;
    private NestedScrollView nestedScrollView;
    private String mediaId;

    public static QueryQuestionByMediaFragment newInstance(int type, String mediaId) {
        return (QueryQuestionByMediaFragment) ARouter.getInstance()
                .build("/subscribe/fragment/QueryQuestionByMediaFragment")
                .withInt(ARG_TYPE, type)
                .withString(ARG_MEDIA_ID, mediaId)
                .navigation();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        questionAdapter = new MediaContentAdapter(activity);
        // Falls back to type 111 when there are no arguments or no type key.
        questionAdapter.setType(getArguments() != null ? getArguments().getInt(ARG_TYPE, 111) : 111);
        return questionAdapter;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void initRecyclerView() {
        nestedScrollView = rootView.findViewById(R.id.nestedscrollview);
        // mediaId is null when there are no arguments, and requests are then sent with a null id.
        mediaId = getArguments() != null ? getArguments().getString(ARG_MEDIA_ID) : null;
        super.initRecyclerView();
    }

    @Override
    protected void loadFirstPage() {
        presenter = new QueryQuestionByMediaPresenter(activity, this);
        nestedScrollView.setOnClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });
        loadQuestions();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the reply replace the list instead of appending to it.
        listPageIndex = 1;
        loadQuestions();
    }

    @Override
    protected void loadMore() {
        // Uses the current index, which was advanced by the last reply with rows; for example,
        // after page 1 is shown, the index is 2, so page 2 is requested.
        loadQuestions();
    }

    private void loadQuestions() {
        if (presenter != null) {
            QueryQuestionByMediaParams params = new QueryQuestionByMediaParams();
            params.mediaId = mediaId;
            params.pageSize = listPageSize;
            params.pageNum = listPageIndex;
            presenter.queryQuestionByMedia(params);
        }
    }

    @Override
    public void setPresenter(QueryQuestionByMediaWrapper.Presenter present) {
        presenter = (QueryQuestionByMediaPresenter) present;
    }

    @Override
    public void handleError(boolean pullToRefresh, String tag, int errorCode, String msg) {
        hideEmptyView();
        ToastUtils.showShort(msg);
        recyclerView.refreshComplete(listPageSize);
        // With rows already shown, an error stops further load-more and keeps the rows visible.
        if (questionAdapter.getItems().size() > 0) {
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
    public void handleQueryQuestionByMedia(QueryQuestionByCodeBean response) {
        questionAdapter.updateItems(listPageIndex == 1, response.getList());
        recyclerView.refreshComplete(listPageSize);
        // A short page ends paging; for example, with a page size of 10, a reply of 7 items sets
        // no-more.
        recyclerView.setNoMore(response.getList().size() < listPageSize);
        if (questionAdapter.getItems().size() > 0) {
            nestedScrollView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The index advances only when the list has rows, so an empty first page stays at page
            // 1 for the next load.
            listPageIndex++;
        } else {
            nestedScrollView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showErrorMessage("");
        }
    }

    @Override
    public void itemClick(int position, Object data) {
        SubscribeQABean item = (SubscribeQABean) data;
        Bundle bundle = new Bundle();
        // The detail route receives the question id and its media id under these two keys.
        bundle.putString("id", item.getId());
        bundle.putString("mediaId", item.getMediaId());
        NavigationUtils.navigateWithBundle("/subscribe/QuestionDetailActivity", bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            // Stops the presenter once the view is gone.
            presenter.stop();
        }
    }
}
