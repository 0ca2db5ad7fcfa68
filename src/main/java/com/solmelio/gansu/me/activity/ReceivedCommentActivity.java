/*
 * Shows a paged list of comments the user has received, in one of two modes set by the selectType
 * intent extra: 0 loads plain comments and any other value loads media comments. initData reads
 * the mode, sets up the title bar and the pull-to-refresh list, then sends the first request.
 * Pulling down resets pageIndex to 1 and loading more increments it; both then call loadData,
 * which picks the presenter request by mode. The presenter answers through the handle callbacks,
 * which stop the list's progress indicator, replace or append items depending on whether pageIndex
 * is 1, and switch the empty layout. pageIndex, pageSize, presenter and context are inherited.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.solmelio.gansu.common.R;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentBean;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;
import com.solmelio.gansu.dao.presenter.user.ReceivedCommentPersenter;
import com.solmelio.gansu.dao.wrapper.user.ReceivedCommentWrapper;
import com.solmelio.gansu.me.R2;
import com.solmelio.gansu.me.adapter.MineCommentAdapter;

@Route(path = "/me/ReceivedCommentActivity")
public class ReceivedCommentActivity extends BaseActivity<ReceivedCommentPersenter>
        implements ReceivedCommentWrapper.View {
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;

    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R2.id.recycler_view)
    LRecyclerView recyclerView;
    /**
     * Built in initRecyclerView by DividerUtils and added to the list there.
     */
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration dividerDecoration;
    private LRecyclerViewAdapter adapter;
    private MineCommentAdapter commentAdapter;
    /**
     * Read once from the intent in initData. It decides which request loadData sends, which item
     * type the adapter renders, and which class itemClick casts each item to.
     */
    private int selectType;


    private void initRecyclerView() {
        dividerDecoration = DividerUtils.create();
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);//设置下拉刷新Progress的样式
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);//设置下拉刷新箭头
        recyclerView.setLoadingMoreProgressStyle(23);//设置上拉加载更多Progress的样式
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setEmptyView(emptyView);
        // An existing adapter is reused, but the LRecyclerViewAdapter wrapper below is created
        // anew on every call.
        if (commentAdapter == null) {
            commentAdapter = new MineCommentAdapter(context);
        }
        CustomRefreshHeader header = new CustomRefreshHeader(this);
        header.setStatus(false);
        recyclerView.setRefreshHeader(header);
        adapter = new LRecyclerViewAdapter(commentAdapter);
        recyclerView.setAdapter(adapter);
        // Must match the mode, so that the items the adapter holds agree with the cast in
        // itemClick.
        commentAdapter.setViewType(selectType);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // pageIndex serves as the page number. A refresh restarts at page 1, which also
                // makes updateItems replace the list instead of appending to it.
                pageIndex = 1;
                loadData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances before loading; if the request fails, handleError steps it back so the
                // next load-more asks for the same page.
                pageIndex++;
                loadData();
            }
        });
        commentAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object obj) {
                // In mode 0 each item is a CommentBean and opens as a news item built from its
                // content id, type, list pattern and original title; otherwise it is a
                // MediaCommentListResponse and opens through the audio route.
                if (selectType == 0) {
                    CommentBean commentBean = (CommentBean) obj;
                    NewsItemBean newsItemBean = new NewsItemBean(commentBean.getContentId(), commentBean.getContentType());
                    newsItemBean.setListpattern(commentBean.getmListpattern());
                    newsItemBean.setTitle(commentBean.getOriginalTitle());
                    NavigationUtils.openNewsItemDefault(newsItemBean);
                } else {
                    MediaCommentListResponse media = (MediaCommentListResponse) obj;
                    NavigationUtils.openNewsAudio(
                            media.getContentId(),
                            media.getContentType(),
                            media.getmListpattern(),
                            media.getContentTitle()

                    );
                }
            }
        });
    }

    private void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(com.solmelio.gansu.me.R.string.my_receiver_comment));
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(com.solmelio.gansu.me.R.drawable.ic_left_back_black);
    }

    /**
     * Requests the current pageIndex. The answer arrives later through handleReceivedCommentList,
     * handleMediaReceivedCommentList or handleError.
     */
    private void loadData() {
        if (selectType == 0) {
            requestReceivedComments();
        } else {
            requestMediaReceivedComments();
        }

    }

    private void requestMediaReceivedComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageIndex);
        // pageSize is also passed to refreshComplete, so the request and the list agree on how
        // many items a page holds.
        params.setPageSize(pageSize);
        presenter.requestMediaReceivedCommentList(params);
    }

    private void requestReceivedComments() {
        MyCommentsParams params = new MyCommentsParams();
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        presenter.requestReceivedCommentList(params);
    }

    @Override
    public void handleError(boolean showError, String requestName, int errorCode, String errorMsg) {
        ToastUtils.showShort(errorMsg);
        // Undoes the increment from onLoadMore so a failed page is not skipped, for example a
        // failed load of page 3 leaves pageIndex at 2. Page 1 is never decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Also called on failure, so the refresh or load-more indicator always stops.
        recyclerView.refreshComplete(pageSize);
        // Items already loaded stay on screen after a failure, and the empty layout appears only
        // when there are none.
        if (commentAdapter.getItems().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleMediaReceivedCommentList(MediaCommentListResponse response) {
        // Hidden first, then set again below only if the list ends up empty.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            // Page 1 replaces the list and later pages append to it. A null or empty response
            // leaves the current items untouched, so an empty page 4 keeps pages 1 to 3.
            commentAdapter.updateItems(pageIndex == 1, response.getList());
        }
        // Checked after the update, so an empty first page shows the empty layout while an empty
        // later page does not.
        if (commentAdapter.getItemCount() == 0) {
            emptyView.setErrorType(15);
        }

    }

    @Override
    public void handleReceivedCommentList(CommentListResult result) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        // Same rules as the media handler: replace on page 1, append otherwise, and ignore a null
        // or empty result.
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            commentAdapter.updateItems(pageIndex == 1, result.getList());
        }
        if (commentAdapter.getItemCount() == 0) {
            emptyView.setErrorType(15);
        }

    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Read before initRecyclerView and loadData, because both depend on it.
        selectType = getIntent().getIntExtra("selectType", 0);
        initTitleBar();
        // Shows the loading state until the first response or error replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        initRecyclerView();
        loadData();
        // Tapping the empty layout retries with the current pageIndex, so it reloads the same
        // page.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @OnClick({R2.id.left_btn})
    public void onViewClick(View view) {
        // Only the back button is routed to this handler.
        if (view.getId() == com.solmelio.gansu.me.R.id.left_btn) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return com.solmelio.gansu.me.R.layout.activity_received_comment;
    }

    @Override
    public void setPresenter(ReceivedCommentWrapper.Presenter presenter) {
        // The cast requires the presenter passed in to be a ReceivedCommentPersenter.
        this.presenter = (ReceivedCommentPersenter) presenter;
    }
}
