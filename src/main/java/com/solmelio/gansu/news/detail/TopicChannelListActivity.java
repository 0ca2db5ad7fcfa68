/*
 * Lists the articles of one topic page by page, with pull-to-refresh, load-more, share and follow
 * actions. initData injects topicBean and topicDetail, builds the list and asks the presenter for
 * page 1. The presenter answers through handleTopicChannelList or handleTopicDetailJson, which
 * take pageIndex from the response and pass its items to bindListResult. bindListResult fills the
 * adapter and requests counts for the new items, which handleNewsPropertiesResult copies into
 * matching rows. Follow taps go to the presenter, and its success callbacks update the rows. Video
 * playback follows the activity's pause, resume and destroy.
 */
package com.solmelio.gansu.news.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.TopicChildrenArticleParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.presenter.news.TopicChannelListPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicChannelListWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * description:专题列表
 */

@Route(path = "/news/topicChannelList")
public class TopicChannelListActivity extends BaseActivity<TopicChannelListPresenter> implements TopicChannelListWrapper.View {

    /**
     * Supplied by the route. requestTopicPage, bindListResult and item clicks read it without a
     * null check, while sharing checks it first.
     */
    @Autowired
    NewsTopicBean topicBean;
    /**
     * Used only when sharing, where it is filled with this topic's id and texts before being
     * turned into a ShareInfo.
     */
    @Autowired
    TopicDetailResult topicDetail;
    @BindView(R2.id.left_btn)
    ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    TextView titleTv;
    @BindView(R2.id.right_btn)
    ImageButton rightBtn;
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R2.id.emptyView)
    EmptyLayout emptyView;


    /**
     * Wraps adapter so the LRecyclerView can add its refresh header and footer; rows are read and
     * edited through adapter itself.
     */
    protected LRecyclerViewAdapter wrapperAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;

    private NewsListAdapter adapter;

    /**
     * The cast throws ClassCastException if any other presenter implementation is passed.
     */
    @Override
    public void setPresenter(TopicChannelListWrapper.Presenter presenter) {
        this.presenter = (TopicChannelListPresenter) presenter;
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        initViews();
        // The loading layout stays until bindListResult hides it or handleError shows an error.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // pageIndex holds the current page number, and requests start at page 1.
        pageIndex = 1;
        requestTopicPage(pageIndex);
    }


    private void initViews() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.news_special);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        adapter = new NewsListAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        itemDecoration = DividerUtils.getItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(R.drawable.ic_share_black);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(() -> loadNextPage());
        recyclerView.setOnRefreshListener(() -> refreshPage());
        adapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
            @Override
            public void itemClick(int pos, Object obj) {
                // Each clicked item is cast to NewsItemBean and tagged with the topic id, then
                // opened together with a new AudioBean.
                NewsItemBean newsItemBean = (NewsItemBean) obj;
                AudioBean audioBean = new AudioBean();
                audioBean.setFromType(3);
                newsItemBean.setTopicChildID(topicBean.getId());
                NavigationUtils.openNewsItemWithAudio(newsItemBean, audioBean);
            }
        });
        adapter.setItemViewClickListener((item, view, pos) -> {
            // Only the follow button is handled. A logged-in user's tap toggles on the current
            // isSubScribe value and records the opposite, new state in statistics; a guest is sent
            // to login instead.
            if (view.getId() == R.id.follow_btn) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    MediaBean mediaBean = adapter.getItems().get(pos).getMediaBean();
                    // The row is not changed here; it changes when handleAddFollowSubscribe or
                    // handleCancelFollowSubscribe reports success.
                    toggleFollow(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.recordFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            }
        });
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // pageIndex is not changed here; it moves only when a response reports its page. Example:
        // after page 2 loads, two triggers before any response both request page 3.
        requestTopicPage(pageIndex + 1);
    }

    /**
     * 刷新
     */
    private void refreshPage() {
        pageIndex = 1;
        // Re-enables load-more after an earlier page marked the list as ended.
        recyclerView.setNoMore(false);
        requestTopicPage(pageIndex);
    }

    @OnClick({R2.id.left_btn, R2.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // Sharing needs topicBean; topicDetail is updated in place on each tap before
            // ShareInfo is built from it.
            if (topicBean == null) {
                return;
            }
            topicDetail.addUrl("groupId", topicBean.getId());
            topicDetail.setTitle(topicBean.getTitle());
            topicDetail.setShorttitle(topicBean.getTitle());
            topicDetail.setDescription(topicBean.getDescription());
            ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetail);
            ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);

        }

    }

    /**
     * The argument is sent as the page number, while the group id, JSON path and version come from
     * topicBean.
     */
    private void requestTopicPage(int pollingType) {
        TopicChildrenArticleParams params = new TopicChildrenArticleParams();
        params.setGroupId(topicBean.getId());
        params.setPageNum(pollingType);
        // pageSize is also used in refreshComplete and in the end-of-list checks.
        params.setPageSize(pageSize);
        params.setGroupJsonPath(topicBean.getGroupJsonUrl());
        params.setVersion(topicBean.getVersion());
        presenter.requestTopicChannel(params);
    }

    private void bindListResult(List<NewsItemBean> element) {
        // Ends any running refresh or load-more indicator before the rows change.
        recyclerView.refreshComplete(pageSize);

        // Type 2 topics show the whole page as a single row of content type 102 that carries
        // topicBean, and the articles accumulate in topicBean's content list instead of the
        // adapter. Example: page 1 with 10 items, then page 2 with 10, leaves 20 entries in that
        // list and one row in the adapter.
        if (topicBean.getTopicGroupType() == 2) {
            NewsItemBean pageTypeBean = new NewsItemBean();
            pageTypeBean.setContentType(102);
            pageTypeBean.setId(topicBean.getId());
            topicBean.setHideChannel(true);
            pageTypeBean.setTopicBean(topicBean);
            if (topicBean.getContentList() == null) {
                topicBean.setContentList(new ArrayList<>());
            }
            // Both handlers set pageIndex from the response before calling here, so this check
            // sees the page just received and restarts the list on page 1.
            if (pageIndex == 1) {
                topicBean.getContentList().clear();
            }
            topicBean.getContentList().addAll(element);
            adapter.clearItems();
            adapter.addItemFirst(pageTypeBean);
        } else {
            // Other types pass the items to the adapter along with a flag saying whether this is
            // page 1.
            adapter.updateItems(pageIndex == 1, element);
        }
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // The no-data layout replaces the hidden state only when the adapter holds no rows after
        // this page.
        if (adapter.getItemCount() == 0) {
            emptyView.setErrorType(EmptyLayout.NODATA);
        }
        // Counts are requested only for this page's items, not for the whole list.
        requestNewsProperties(element);
    }

    @Override
    public void handleTopicChannelList(NewsContentResult responses) {
        // pageIndex must be set before bindListResult runs, because it checks pageIndex for page
        // 1.
        pageIndex = responses.getPageNum();
        bindListResult(responses.getList());
        // A short page ends the list. Example: with pageSize 20, a page of 12 items marks no more.
        recyclerView.setNoMore(pageSize > responses.getList().size());
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse responses) {
        pageIndex = responses.getPageNum();
        bindListResult(responses.getContentList());
        int itemCount;
        if (topicBean.getTopicGroupType() == 2) {
            // Type 2 counts the accumulated content list, because the adapter then holds only the
            // single summary row.
            itemCount = topicBean.getContentList().size();
        } else {
            itemCount = adapter.getItemCount();
        }

        // The list ends on a short page or once the loaded items reach the total. Example: with
        // pageSize 20 and a total of 45, loading continues when 40 items are loaded, and a third
        // page of 5 ends it.
        boolean isEnd = pageSize > responses.getContentList().size() || itemCount >= responses.getTotal();
        // Example: total 120, JSON size 30, 30 items loaded and marked as ended. The end is
        // overridden and pageIndex becomes 5, so the next load-more requests page 6.
        if (responses.getTotal() > 50
                && isEnd
                && responses.getJsonSize() < 50
                && responses.getJsonSize() > 0
                && itemCount == responses.getJsonSize()) {
            pageIndex = 5;
            isEnd = false;
        }
        recyclerView.setNoMore(isEnd);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        // The response body is not read; the media id from the request params decides which follow
        // state changes.
        NewsListUtils.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    @Override
    public void handleError(boolean isBlocked, String code, int showMode, String message) {
        // Stops the refresh or load-more indicator so that a failed request does not leave it
        // spinning.
        recyclerView.refreshComplete(pageSize);
        // With no rows the full-screen error shows. Otherwise the footer's retry requests the page
        // after pageIndex, which is still the page before the failed one.
        if (adapter.getItemCount() <= 0) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            recyclerView.setOnNetWorkErrorListener(() -> {
                loadNextPage();
            });
        }
        ToastUtils.showShort(message);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_channel_list;
    }

    @Override
    public void onBackPressed() {
        // A back press that leaves video fullscreen is consumed and does not close the screen.
        if (PdmiVideoManager.exitFullscreen(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback continues while the floating video window is showing; otherwise the current
        // video stops.
        if (!FloatWindowUtils.isFloatWindowShowing()) {
            PdmiVideoManager.stopCurrent();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        PdmiVideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PdmiVideoManager.resumeVideo();
    }

    /**
     * 关注或取消关注
     *
     * @param mediaId    媒体Id
     * @param isFollowed
     */
    private void toggleFollow(String mediaId, boolean isFollowed) {
        // When isFollowed is true a cancel request is sent, otherwise an add request, and both
        // carry the logged-in user's id.
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(mediaId);
        followMediaParams.setUserId(UserManager.getInstance().getUserId());
        if (isFollowed) {
            presenter.cancelFollowSubscribe(followMediaParams);
        } else {
            presenter.addFollowSubscribe(followMediaParams);
        }
    }

    private void requestNewsProperties(List<NewsItemBean> list) {
        // Joins the non-empty content ids with commas and strips the trailing comma; for example,
        // items a, empty and b give "a,b". Nothing is sent when no item has an id or when
        // isFirstVisit is false.
        String contentIds = "";
        for (NewsItemBean itemBean : list) {
            if (!TextUtils.isEmpty(itemBean.getContentId())) {
                contentIds = contentIds + itemBean.getContentId() + ",";
            }
        }
        if (contentIds.length() > 0) {
            contentIds = contentIds.substring(0, contentIds.length() - 1);
        }
        if (!TextUtils.isEmpty(contentIds)) {
            if (AppThemeInstance.getInstance().isFirstVisit()) {
                NewsPropertiesParams params = new NewsPropertiesParams();
                params.setContentIds(contentIds);
                presenter.requestNewsPropertiesResult(params);
            }

        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult propertiesResult) {
        // For each returned property, only the first row whose id matches its content id and whose
        // isReadCountType is true gets the three counts; the break stops the search there.
        List<NewsPropertiesBean> propertiesBeanList = propertiesResult.getList();
        if (propertiesBeanList != null && !propertiesBeanList.isEmpty()) {
            for (NewsPropertiesBean propertiesBean : propertiesBeanList) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (propertiesBean != null && TextUtils.equals(propertiesBean.getContentId(), adapter.getItems().get(i).getId()) && adapter.getItems().get(i).isReadCountType()) {
                        adapter.getItems().get(i).setCommentCount(propertiesBean.getCommentCount());
                        adapter.getItems().get(i).setPraiseCount(propertiesBean.getPraiseCount());
                        adapter.getItems().get(i).setVisitCount(propertiesBean.getVisitCount());
                        // The change is notified on the inner adapter at its own position, with
                        // the view id as the payload.
                        adapter.notifyItemChanged(i, R.id.tv_visit_count);
                        break;
                    }
                }
            }
        }

    }
}
