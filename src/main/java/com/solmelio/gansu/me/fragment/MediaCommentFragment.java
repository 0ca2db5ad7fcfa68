/*
 * Shows a paged list of the user's comments on media content, requested through
 * CommentListPresenter's media-comment call and drawn by CommentAdapter in type 1. Refresh, first
 * load and load-more all go through loadPage. The reply handler handleMediaCommentListResult sets
 * listPageIndex from the server and decides whether items replace or append and whether more pages
 * remain. loadPage needs presenter set, which initRecyclerView does; onDestroyView stops it.
 * Tapping a row opens the commented content.
 */
package com.solmelio.gansu.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.dao.presenter.user.CommentListPresenter;
import com.solmelio.gansu.dao.wrapper.user.CommentListWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CommentAdapter;

@Route(path = "/me/activity/MediaCommentFragment")
public class MediaCommentFragment extends BaseRecyclerViewFragment implements CommentListWrapper.View {

    /**
     * Null until initRecyclerView builds it or setPresenter supplies one.
     */
    private CommentListPresenter presenter;


    @Override
    public void onRefresh() {//RecyclerView 刷新
        // Reset before the request so that, if the refresh fails, a later load-more asks for page
        // 2 rather than continuing from an old index.
        listPageIndex = 1;
        loadPage(1);
    }

    @Override
    protected void loadFirstPage() {//请求第一页数据
        // Unlike refresh, the first load reuses the current listPageIndex and does not reset it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(listPageIndex);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter(getActivity());
        // Type 1 sets this list apart from NewsCommentFragment, whose adapter never calls setType.
        commentAdapter.setType(1);
        return commentAdapter;
    }


    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press to the host.
        return false;
    }

    @Override
    protected void loadMore() {//加载更多
        // listPageIndex only moves when a reply arrives, so after a failed load-more the same page is
        // asked for again.
        loadPage(listPageIndex + 1);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);

        emptyLayout.setImgBg(R.drawable.ic_no_data);
        // Drops the divider decoration the base class added.
        recyclerView.removeItemDecoration(itemDecoration);

        presenter = new CommentListPresenter(activity, this);
        // Started here so it is ready before the first loadPage.
        presenter.start();
    }

    /**
     * pageIndex is 1-based and the page size comes from the base class; the reply arrives later in
     * handleMediaCommentListResult or handleError.
     */
    private void loadPage(int pageIndex) {

        CommentListParams params = new CommentListParams();
        params.setPageNum(pageIndex);
        params.setPageSize(listPageSize);
        presenter.requestMediaCommentList(params);
    }

    @Override
    public void handleCommentListResult(CommentListResult result) {
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment result) {
        // Only status 200 changes anything; any other status leaves the rows and the loading state
        // as they were.
        if (result.status == 200) {
            // The page number is taken from the reply. Example: a reply with pageNum 1 replaces
            // all rows, while pageNum 3 with pages 3 appends and then turns off further loading.
            listPageIndex = result.getPageNum();
            adapter.updateItems(listPageIndex == 1, result.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(listPageSize, result.getPages());
            recyclerView.setNoMore(listPageIndex >= result.getPages());
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_COMMENT);
            }
        }
    }

    @Override
    public void handleError(boolean tag, String errorMsgs, int code, String message) {
        // refreshComplete ends the spinners. When rows already exist the empty layout stays
        // hidden, so a failed load-more keeps the rows on screen.
        super.handleError(code, message);
        ToastUtils.showShort(message);
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItems().size() > 0) {
            emptyLayout.setVisibility(android.view.View.GONE);
        } else {
            emptyLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void itemClick(int position, Object object) {
        // The row is fetched by position and the object argument is ignored; the cast assumes the
        // adapter holds MyMediaComment items.
        MyMediaComment mMyMediaComment = (MyMediaComment) adapter.getItems().get(position);
        NavigationUtils.openNewsAudio(mMyMediaComment.getContentId(), mMyMediaComment.getContentType(), mMyMediaComment.getmListpattern(), mMyMediaComment.getContentTitle());
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        this.presenter = (CommentListPresenter) presenter;
    }


    @Override
    public void onDestroyView() {
        // Guarded because presenter is null if the view is destroyed before initRecyclerView ran.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }
}
