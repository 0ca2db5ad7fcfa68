/*
 * Shows a paged list of news items that match a search keyword, with a follow button on each
 * item's media. The keyword is injected by ARouter in createAdapter, and requestTopics sends it
 * with the page number and page size to the presenter. The presenter answers through
 * handleTopicResult or handleError. Each non-empty page starts a second request for per-item
 * properties, and handleNewsPropertiesResult merges the returned counts into the adapter. The page
 * index and page size are inherited from the base fragment and are shared by the request, response
 * and refresh paths.
 */
package com.solmelio.gansu.news.Topic;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.TopicListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.presenter.news.TopicFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicFragmentWrapper;
import com.solmelio.gansu.news.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/topicFragment")
public class TopicFragment extends BaseRecyclerViewFragment implements TopicFragmentWrapper.View {
    /**
     * Created lazily in loadFirstPage or assigned through setPresenter; it stays null until one of
     * them runs.
     */
    private TopicFragmentWrapper.Presenter presenter;
    private TopicListParams listParams;
    /**
     * Holds every page loaded so far; the whole list, not just the new page, is handed to the
     * adapter after each response.
     */
    private List<NewsItemBean> topicItems = new ArrayList<>();

    /**
     * Filled from the "searchKey" argument by the ARouter inject call in createAdapter and sent as
     * the search keyword on every request.
     */
    @Autowired
    String keyword;

    /**
     * The server result comes back through handleAddFollowSubscribe or
     * handleCancelFollowSubscribe, so the adapter's follow state changes only after the request
     * returns.
     */
    private void toggleFollow( String mediaId, boolean isSubscribed) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserManager.getInstance().getUserId());
        if (isSubscribed) {
            presenter.cancelFollowSubscribe(params);
        } else {
            presenter.addFollowSubscribe(params);
        }
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // Sets keyword, which requestTopics reads on every request.
        ARouter.getInstance().inject(this);
        return new NewsListAdapter(getContext());
    }


    @Override
    protected void loadFirstPage() {
        // The presenter is created and started only once, so later calls to loadFirstPage reuse
        // it.
        if (presenter == null) {
            presenter = new TopicFragmentPresenter(context, this);
            presenter.start();
        }
        // loading state
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        listParams = new TopicListParams();
        requestTopics();
        // A tap on the empty or error layout retries with the current page index, because a failed
        // request does not advance it.
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTopics();
            }
        });
        adapter.setItemViewClickListener((parent,view, position) -> {
            if (view.getId() == R.id.follow_btn) {
                if (UserManager.getInstance().isUserIdPresent()) {
                    // The position indexes the adapter's items and is cast to NewsItemBean.
                    MediaBean mediaBean = ((NewsItemBean) adapter.getItems().get(position)).getMediaBean();
                    // A subscribe flag of 1 means the user already follows the media, so the tap
                    // cancels; any other value adds a follow.
                    toggleFollow(mediaBean.getMediaId(), mediaBean.getIsSubScribe()==1);

                    // The tracked flag is the inverse of the current state: with a flag of 0 the
                    // tap adds a follow and true is recorded.
                    StatisticsUtils.trackFollowMedia(mediaBean.getIsSubScribe()!=1, 1,  mediaBean.getMediaId());
                } else {
                    // Without a user id, the tap opens login and sends no follow request.
                    NavigationUtils.startOneKeyLogin();
                }
            }
        });
    }

    @Override
    protected void loadMore() {
        requestTopics();
    }

    /**
     * Sends the current listPageIndex. It advances only after a non-empty page, so a retry or
     * loadMore after an error asks for the same page again.
     */
    private void requestTopics() {
        listParams.setPageNum(listPageIndex);
        listParams.setPageSize(listPageSize);
        listParams.setKeyword(keyword);
        presenter.requestTopicResult(listParams);
    }


    /**
     * 覆写接口方法
     */

    @Override
    public void setPresenter(TopicFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleTopicResult(TopicDetailJsonResponse response) {
        // hide the empty layout
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (response.getContentList() != null && response.getContentList().size() > 0) {
            recyclerView.refreshComplete(listPageSize);
            if (listPageIndex == 1) {
                topicItems.clear();
            }
            topicItems.addAll(response.getContentList());
            // listPageIndex is read before the increment below, so 1 means this response is the first
            // page.
            if (listPageIndex == 1) {
                adapter.updateItems(true, topicItems);
            } else {
                adapter.updateItems(false, topicItems);
            }
            // A page shorter than listPageSize ends the list, e.g. 7 items with a page size of 10.
            if (response.getContentList().size() < listPageSize) {
                recyclerView.setNoMore(true);
            }
            listPageIndex++;
            // The ids come from this response's page only, so counts are requested just for the
            // newly added items.
            String ids = NewsListUtils.getIdsString(response.getContentList());
            if (!TextUtils.isEmpty(ids)) {
                NewsPropertiesParams paramsr = new NewsPropertiesParams();
                paramsr.setContentIds(ids);
                presenter.requestNewsPropertiesResult(paramsr);
            }

        } else {
            // An empty response after items are shown stops further loading; otherwise error type 9
            // is set.
            if (adapter.getItemCount() > 0) {
                recyclerView.setNoMore(true);
            } else {
                // no data state
                emptyLayout.setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    @Override
    public void handleError(boolean showErrorView, String errorCode, int httpErrCode, String httpErrMsg) {
        // The refresh or load indicator is stopped on failure; items already shown stay visible,
        // and the error view appears only when the list is empty.
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            // network error state
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
        List<NewsPropertiesBean> list = result.getList();
        // A null or empty properties list leaves the adapter unchanged.
        if (list != null && !list.isEmpty()) {
            NewsListUtils.updateNewsCounts(result, adapter);
        }
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes handleTopicResult clear topicItems and replace the adapter
        // contents; clearing no-more lets paging resume.
        listPageIndex = 1;
        recyclerView.setNoMore(false);
        requestTopics();
    }

    @Override
    public void itemClick(int dataType, Object itemData) {
        NavigationUtils.openNewsItemDefault((NewsItemBean) itemData);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null when loadFirstPage never ran.
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back-press handling to the caller.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes invisible, the playing video stops unless the floating window
        // is showing.
        if (!getUserVisibleHint()) {
            if (!FloatWindowUtils.isShowing()) {
                PdmiVideoManager.stopCurrent();
            }
        }
    }
}
