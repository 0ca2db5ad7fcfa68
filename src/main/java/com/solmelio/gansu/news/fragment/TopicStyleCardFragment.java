/*
 * Shows a paged list of news items for one style card, whose id comes from the "styleCardId"
 * argument. The base fragment drives it through initRecyclerView, then loadFirstPage, then the
 * refresh and load-more callbacks; each of these sends a TopicInfoParams request through the
 * presenter. Results come back in handleTopicInfoResult, which updates the adapter, the page
 * counters and the no-more footer. It then indexes where horizontal-video, vertical-video and
 * sub-recommend cards sit, so scroll events can be passed to those rows' holders. Follow taps,
 * video stops on detach, hide and destroy, and the topic id shared with detail screens are handled
 * alongside.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AppContext;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.NewsRecommendHorizontalVideoHolder;
import com.solmelio.gansu.core.holder.NewsRecommendVerticalVideoHolder;
import com.solmelio.gansu.core.holder.NewsSubRecommendHolder;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.presenter.news.TopicStyleCardPresenter;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.wrapper.news.TopicStyleCardWrapper;
import com.solmelio.gansu.news.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/fragment/TopicStyleCardFragment")
public class TopicStyleCardFragment extends BaseRecyclerViewFragment implements BaseItemAdapter.ItemViewClickListener,
        TopicStyleCardWrapper.View {

    /**
     * Created lazily in loadFirstPage unless setPresenter supplied one first; every request and
     * follow call goes through it.
     */
    private TopicStyleCardWrapper.Presenter presenter;
    /**
     * Read from the fragment arguments in initRecyclerView and sent with every page request;
     * itemClick also publishes it as the opened topic id.
     */
    private String styleCardId;
    LocalCacheRepository userDao;

    private NewsContentResult firstPageResult;
    private NewsContentResult lastResult;
    private List<ChannelBean> channelList;

    private NewsContentListParams listParams;
    /**
     * Filled and emptied within one applyTopicResult call, so it holds nothing between responses.
     */
    private List<String> pendingNames = new ArrayList<>();
    private List<String> pendingIds = new ArrayList<>();
    /**
     * Item total reported by the last response; applyTopicResult compares the adapter's item count
     * with it to decide on the no-more footer.
     */
    private int total;
    private List<NewsItemBean> pageItems = new ArrayList<>();
    /**
     * Adapter indexes of style cards (content type 20), grouped by card type; rebuilt by
     * collectCardPositions and read by scrollHor.
     */
    private List<Integer> subRecommendPositions = new ArrayList<>();
    private List<Integer> horizontalVideoPositions = new ArrayList<>();
    private List<Integer> verticalVideoPositions = new ArrayList<>();
    private List<Integer> cardType5Positions = new ArrayList<>();
    private List<Integer> cardType6Positions = new ArrayList<>();
    /**
     * Page count from the last response; zero means the server gave none, and then only the total
     * decides the no-more footer.
     */
    private int pages;


    /**
     * Runs at the end of loadFirstPage, after initRecyclerView has created recyclerView and
     * adapter.
     */
    private void initListeners() {
        itemDecoration = DividerUtils.createDivider();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every vertical scroll delta goes to the horizontal card rows, which scroll their
                // inner content with it.
                scrollHor(dy);
            }
        });
        // Set after initRecyclerView registered this fragment as item-view listener, so this
        // listener handles the follow button in subscribe rows.
        adapter.setItemViewClickListener(new BaseItemAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseItemAdapter adapter, View view, int position) {
                NewsItemBean item = (NewsItemBean) adapter.getItems().get(position);
                if (item != null && item.isSubscribe()) {
                    MediaBean mediaBean = item.getMediaBean();
                    // Only the follow button reacts; taps on other child views of a subscribe row
                    // do nothing here.
                    if (view.getId() == com.solmelio.gansu.news.R.id.follow_btn) {
                        if (UserManager.getInstance().isUserIdPresent()) {
                            // A state of 1 means already followed, so the call cancels the follow;
                            // any other value adds one.
                            followSubscribe(mediaBean.getMediaId(),
                                    mediaBean.getIsSubScribe() == 1 ? true : false);
                            // The first argument is true when the tap is a new follow, the
                            // opposite of the cancel flag passed just above.
                            StatisticsUtils.trackFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                        } else {
                            // Users without a stored id are sent to login and no follow request is
                            // made.
                            NavigationUtils.startOneKeyLogin();
                        }
                    }
                }
            }
        });
    }

    /**
     * The outcome comes back in handleAddFollowSubscribe or handleCancelFollowSubscribe, which
     * update the rows for this media id.
     */
    private void followSubscribe(String mediaId, boolean isCancel) {
        FollowMediaParams followParams = new FollowMediaParams();
        followParams.setMediaId(mediaId);
        followParams.setUserId(new LocalCacheRepository(AppContext.getContext()).getUserInfo().getId());
        if (isCancel) {
            presenter.cancelFollowSubscribe(followParams);
        } else {
            presenter.addFollowSubscribe(followParams);
        }
    }

    /**
     * The page size comes from the base class's listPageSize; the page number is the one being
     * asked for, for example 1 on first load and refresh.
     */
    private void requestTopicInfo(int pageNum) {
        TopicInfoParams params = new TopicInfoParams();
        params.setPageSize(listPageSize);
        params.setStyleCardId(styleCardId);
        params.setPageNum(pageNum);
        presenter.requestTopicInfo(params);
    }

    private void updateSubscribeState(String mediaId, boolean isFollow) {
        if (adapter.getItems() == null || adapter.getItems().isEmpty()) return;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean item = (NewsItemBean) adapter.getItems().get(i);
            if (item.isSubscribe()) {
                MediaBean mediaBean = item.getMediaBean();
                if (mediaId.equals(mediaBean.getMediaId())) {
                    mediaBean.setIsSubScribe(isFollow ? 1 : 0);
                    adapter.notifyItemChanged(i);
                }
            }
            //更新组件内列表关注状态
            NewsTopicBean topicBean = item.getTopicBean();
            if (topicBean != null && topicBean.getCoverStyle() == 1) {
                List<NewsItemBean> coverList = topicBean.getCoverList();
                if (coverList == null || coverList.size() <= 0) continue;
                for (int j = 0; j < coverList.size(); j++) {
                    if (coverList.get(j).isSubscribe()) {
                        MediaBean mediaBean = coverList.get(j).getMediaBean();
                        if (mediaBean == null) continue;
                        if (mediaId.equals(mediaBean.getMediaId())) {
                            mediaBean.setIsSubScribe(isFollow ? 1 : 0);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * The page index is taken from the response, not from the request, and loadMore asks for
     * listPageIndex + 1.
     */
    private void applyTopicResult(NewsContentResult result) {
        // Because the page index is set from the response, a loadMore sent before the previous
        // response arrives asks for the same page again.
        listPageIndex = result.getPageNum();
        pages = result.getPages();
        total = result.getTotal();
        // The footer is told the page size from the response.
        recyclerView.refreshComplete(result.getPageSize());

        // A non-empty list updates the adapter and the footer state, then rebuilds the card index.
        if (result.getList() != null && result.getList().size() > 0) {
            pageItems.clear();
            pageItems.addAll(result.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (pageItems.size() == 0 && adapter.getItemCount() == 0) {
                if (firstPageResult == null
                        || firstPageResult.getList() == null
                        || firstPageResult.getList().isEmpty()) {
                    if (channelList == null || channelList.isEmpty()) {
                        initErrorLayout();
                    } else { //有频道信息
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                } else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            } else {
                // The first argument is true only for page 1, so a first page and later pages are
                // passed to the adapter differently.
                adapter.updateItems(listPageIndex == 1, pageItems);
                pageItems.clear();
            }

            // Once the adapter holds at least the reported total, no more pages are offered.
            if (adapter.getItemCount() >= total) {
                recyclerView.setNoMore(true);
            }
            // When a page count is known it decides the footer instead: with pages = 3, page 3
            // sets no-more and page 2 clears it, even if the total check above has set it.
            if (pages != 0) {
                recyclerView.setNoMore(listPageIndex >= pages);
            }
            // Runs after the adapter update so the indexes match the list now on screen.
            collectCardPositions();
        } else { //无新闻列表
            // An empty or missing list ends paging, and the footer is told the requested page
            // size.
            recyclerView.refreshComplete(listPageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The list passed on may be null or empty.
            adapter.updateItems(listPageIndex == 1 ? true : false, result.getList());
            recyclerView.setNoMore(true);

            // The no-data layout appears only when the adapter is still empty and neither a
            // first-page result nor a channel list is held.
            if (adapter.getItemCount() == 0) {
                if (firstPageResult == null
                        || firstPageResult.getList() == null
                        || firstPageResult.getList().isEmpty()) {
                    if (channelList == null || channelList.isEmpty()) {
                        initErrorLayout();
                    } else { //有频道信息
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }
                } else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            }
        }
    }


    /**
     * A first page clears every index, because a refresh may put different cards at the same
     * positions. Later pages rescan the whole adapter and rely on the contains checks to skip
     * positions already stored. For example, an item at index 0 with content type 20 and card type
     * 2 ends up as [0] in horizontalVideoPositions. Content types other than 20 and card types
     * outside 2 to 6 are not indexed.
     */
    private void collectCardPositions() {
        if (listPageIndex == 1) {
            verticalVideoPositions.clear();
            horizontalVideoPositions.clear();
            subRecommendPositions.clear();
            cardType6Positions.clear();
            cardType5Positions.clear();
        }
        List datas = adapter.getItems();
        for (int i = 0; i < datas.size(); i++) {
            NewsItemBean newsItemBean = ((NewsItemBean) datas.get(i));
            if (newsItemBean.getContentType() == 20) {
                // Every content type 20 item must carry a style card bean, or this read throws.
                StyleCardBean bean = newsItemBean.getStyleCardBean();
                if (bean.getCardType() == 2) {
                    if (!horizontalVideoPositions.contains(i)) {
                        horizontalVideoPositions.add(i);
                    }
                } else if (bean.getCardType() == 3) {
                    if (!verticalVideoPositions.contains(i)) {
                        verticalVideoPositions.add(i);
                    }
                } else if (bean.getCardType() == 4) {
                    if (!subRecommendPositions.contains(i)) {
                        subRecommendPositions.add(i);
                    }
                } else if (bean.getCardType() == 5) {
                    if (!cardType5Positions.contains(i)) {
                        cardType5Positions.add(i);
                    }
                } else if (bean.getCardType() == 6) {
                    if (!cardType6Positions.contains(i)) {
                        cardType6Positions.add(i);
                    }
                }

            }
        }
    }


    /**
     * The argument key must match the one initRecyclerView reads.
     */
    public static TopicStyleCardFragment newInstance(String styleCardId) {
        Bundle args = new Bundle();
        TopicStyleCardFragment fragment = new TopicStyleCardFragment();
        args.putString("styleCardId", styleCardId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // Reuses an existing adapter so repeated calls keep the same list and its items.
        if (adapter == null) {
            adapter = new NewsListAdapter(context);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        // Without arguments styleCardId stays null and is sent that way in requests.
        if (getArguments() != null) {
            styleCardId = getArguments().getString("styleCardId");
        }
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        adapter.setItemLongClickListener(this);
        adapter.setItemViewClickListener(this);
        // The header-and-footer wrapper is what the recycler view displays, with the news adapter
        // inside it.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // 23 is passed as the progress style for both the refresh header and the load-more footer.
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(com.solmelio.gansu.news.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(com.solmelio.gansu.news.R.string.list_footer_loading),
                getString(com.solmelio.gansu.news.R.string.list_footer_end),
                getString(com.solmelio.gansu.news.R.string.list_footer_network_error));
        // Both callbacks come back into this fragment, so paging state is kept only in
        // listPageIndex.
        recyclerView.setOnLoadMoreListener(() -> loadMore());
        recyclerView.setOnRefreshListener(() -> onRefresh());
        emptyLayout.setOnLayoutClickListener(this);
        initialized = true;

        // Detaching a row that holds a playing, non-fullscreen video stops the current video. A
        // fullscreen player is left running because its row can be detached while fullscreen is
        // shown.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                PdmiVideoPlayer jcVideoPlayer = view.findViewById(com.solmelio.gansu.news.R.id.video_view);
                if (jcVideoPlayer != null && !jcVideoPlayer.isIfCurrentIsFullscreen() && !PdmiVideoManager.isFullScreenShowing(activity)) {
                    //列表项移出屏幕时停止非全屏播放的视频
                    if(jcVideoPlayer.isInPlayingState()){
                        PdmiVideoManager.stopCurrent();
                    }
                }
            }
        });
    }

    @Override
    protected void loadFirstPage() {
        // Keeps a presenter given through setPresenter; otherwise this fragment builds its own.
        if (presenter == null) {
            presenter = new TopicStyleCardPresenter(context, this);
        }
        // The loading state stays until applyTopicResult sets a layout state or handleError runs.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        userDao = new LocalCacheRepository(AppContext.getContext());
        listPageIndex = 1;
        requestTopicInfo(listPageIndex);
        initListeners();
    }

    @Override
    protected void loadMore() {
        requestTopicInfo(listPageIndex + 1);
    }

    /**
     * Both follow results update the adapter's rows for that media id through the shared list
     * utility, passing the new state as true or false.
     */
    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), false, adapter);
    }

    @Override
    public void handleError(boolean isReport, String codeFlag, int errorCode, String msg) {
        // Only errors tagged with this presenter's class name reach the base error handling; a
        // null or different tag is ignored.
        if (TopicStyleCardPresenter.class.getName().equalsIgnoreCase(codeFlag)) {
            super.handleError(errorCode,msg);
        }
    }

    @Override
    public void handleTopicInfoResult(NewsContentResult newsContentResult) {
        applyTopicResult(newsContentResult);
    }

    public void initErrorLayout() {
        emptyLayout.setErrorType(EmptyLayout.NODATA);
    }

    @Override
    public void itemClick(int position, Object object) {
        // Content types 5 and 15 are opened with audio source type 3; all others use a default
        // AudioBean.
        NewsItemBean item = (NewsItemBean) object;
        AudioBean audio = new AudioBean();
        if (item.getContentType() == 5 || item.getContentType() == 15) {
            audio.setFromType(3);
        }
        // Stored in a shared static field before opening the item; VoteDetailFragment reads it as
        // the parent id in its page statistics.
        AppConstants.openedTopicId = styleCardId;
        NavigationUtils.openNewsItemWithAudio(item, audio);
    }

    @Override
    public void itemViewClick(BaseItemAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when a fullscreen video was exited; otherwise it falls through to
        // the host.
        if (PdmiVideoManager.exitFullscreen(context)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped when the view goes, so late results do not reach a destroyed
        // view.
        if (presenter != null) {
            presenter.stop();
        }
        // Playback continues only while the floating window is showing.
        if (!FloatWindowUtils.isShowing()) {
            PdmiVideoManager.stopCurrent();
        }
    }

    @Override
    public void onRefresh() {
        listPageIndex = 1;
        // Clearing no-more first lets load-more work again after a refresh; the page index is set
        // again when the response arrives.
        recyclerView.setNoMore(false);
        requestTopicInfo(listPageIndex);
    }

    public void scrollHor(int dy) {
        // Each group is skipped when its first stored index is beyond the current item count, and
        // each index is checked again, because indexes can outlive a shrinking list until the next
        // page-1 rescan.
        if (horizontalVideoPositions.size() > 0 && adapter.getItemCount() > horizontalVideoPositions.get(0)) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            for (int i = 0; i < horizontalVideoPositions.size(); i++) {
                if (newsListAdapter.getItemCount() > horizontalVideoPositions.get(i)) {
                    NewsItemBean newsItemBean = newsListAdapter.getItems().get(horizontalVideoPositions.get(i));
                    // Holders are looked up in the adapter by view type 202, 203 or 204 and a key
                    // built from the item's position and id; rows whose holder is not found get no
                    // scroll.
                    NewsRecommendHorizontalVideoHolder holder = (NewsRecommendHorizontalVideoHolder) newsListAdapter.getHolder2(202, newsItemBean.getPosition() + newsItemBean.getId());
                    if (holder != null) {
                        holder.setScrollHor(dy);
                    }
                }
            }
        }
        if (verticalVideoPositions.size() > 0 && adapter.getItemCount() > verticalVideoPositions.get(0)) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            for (int i = 0; i < verticalVideoPositions.size(); i++) {
                if (newsListAdapter.getItemCount() > verticalVideoPositions.get(i)) {
                    NewsItemBean newsItemBean = newsListAdapter.getItems().get(verticalVideoPositions.get(i));
                    NewsRecommendVerticalVideoHolder holder = (NewsRecommendVerticalVideoHolder) newsListAdapter.getHolder2(203, newsItemBean.getPosition() + newsItemBean.getId());
                    if (holder != null) {
                        holder.setScrollHor(dy);
                    }
                }

            }
        }
        if (subRecommendPositions.size() > 0 && adapter.getItemCount() > subRecommendPositions.get(0)) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            for (int i = 0; i < subRecommendPositions.size(); i++) {
                if (newsListAdapter.getItemCount() > subRecommendPositions.get(i)) {
                    NewsItemBean newsItemBean = newsListAdapter.getItems().get(subRecommendPositions.get(i));
                    NewsSubRecommendHolder holder = (NewsSubRecommendHolder) newsListAdapter.getHolder2(204, newsItemBean.getPosition() + newsItemBean.getId());
                    if (holder != null) {
                        holder.setScrollHor(dy);
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any video stops as soon as the fragment is no longer the visible page.
        if (!getUserVisibleHint()) {
            PdmiVideoManager.stopCurrent();
        }
    }

    @Override
    public void setPresenter(TopicStyleCardWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

}
