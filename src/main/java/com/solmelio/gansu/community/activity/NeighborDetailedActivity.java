/*
 * Shows the detail screen of a neighbourhood post, loaded by a key taken from the launching
 * intent, with its comments paged in below a header row. initData sets up the list and asks the
 * presenter for the post and a read-count increase. setNeighborDetailedInfo stores the post in
 * bean and requests the first comment page. setNeighborDetailedCommentData then rebuilds the list
 * as a header item (style 0), comment items (style 1) and, when there are no comments, a
 * placeholder item (style 2). Praise taps update the counts locally before telling the presenter,
 * and event-bus messages trigger share-count reports and comment reloads.
 */
package com.solmelio.gansu.community.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.community.R;
import com.solmelio.gansu.community.R2;
import com.solmelio.gansu.community.adapter.NeighborDetailedAdapter;
import com.solmelio.gansu.community.dilalog.BottomDialog;
import com.solmelio.gansu.community.utils.OffsetLinearLayoutManager;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.BaseInfoEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.AddShareCountParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;
import com.solmelio.gansu.dao.presenter.community.NeighborDetailedPersenter;
import com.solmelio.gansu.dao.wrapper.community.NeighborDetailedWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/community/activity/NeighborDetailedActivity")
public class NeighborDetailedActivity
        extends BaseActivity<NeighborDetailedPersenter>
        implements NeighborDetailedWrapper.View {


    @BindView(R2.id.iv_back)
    ImageView iv_back;
    @BindView(R2.id.title_open_comment)
    TextView title_open_comment;
    @BindView(R2.id.title_share)
    ImageView title_share;
    @BindView(R2.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R2.id.title_content_title)
    TextView title_content_title;
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;

    /**
     * Null until the post detail arrives; the comment, share and event handlers do nothing while
     * it is null.
     */
    public CommunityListBean bean;
    private NeighborDetailedAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private String detailedKey;
    /**
     * setNeighborDetailedInfo runs again on every pull-to-refresh, so this flag keeps the scroll
     * listener from being registered more than once.
     */
    private boolean scrollListenerAdded;

    @OnClick({R2.id.iv_back, R2.id.title_open_comment, R2.id.title_share})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.title_open_comment) {
            if (bean != null) {
                if (NavigationUtils.isNotLoggedIn()) {
                    return;
                }
                // Opens the comment dialog for the current post id, passing empty strings for its
                // other two arguments.
                BottomDialog dialog = BottomDialog.newInstance(bean.getId(), "", "");
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        } else if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.title_share) {
            if (bean == null) {
                return;
            }
            // The share payload is built from the loaded post's id, content, title, URL and
            // publish time.
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setId(bean.getId());
            shareInfo.setShareSummary(bean.getContent());
            shareInfo.setShareTitle(bean.getTitle());
            shareInfo.setShareUrl(bean.getUrl());
            shareInfo.setType(41);
            shareInfo.setPubTime(bean.getPublishTime());
            ShareDialogHelper.getInstance().showShare(this, shareInfo, false);

        }
    }

    @Override
    protected void initData() {
        // If the key is missing or empty, the loading state, the requests and the list adapter
        // below are all skipped.
        detailedKey = getIntent().getStringExtra("detailed_key");
        adapter = new NeighborDetailedAdapter(context);
        recyclerView.setLayoutManager(new OffsetLinearLayoutManager(context));
        recyclerView.setPullRefreshEnabled(true);
        // The cast assumes the list's default animator is a SimpleItemAnimator; change animations
        // are turned off so updated rows redraw in place.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        adapter.setItemViewClickListener((holder, view, position) -> {
            if (view.getId() == R.id.comment_praise) {
                // Item 0 is the header that carries the post totals, so praising a comment also
                // changes the post's praise count. For example, with a post at 10 and an unpraised
                // comment at 3, a tap sets the post to 11, the comment to 4 and its isPraise flag
                // to 1.
                NeighborDetailedBean bean = adapter.getItems().get(0);
                NeighborDetailedBean values = adapter.getItems().get(position);
                if (values.getIsPraise() == 0) {
                    CommunityListBean totalBean = bean.getTotalBean();
                    if(null != totalBean){
                        totalBean.setPraiseCount(totalBean.getPraiseCount() + 1);
                    }
                    // Writes back the same totals object that was just changed; the null check
                    // above leaves a missing total untouched.
                    adapter.getItems().get(0).setTotalBean(totalBean);

                    adapter.getItems().get(position).setPraiseCount(values.getPraiseCount() + 1);
                    adapter.getItems().get(position).setIsPraise(1);
                    presenter.setAddCommentPraise(values.getId());
                } else {
                    CommunityListBean totalBean = bean.getTotalBean();
                    if(null != totalBean){
                        totalBean.setPraiseCount(totalBean.getPraiseCount() - 1);
                    }
                    adapter.getItems().get(0).setTotalBean(totalBean);

                    adapter.getItems().get(position).setPraiseCount(values.getPraiseCount() - 1);
                    adapter.getItems().get(position).setIsPraise(0);
                    presenter.setDelCommentPraise(values.getId());
                }
                adapter.notifyDataSetChanged();
            }
        });

        if (!TextUtils.isEmpty(detailedKey)) {
            empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
            presenter.setNeighborDetailedInfo(detailedKey);
            presenter.setAddReadCount(detailedKey);
            lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(lRecyclerAdapter);
        }

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads only the post; the comment list is rebuilt when
                // setNeighborDetailedInfo then requests page one.
                if (!TextUtils.isEmpty(detailedKey)) {
                    presenter.setNeighborDetailedInfo(detailedKey);
                }
            }
        });

        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // false asks for the next comment page rather than a reset.
                presenter.setNeighborDetailedComment(false, detailedKey);
            }
        });
    }

    // Shows or hides the title bar's title and comment button depending on the scroll distance
    private void setupScrollListener() {
        if (scrollListenerAdded) {
            return;
        }
        scrollListenerAdded = true;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the sum of negated dy values, so scrolling down makes it negative; Math.abs
            // gives the net distance from the top.
            private int scrollY = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dy 代表移动距离，有正负
                scrollY -= dy;
                // The adapter's selected type serves as a pixel threshold, and nothing toggles
                // while it is 0 or less. With a threshold of 200 and a net scroll of 240, 240 - 30
                // = 210 > 200, so the title and comment button appear.
                if (adapter.getSelectedType() > 0) {
                    if (Math.abs(scrollY) - 30 > adapter.getSelectedType()) {
                        if (title_content_title.getVisibility() != View.VISIBLE) {
                            title_content_title.setVisibility(View.VISIBLE);
                            title_open_comment.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (title_content_title.getVisibility() != View.GONE) {
                            title_content_title.setVisibility(View.GONE);
                            title_open_comment.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Broadcasts a type 6 BaseInfoEvent with no payload as the screen closes.
        EventBus.getDefault().post(new BaseInfoEvent(6, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCountEvent event) {
        if (event != null) {
            // Only option type 1 reports a share; the numeric type is sent as a string.
            if (event.getOptionType() == 1) {
                AddShareCountParams params = new AddShareCountParams();
                params.setId(event.getId());
                params.setType(event.getType() + "");
                if (presenter != null)
                    presenter.addShareCount(params);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final BaseInfoEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            // Type 1 reloads the comments from the first page for the current post.
            case 1:
                if (bean == null) {
                    return;
                }
                presenter.setNeighborDetailedComment(true, bean.getId());
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighbor_detailed;
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Errors reported through this path are ignored; load failures arrive through
     * setNeighborDetailedFailure instead.
     */
    @Override
    public void handleError(boolean pullToRefresh, String errorMsg, int errorCode, String errorTitle) {
    }


    @Override
    public void setPresenter(NeighborDetailedWrapper.Presenter presenter) {
        this.presenter = (NeighborDetailedPersenter) presenter;
    }

    @Override
    public void setNeighborDetailedCommentData(boolean isRefresh, List<NeighborDetailedBean> data) {
        // Ends the pull-to-refresh or load-more indicator before the list changes.
        recyclerView.refreshComplete(pageSize);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setStyle(1);
            }
        }

        // A refresh clears the list and puts back a header item that wraps the loaded post.
        if (isRefresh) {
            adapter.clearItems();
            NeighborDetailedBean playlistBean = new NeighborDetailedBean();
            playlistBean.setTotalBean(bean);
            playlistBean.setStyle(0);
            adapter.addItemFirst(playlistBean);
        }

        adapter.addItems(data);
        // The -1 excludes the header item. For example, with 25 comments in total and 26 items, no
        // more pages are requested; this check runs only on load-more.
        if (!isRefresh && adapter.getItemCount() - 1 >= presenter.getTotalSize()) {  //-1是要去掉头部数据量
            recyclerView.setNoMore(true);
        }
        // Only the header is left, so a style 2 placeholder is appended directly to the backing
        // list and the adapter is notified.
        if (adapter.getItems().size() == 1) {
            NeighborDetailedBean values = new NeighborDetailedBean();
            values.setStyle(2);
            adapter.getItems().add(values);
            adapter.notifyDataSetChanged();
        }
    }



    @Override
    public void setNeighborDetailedInfo(CommunityListBean data) {
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        bean = data;
        title_content_title.setText(data.getTitle());
        // Post details arrive first and then trigger the first comment page, so bean is set before
        // the header item is built.
        presenter.setNeighborDetailedComment(true, detailedKey);
        setupScrollListener();
    }

    @Override
    public void setNeighborDetailedFailure(String info) {
        // On failure the share button is hidden and the no-data state is shown.
        title_share.setVisibility(View.GONE);
        empty_view.setErrorType(EmptyLayout.NODATA);
        ToastUtils.showShort(info);
    }
}
