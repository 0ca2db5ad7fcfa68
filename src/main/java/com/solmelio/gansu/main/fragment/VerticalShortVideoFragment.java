/*
 * Drives a two-column grid of short videos for one channel, paged through a presenter. initView
 * reads the channel, builds the adapter and refresh listeners, then loads page 1. A refresh resets
 * pageIndex to 1 and load-more increments it, and both go through loadNewsList, which fills a
 * reused request object. handleNewsListResult and handleError finish the spinners, switch the
 * empty view and decide whether more pages may load, while the EventBus handler and the properties
 * handler patch counts into items already in the adapter. pageIndex, pullRefresh and version are
 * the state shared between requests and their results.
 */
package com.solmelio.gansu.main.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.ShortVideoImageAdapter;
import com.solmelio.gansu.core.base.BasePresenterFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.model.events.ShortVideoResultUpdateEvent;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:竖屏竖版短视频
 */
@Route(path = "/main/VerticalShortVideoFragment")
public class VerticalShortVideoFragment extends BasePresenterFragment<NewsFragmentPresenter>
        implements NewsFragmentWrapper.View {

    /**
     * These three views are assigned by VerticalShortVideoFragment_ViewBinding and set to null on
     * unbind, which is why the result handlers first check refreshLayout for null.
     */
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout emptyView;
    private ShortVideoImageAdapter adapter;
    /**
     * Channel read from the "channel" argument in initView; its id and channelType shape every
     * list request.
     */
    private ChannelBean channel;
    /**
     * True only for the next request after a pull or a retry tap; loadNewsList sends it and then
     * resets it to false.
     */
    protected boolean pullRefresh = false;
    /**
     * Created once and reused, so each request overwrites the page, size, version and flag fields
     * of the same object.
     */
    private NewsContentListParams contentParams;
    //点赞、阅读、评论参数
    private NewsPropertiesParams propertiesParams;
    //上次刷新时间戳
    private long version;

    /**
     * ARouter builds the fragment registered under this path and puts the channel in its arguments
     * under "channel", the key initView reads.
     */
    public static VerticalShortVideoFragment newInstance(ChannelBean param) {
        return (VerticalShortVideoFragment) ARouter.getInstance().build("/main/VerticalShortVideoFragment")
                .withParcelable("channel", param)
                .navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vertical_shortvideo;
    }

    /**
     * 网络错误异常
     */
    @Override
    public void handleError(boolean success, String logic, int code, String message) {
        // Results may arrive after the views are unbound; a null refreshLayout means there is
        // nothing to update.
        if (refreshLayout == null) {
            return;
        }
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(logic)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A failed first page shows the no-data state; a failed later page steps pageIndex
            // back so the next load-more asks for the same page again, e.g. page 3 fails,
            // pageIndex returns to 2 and the next scroll requests 3.
            if (pageIndex == 1) {
                emptyView.setErrorType(EmptyLayout.NODATA);
            } else {
                pageIndex--;
            }
        }
        // A failed properties request only stops the refresh and load-more animations; the list
        // stays as it is.
        if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(logic)) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The server version is kept and sent as currentTimeMillis with the next list request.
        version = result.getVersion();
        if (result.getList() != null && result.getList().size() > 0) {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The first argument is true only for page 1, which separates a refresh from a later
            // page being added.
            adapter.updateItems(pageIndex == 1, result.getList());
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // An empty page shows no-data only when the adapter holds nothing; if items exist and
            // page 1 came back empty, load-more is turned off.
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NODATA);
            } else if (pageIndex == 1) {
                refreshLayout.setEnableLoadMore(false);
            }
        }
        // Load-more stops once the last page is reached, e.g. pageIndex 3 with pages 3; a pages
        // value of 0 is ignored by this check.
        if (pageIndex >= result.getPages() && result.getPages() > 0) {
            refreshLayout.setEnableLoadMore(false);
        }

        // A second stop condition: when the adapter already holds total items, e.g. 40 of 40, no
        // further page is requested.
        if (adapter.getItemCount() >= result.getTotal()) {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 获取新闻阅读数、点赞数、评论数
     */
    private void requestNewsProperties(NewsContentResult result) {
        // Joins the non-empty content ids with commas and drops the trailing comma, e.g. ids a,
        // empty, b give "a,b," and then "a,b"; with no usable id no request is sent.
        String contentId = "";
        for (NewsItemBean item : result.getList()) {
            if (!TextUtils.isEmpty(item.getContentId())) {
                contentId += item.getContentId() + ",";
            }
        }
        if (contentId.length() > 0) {
            contentId = contentId.substring(0, contentId.length() - 1);
        }

        if (!TextUtils.isEmpty(contentId)) {
            if (propertiesParams == null) {
                propertiesParams = new NewsPropertiesParams();
            }
            propertiesParams.setContentIds(contentId);
            presenter.requestNewsPropertiesResult(propertiesParams);
        }
    }

    /**
     * 点赞、阅读、评论
     */
    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
        // Each returned entry is compared with every adapter item, so the work grows with both
        // list sizes; one notifyDataSetChanged follows the whole pass.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsPropertiesBean> propertiesList = result.getList();
        if (propertiesList != null && !propertiesList.isEmpty()) {
            for (NewsPropertiesBean properties : propertiesList) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (properties != null) {
                        // Items of contentType 13 carry their counts in the MediaBean, all others
                        // in the NewsArticleBean; for articles the visit count goes into
                        // initvisitCount.
                        if (adapter.getItems().get(i).getContentType() == 13) {
                            MediaBean mediaBean = adapter.getItems().get(i).getMediaBean();
                            if (TextUtils.equals(properties.getContentId(), mediaBean.getId())) {
                                mediaBean.setPraiseCount(properties.getPraiseCount());
                                mediaBean.setVisitCount(properties.getVisitCount());
                                mediaBean.setCommentCount(properties.getCommentCount());
                                adapter.getItems().get(i).setMediaBean(mediaBean);
                            }
                        } else {
                            NewsArticleBean articleBean = adapter.getItems().get(i).getArticleBean();
                            if (TextUtils.equals(properties.getContentId(), articleBean.getId())) {
                                articleBean.setPraiseCount(properties.getPraiseCount());
                                articleBean.setInitvisitCount(properties.getVisitCount());
                                articleBean.setCommentCount(properties.getCommentCount());
                                adapter.getItems().get(i).setArticleBean(articleBean);
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回按钮处理
     */
    @Override
    public boolean onBackPressed() {
        // Returns true, consuming the back press, only when PdmiVideoManager reports that it left
        // full screen.
        if (PdmiVideoManager.exitFullscreen(getContext())) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShortVideoResultUpdateEvent response) {
        // Praise counts are copied onto items with a matching id, then the adapter is notified so
        // visible rows show the new count.
        ArrayList<NewsItemBean> list = (ArrayList) adapter.getItems();
        if (response.getmNewsList() != null && response.getmNewsList().size() > 0) {

            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < response.getmNewsList().size(); j++) {
                    // Items are matched by id against every event entry; only praiseCount is
                    // copied.
                    if (list.get(i).getId().equals(response.getmNewsList().get(j).getId())) {
                        adapter.getItems().get(i).setPraiseCount(response.getmNewsList().get(j).getPraiseCount());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment stops being visible the current video is stopped, unless a floating
        // window is showing.
        if (!getUserVisibleHint() && !FloatWindowUtils.isShowing()) {
            PdmiVideoManager.stopCurrent();
        }
    }

    /**
     * Order matters: setupViews must create the adapter before loadNewsList runs, because the
     * result handlers read adapter.getItemCount and getItems.
     */
    @Override
    protected void initView() {
        if (getArguments() != null) {
            channel = getArguments().getParcelable("channel");
        }
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        setupViews();

        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // Tapping the empty view retries from page 1 as a pull refresh and shows the loading
        // state.
        emptyView.setOnLayoutClickListener(v -> {
            pullRefresh = true;
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
            pageIndex = 1;
            loadNewsList();
        });
        pageIndex = 1;
        loadNewsList();
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = (NewsFragmentPresenter) presenter;
    }

    /**
     * Copies the current channel id, pageIndex, pageSize, version and pullRefresh into the reused
     * params and hands them to the presenter.
     */
    private void loadNewsList() {
        if (contentParams == null) {
            contentParams = new NewsContentListParams();
        }
        contentParams.setChannelId(channel.getId());
        contentParams.setPageNum(pageIndex);
        contentParams.setPageSize(pageSize);
        contentParams.setCurrentTimeMillis(version);
        contentParams.setPullRefresh(pullRefresh);
        // Channels of type 3 restrict the request to content types "4,14,13"; for other channels
        // contentTypes keeps whatever value it already holds.
        if (channel != null && channel.getChannelType() == 3) {
            contentParams.setContentTypes(String.format("%s,%s,%s", new Object[]{4, 14, "13"}));
        }
        presenter.requestNewsListResult(contentParams);
        // Reset after sending so that later load-more requests are not marked as pull refreshes.
        pullRefresh = false;
    }


    private void setupViews() {
        //recyclerView 适配
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ShortVideoImageAdapter(activity);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object data) {
                // The detail screen receives the whole loaded list together with the tapped
                // position.
                NavigationUtils.openShortVideoDetail((ArrayList<NewsItemBean>) adapter.getItems(), position);
            }
        });

        // Load-more starts enabled; handleNewsListResult turns it off when the last page or the
        // total is reached.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request and is rolled back in handleError if
                // that page fails.
                pageIndex++;
                loadNewsList();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1 and is flagged as a pull refresh for loadNewsList.
                pageIndex = 1;
                pullRefresh = true;
                // Reverses the setEnableLoadMore(false) that was set when the previous list reached its end.
                refreshLayout.setEnableLoadMore(true);
                loadNewsList();
            }
        });
    }

    /**
     * The remaining View callbacks have empty bodies; this fragment acts only on list, properties
     * and error results.
     */
    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {}

    @Override
    public void handleBannerResult(NewsContentResult result) {}

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {}

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {}

    @Override
    public void handleChannelInfo(ChannelInfoResponse response) {}

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {}

    @Override
    public void handleHot24Response(Hot24ListBean bean, Hot24Params params) {}

    @Override
    public void handleInstituteList(MyInstituteResponse response) {}

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {}

    @Override
    public void handleNewsVersionResult(NewsVersionResponse response) {}

    @Override
    public void handleStyleCardContents(NewsContentResult result) {}

    @Override
    public void handleStyleCardResult(NewsContentResult result) {}
}
