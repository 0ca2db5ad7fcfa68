/*
 * Shows a paged list of the user's comments on news items, requested through
 * CommentListPresenter.requestCommentList with MyCommentsParams and drawn by CommentAdapter with
 * its default type. Refresh, first load and load-more all go through loadPage. Replies land in
 * handleCommentListResult, which takes listPageIndex from the server and decides between replacing
 * and appending rows. The presenter is built and started in initRecyclerView and stopped in
 * onDestroyView. A tap turns the comment's target content into a NewsItemBean and opens it.
 */
package com.solmelio.gansu.me.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.dao.presenter.user.CommentListPresenter;
import com.solmelio.gansu.dao.wrapper.user.CommentListWrapper;
import com.solmelio.gansu.me.R;
import com.solmelio.gansu.me.adapter.CommentAdapter;

@Route(path = "/me/activity/NewsCommentFragment")
public class NewsCommentFragment extends BaseRecyclerViewFragment implements CommentListWrapper.View {

    private CommentListPresenter presenter;

    /**
     * Plain no-argument factory; the fragment can also be reached through its route path.
     */
    public static NewsCommentFragment newInstance() {
        return new NewsCommentFragment();
    }


    @Override
    public void onRefresh() {//RecyclerView 刷新
        // Reset first so a failed refresh does not leave load-more continuing from an old page.
        listPageIndex = 1;
        loadPage(1);
    }

    @Override
    protected void loadFirstPage() {//请求第一页数据
        // The first load reuses whatever listPageIndex holds rather than forcing page 1.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(listPageIndex);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // No setType call, unlike the media list, so the adapter keeps its default layout.
        return new CommentAdapter(getActivity());
    }


    @Override
    public boolean onBackPressed() {
        // Back presses are not consumed here.
        return false;
    }

    @Override
    protected void loadMore() {//加载更多
        // The next page is requested without advancing listPageIndex. Only a successful reply moves
        // it.
        loadPage(listPageIndex + 1);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);

        emptyLayout.setImgBg(R.drawable.ic_no_data);
        // Removes the divider the base class added.
        recyclerView.removeItemDecoration(itemDecoration);

        presenter = new CommentListPresenter(activity, this);
        // Must be done before any loadPage, which calls presenter with no null check.
        presenter.start();
    }

    private void loadPage(int pageIndex) {

        // Page number is 1-based; the page size is the base class's listPageSize.
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageIndex);
        params.setPageSize(listPageSize);
        presenter.requestCommentList(params);
    }

    @Override
    public void handleCommentListResult(CommentListResult result) {
        // Non-200 statuses are dropped without touching the list or its spinners.
        if (result.status == 200) {
            // Example: a reply with pageNum 2 of pages 2 appends its rows and turns off further
            // loading, while a page-1 reply replaces the whole list.
            listPageIndex = result.getPageNum();
            adapter.updateItems(listPageIndex == 1, result.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(listPageSize, result.getPages());
            recyclerView.setNoMore(listPageIndex >= result.getPages());
            // Checked after hiding the layout so that an empty result still shows the no-comment
            // state.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_COMMENT);
            }
        }
    }

    @Override
    public void handleMediaCommentListResult(MyMediaComment result) {
    }

    @Override
    public void handleError(boolean tag, String errorMsgs, int code, String message) {
        super.handleError(code, message);
        ToastUtils.showShort(message);
        // Stops the spinners and keeps existing rows visible; the empty layout shows only when the
        // list has nothing.
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItems().size() > 0) {
            emptyLayout.setVisibility(android.view.View.GONE);
        } else {
            emptyLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void itemClick(int position, Object object) {
        // The row is fetched by position, and the cast assumes CommentBean items. The title is the
        // commented item's original title, not the comment text.
        CommentBean bean = (CommentBean) adapter.getItems().get(position);
        NewsItemBean newsItemBean = new NewsItemBean(bean.getContentId(), bean.getContentType());
        newsItemBean.setListpattern(bean.getmListpattern());
        newsItemBean.setTitle(bean.getOriginalTitle());
        NavigationUtils.openNewsItemWithAudio(newsItemBean,new AudioBean(1));
    }

    @Override
    public void setPresenter(CommentListWrapper.Presenter presenter) {
        this.presenter = (CommentListPresenter) presenter;
    }


    @Override
    public void onDestroyView() {
        // Null when the view is destroyed before initRecyclerView built the presenter.
        if (presenter != null) {
            presenter.stop();
        }
        super.onDestroyView();
    }
}
