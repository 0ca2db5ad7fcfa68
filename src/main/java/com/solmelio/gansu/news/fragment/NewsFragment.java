/*
 * Shows one news channel as a pull-to-refresh, paged list with a header holding a carousel, a
 * strip of child channels, a hot-headline list and a pinned flash item. Loading runs as a chain of
 * presenter callbacks: an optional version request, then banner, then style cards, then one list
 * page, then the properties request. handleError moves the chain on to the next step when banner,
 * style card, properties or version requests fail. A page waits in pendingItems until properties
 * arrive (or fail), and only then goes into the adapter and advances listPageIndex. After each
 * commit the adapter indexes of style cards are recorded by card type; the scroll listener and the
 * follow-event handler read those indexes. EventBus handlers and item-view clicks update follow,
 * appointment and vote state in place.
 */
package com.solmelio.gansu.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.ApiConstants;
import com.solmelio.gansu.common.util.ClickUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.HomeNewsTopAdapter;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.adapter.VoteOptionAdapter;
import com.solmelio.gansu.core.base.BaseRecyclerViewFragment;
import com.solmelio.gansu.core.holder.BaseItemHolder;
import com.solmelio.gansu.core.holder.CommonViewHolder;
import com.solmelio.gansu.core.holder.VoteHolder;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListExtractor;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.BannerImageLoader2;
import com.solmelio.gansu.core.utils.LogoutButtonStyler;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.logic.main.NewsVersionLogic;
import com.solmelio.gansu.dao.logic.news.GetChannelAllContentsLogic;
import com.solmelio.gansu.dao.logic.news.RequestBannerResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsStyleCardLogic;
import com.solmelio.gansu.dao.logic.news.RequestStyleCardContentsLogic;
import com.solmelio.gansu.dao.model.events.LiveAdvanceEvent;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.PatternChangeEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsBySiteCodeParams;
import com.solmelio.gansu.dao.model.params.news.Hot24Params;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteIdsParams;
import com.solmelio.gansu.dao.model.params.news.NewsVoteParams;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.ChannelBean;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.Hot24ListBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;
import com.solmelio.gansu.dao.model.response.news.VoteItemBean;
import com.solmelio.gansu.dao.model.response.practice.InstituteBean;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.model.response.topic.NewsTopicBean;
import com.solmelio.gansu.dao.presenter.main.HomeNewsFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.news.HomeNewsFragmentWrapper;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;
import com.solmelio.gansu.news.BuildConfig;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.adapter.ChannelAdapter;
import com.solmelio.gansu.news.holder.CivilizationBannerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the list adapter's request listener for vote details and
 * finance cards. It also receives banner clicks and clicks on child views inside rows.
 */
@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends BaseRecyclerViewFragment implements HomeNewsFragmentWrapper.View, NewsListAdapter.RequestListener2, OnBannerListener, BaseItemAdapter.ItemViewClickListener {
    /**
     * Bundle key shared by newInstance, which stores the child channel list, and loadFirstPage,
     * which reads it back.
     */
    private static final String childChannelArgKey = "arg_child_channel";
    /**
     * Set together with voteItems and votePosition when a vote is submitted in itemViewClick.
     * handleVoteResult reads them back to re-request the vote detail for that row.
     */
    private String voteId;
    /**
     * Holds the page currently being loaded. handleNewsList fills it and
     * handleNewsPropertiesResult copies counts into it. Either that method or finishLoad then
     * moves it into the adapter and clears it.
     */
    private List<NewsItemBean> pendingItems;
    /**
     * Adapter indexes of style card rows, one list per card type; type 5 is split by show type.
     * classifyStyleCards rebuilds them after each committed page, and setHolderScrollOffset and
     * MediaFollowHandle read them.
     */
    private List<Integer> type4Positions, type3Positions, type2Positions, type5Positions, type5ShowPositions, type6Positions;
    /**
     * Read from the arguments. When it is non-null, loadNewsList pages the contents of this single
     * card instead of the channel's list.
     */
    public StyleCardBean styleCardBean;
    private SubscribeRecommendListResult subscribeRecommendList;
    /**
     * Replaced in handleBannerResult. An empty image list makes updateBanner and handleError hide
     * the carousel.
     */
    private List<String> bannerImages = new ArrayList<>(), bannerTitles = new ArrayList<>();
    /**
     * The header is created once, by whichever of initBannerView or showFlashView runs first. The
     * carousel, child channel strip, hot list and flash list all live inside it.
     */
    private CivilizationBannerView headerHolder;
    private View headerView;
    private RecyclerView headerRecyclerView;
    private HomeNewsTopAdapter headerAdapter;
    /**
     * Both come from the latest list response. finishLoad and handleNewsPropertiesResult compare
     * the adapter size with totalCount to stop load-more. A non-zero totalPages overrides that
     * comparison in handleNewsPropertiesResult.
     */
    private int totalCount, totalPages;
    /**
     * Stays as a default instance until a version response arrives. Its c value goes to banner
     * params, its l value to list params and its s value to style card params.
     */
    private NewsVersionResponse versionResponse = new NewsVersionResponse();

    Banner banner;
    /**
     * Created in loadFirstPage and used for appointment ids and the cached news content of the
     * channel. Any callback that touches it assumes loadFirstPage has already run.
     */
    LocalCacheRepository newsCache;
    /**
     * Taken from the first list response while it is still 0, and then sent with every later
     * content list request. onRefresh does not reset it.
     */
    private long lastVersionTime;
    /**
     * Created lazily by getPresenter or injected through setPresenter.
     */
    private HomeNewsFragmentPresenter presenter;
    /**
     * The last banner response. OnBannerClick maps a carousel position into its list. The
     * empty-state checks treat a non-empty list here as content, so the empty layout stays hidden.
     */
    private NewsContentResult bannerResult;
    /**
     * The style card response. filterStyleCards uses it to replace card content lists by matching
     * item ids.
     */
    private NewsContentResult styleCardResult;
    /**
     * One params object reused for every page of a non-virtual channel. Only its page fields and
     * pull-refresh flag change between calls.
     */
    private NewsContentListParams contentListParams;
    private List<ChannelBean> childChannels;
    protected ChannelBean channel;
    /**
     * Stays -1 only when there are no arguments, because getInt falls back to 0 for a missing key.
     * A value of 106 sends clicks to the audio detail screen.
     */
    protected int channelType = -1;
    private RecyclerView childChannelList;
    /**
     * The first page's card with card type 1 and isTop 1. It is taken out of the list and shown on
     * its own in the header's flash list.
     */
    private NewsItemBean topFlashItem;
    /**
     * Only requested and read inside the FALSE_VALUE build-flag branches. It decides whether the
     * header's second line shows.
     */
    private List<InstituteBean> instituteList;
    private int votePosition = -1;
    /**
     * Replaced on every first-page response that has a hot header list. It feeds headerAdapter.
     */
    private List<NewsItemBean> hotHeaderItems = new ArrayList<>();
    private List<VoteItemBean> voteItems;

    /**
     * The framework recreates fragments through this no-argument constructor, so all state comes
     * from the arguments bundle in loadFirstPage. The lists are created here so scroll and event
     * callbacks never see null lists.
     */
    public NewsFragment() {
        pendingItems = new ArrayList<>();

        type4Positions = new ArrayList<>();
        type2Positions = new ArrayList<>();
        type3Positions = new ArrayList<>();
        type5Positions = new ArrayList<>();
        type5ShowPositions = new ArrayList<>();
        type6Positions = new ArrayList<>();

    }

    /**
     * Adds the divider and a scroll listener that passes each vertical scroll delta to the style
     * card holders at the recorded positions. loadFirstPage calls it once; another call would add
     * a second decoration and a second listener.
     */
    private void setupRecyclerView() {
        itemDecoration = DividerUtils.getDivider();
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each position list is paired with the holder key that NewsListAdapter files
                // those holders under. Card type 5 uses two keys, split by show type in
                // classifyStyleCards.
                setHolderScrollOffset(dy, 202, type2Positions);
                setHolderScrollOffset(dy, 203, type3Positions);
                setHolderScrollOffset(dy, 204, type4Positions);
                setHolderScrollOffset(dy, 2051, type5Positions);
                setHolderScrollOffset(dy, 2052, type5ShowPositions);
                setHolderScrollOffset(dy, 206, type6Positions);
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Reconciles live rows in pendingItems with the appointment cache. A row stays appointed only
     * when the cache holds its id and its state is 1; any other row is removed from the cache and
     * marked not appointed. For example, a cached id whose live state is 2 loses its cache entry.
     * Only pendingItems is scanned, not rows already in the adapter.
     */
    private void refreshAppointmentState() {
        for (int i = 0; i < pendingItems.size(); i++) {
            NewsLiveBean liveBean = pendingItems.get(i).getLiveBean();
            if (liveBean != null) {
                if (newsCache.isAppointed(liveBean.getId()) && liveBean.getState() == 1) {
                    liveBean.setIsAppointment(1);
                } else {
                    newsCache.removeAppointment(liveBean.getId());
                    liveBean.setIsAppointment(0);
                }
            }
        }
    }

    /**
     * isCancel true cancels the follow and false adds it. The results come back in
     * handleCancelFollowSubscribe or handleAddFollowSubscribe. This method uses the presenter
     * field directly, so an earlier getPresenter call must already have created it.
     */
    private void toggleFollow(String mediaId, boolean isCancel) {
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(mediaId);
        followMediaParams.setUserId(UserManager.getInstance().getUserId());
        if (isCancel) {
            presenter.cancelFollowSubscribe(followMediaParams);
        } else {
            presenter.addFollowSubscribe(followMediaParams);
        }
    }

    /**
     * First step of the load chain; a null channel stops the whole chain here. A non-virtual
     * channel requests its carousel, and handleBannerResult or the banner error path then
     * continues with loadStyleCards.
     */
    private void loadBannerData() {
        if (channel == null) {
            return;
        }
        if (channel.isVirtual() == false) {
            CarouseListParams params = new CarouseListParams();
            // Channels with source type "other" are addressed by the external channel and site
            // codes. All others use their own carousel json path and id.
            if (TextUtils.equals(channel.getSourceType(), "other")) {
                params.setChannelCode(channel.getOtherChannel());
                params.setSiteCode(channel.getOtherSite());
            } else {
                params.setCarouselJsonPath(channel.getCarouselJsonPath());
                params.setChannelId(channel.getId());
            }
            params.setVersion(versionResponse.getC());
            // clickRetry is true only after onRefresh, which marks this request as a pull refresh.
            params.setPullRefresh(clickRetry);
            getPresenter().requestBannerResult(params);
        } else {
            // 如果是虚拟栏目，直接请求动态卡片
            loadStyleCards();
        }

    }


    /**
     * Final request step before a page is handled. It picks one of four requests: a single card's
     * contents when styleCardBean is set, the external site list for "other" sources, all contents
     * by alias for virtual channels, or the channel's own content list. All four use the current
     * listPageIndex and listPageSize. Every branch except the first reads channel, so channel must
     * be set.
     */
    private void loadNewsList() {
        if (styleCardBean != null) {
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setChannelId(styleCardBean.getChannelId());
            params.setStyleCardId(styleCardBean.getId());
            params.setPageNum(listPageIndex);
            params.setPageSize(listPageSize);
            params.setJsonPath(styleCardBean.getJsonPath());
            getPresenter().requestStyleCardContents(params);
        } else {
            if (TextUtils.equals(channel.getSourceType(), "other")) {
                GetNewsBySiteCodeParams newSiteParams = new GetNewsBySiteCodeParams();
                newSiteParams.setChannelCode(channel.getOtherChannel());
                newSiteParams.setSiteCode(channel.getOtherSite());
                newSiteParams.setPageNum(listPageIndex);
                newSiteParams.setPageSize(listPageSize);
                // Sticky news is requested only when the TRUE_VALUE build flag is set and this
                // channel's index is 0.
                boolean isSticyFlag = false;
                if (BuildConfig.TRUE_VALUE) {
                    if (channel.getIndex() == 0) {
                        isSticyFlag = true;
                    }
                }
                // 置顶加载
                newSiteParams.setRequestStickyNews(isSticyFlag);
                getPresenter().requestNewsBySiteCode(newSiteParams);
            } else {
                if (channel.isVirtual()) {
                    GetChannelAllContentsParams contentsParams = new GetChannelAllContentsParams();
                    contentsParams.setChannelCode(channel.getAlias());
                    contentsParams.setPageNum(listPageIndex);
                    contentsParams.setPageSize(listPageSize);
                    contentsParams.setVersion(versionResponse.getL());
                    getPresenter().requestChannelAllContents(contentsParams);
                } else {
                    // Created on the first call and then reused for every later page.
                    if (contentListParams == null) {
                        contentListParams = new NewsContentListParams();
                    }

                    contentListParams.setChannelId(channel.getId());
                    contentListParams.setPageNum(listPageIndex);
                    contentListParams.setPageSize(listPageSize);
                    contentListParams.setJsonPath(channel.getJsonPath());
                    // Sends the version time kept from the first response with each page of this
                    // channel.
                    contentListParams.setCurrentTimeMillis(lastVersionTime);
                    contentListParams.setVersion(versionResponse.getL());
                    contentListParams.setPullRefresh(clickRetry);

                    boolean isSticyFlag = false;
                    if (BuildConfig.TRUE_VALUE) {
                        if (channel.getIndex() == 0) {
                            isSticyFlag = true;
                        }
                    }
                    // 置顶加载
                    contentListParams.setRequestStickyNews(isSticyFlag);
                    getPresenter().requestNewsListResult(contentListParams);
                    // Reset right after the request so later load-more pages are not marked as
                    // pull refreshes. The other request branches leave clickRetry untouched.
                    clickRetry = false;
                }
            }
        }
    }

    /**
     * Middle step of the chain. For "other" sources it calls loadNewsList directly, because no
     * style card request is made. Otherwise the response reaches handleStyleCardResult, and a
     * failure reaches handleError; both continue with loadNewsList.
     */
    private void loadStyleCards() {
        NewsStyleCardParams params = new NewsStyleCardParams();
        if (TextUtils.equals(channel.getSourceType(), "other")) {
            loadNewsList();
        } else {
            params.setStyleCardJsonPath(channel.getStyleCardJsonPath());
            params.setChannelId(channel.getId());
            params.setVersion(versionResponse.getS());
            params.setPullRefresh(clickRetry);
            getPresenter().requestStyleCardResult(params);
        }

        // Runs only under the FALSE_VALUE build flag and only for the channel whose alias matches
        // nacpcText. The response goes to handleInstituteList.
        if (BuildConfig.FALSE_VALUE) {
            if (channel != null && TextUtils.equals(channel.getAlias(), AppConstants.nacpcText)) {
                getPresenter().requestMyInstituteList(new MyPermissionParams());
            }
        }
    }

    /**
     * Creates the presenter on first use. All request paths except toggleFollow and the
     * appointment clicks go through here.
     */
    private HomeNewsFragmentPresenter getPresenter() {
        if (presenter == null) {
            presenter = new HomeNewsFragmentPresenter(context, this);
        }
        return presenter;
    }

    /**
     * Sets the follow flag on every adapter row whose media matches mediaId and refreshes each of
     * those rows. It also rewrites the cached content of this channel so the next cache read
     * agrees. Covers of topic rows with cover style 1 are checked too, and the row holding a
     * matching cover is refreshed.
     */
    private void updateSubscribeState(String mediaId, boolean isFollowd) {
        if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                NewsItemBean bean = (NewsItemBean) adapter.getItems().get(i);
                if (bean.isSubscribe()) {
                    MediaBean mediaBean = bean.getMediaBean();
                    if (mediaBean != null && TextUtils.equals(mediaId, mediaBean.getMediaId())) {
                        mediaBean.setIsSubScribe(isFollowd ? 1 : 0);
                        adapter.notifyItemChanged(i);
                        // 这里我们还要更新一下新闻列表返回的缓存数据
                        if (newsCache != null) {
                            // 更新文章列表
                            NewsContentResult contentResult = newsCache.getNewsContent(channel.getId());
                            if (contentResult != null) {
                                List<NewsItemBean> itemBeans = contentResult.getList();
                                if (itemBeans != null && itemBeans.size() > 0) {
                                    for (NewsItemBean item : itemBeans) {
                                        if (item.isSubscribe()) {
                                            MediaBean cachedMediaBean = item.getMediaBean();
                                            if (cachedMediaBean != null && TextUtils.equals(cachedMediaBean.getMediaId(), mediaId)) {
                                                cachedMediaBean.setIsSubScribe(isFollowd ? 1 : 0);
                                            }
                                        }
                                    }
                                    newsCache.saveNewsContent(channel.getId(), contentResult);
                                }
                            }
                        }
                    }
                }
                // 更新专题布局的关注状态
                NewsTopicBean topicBean = bean.getTopicBean();
                if (topicBean != null && topicBean.getCoverStyle() == 1) {
                    List<NewsItemBean> coverList = topicBean.getCoverList();
                    if (coverList != null && coverList.size() > 0) {
                        for (int j = 0; j < coverList.size(); j++) {
                            if (coverList.get(j).isSubscribe()) {
                                MediaBean topicMediaBean = coverList.get(j).getMediaBean();
                                if (topicMediaBean != null && TextUtils.equals(mediaId, topicMediaBean.getMediaId())) {
                                    topicMediaBean.setIsSubScribe(isFollowd ? 1 : 0);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles one page from either the channel list or the style card contents. It filters the
     * page, strips the first-page flash card and removes items already shown on the previous page.
     * What remains is staged in pendingItems before requestNewsProperties is called. An empty
     * response instead finishes the page at once and turns off load-more.
     */
    private void handleNewsList(NewsContentResult newsContentResult) {
        totalPages = newsContentResult.getPages();
        totalCount = newsContentResult.getTotal();

        // Stored only while it is still 0, so later responses never change the time sent with
        // content list requests.
        if (lastVersionTime == 0) {
            lastVersionTime = newsContentResult.getVersion();
        }

        // Must run before filtering. It reads the hot header list and filters the result's list
        // and vote items in place.
        processHotHeader(newsContentResult);

        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            List<NewsItemBean> validItems = filterStyleCards(newsContentResult);

            Iterator<NewsItemBean> iterator = validItems.iterator();
            while (iterator.hasNext()) {
                NewsItemBean each = iterator.next();
                // The loop breaks after one removal, so at most one topic with cover style 3 is
                // dropped per page.
                if (each.isTopic() && each.getTopicBean().getCoverStyle() == 3) {
                    iterator.remove();
                    break;
                }
            }

            // Only page 1 can supply the flash item. The item is removed from the list so it
            // appears only in the header.
            if (listPageIndex == 1) {
                iterator = validItems.iterator();
                while (iterator.hasNext()) {
                    NewsItemBean each = iterator.next();
                    if (each.getContentType() == 20) {
                        StyleCardBean styleCard = each.getStyleCardBean();
                        if (styleCard != null && styleCard.getCardType() == 1 && styleCard.getIsTop() == 1) {
                            topFlashItem = each;
                            iterator.remove();
                            break;
                        }
                    }
                }
                if (topFlashItem != null) {
                    showFlashView();
                }
            }

            pendingItems.clear();
            // Writes the filtered list back so requestNewsProperties builds ids only from items
            // that will be shown.
            newsContentResult.setList(validItems);
            if (listPageIndex != 1) {
                // 过滤与上一页已显示数据重复的条目
                int start = adapter.getItemCount() >= listPageSize ? adapter.getItemCount() - listPageSize : 0;
                List<NewsItemBean> realDisplayItemBeans = adapter.getItems().subList(start, adapter.getItemCount());

                for (NewsItemBean each : validItems) {
                    if (!realDisplayItemBeans.contains(each)) {
                        pendingItems.add(each);
                    } else {
                        Log.d(simpleName, "handleNewsList:this is a duplicate news:" + each.getTitle());
                    }
                }
            } else {
                // Page 1 replaces the list, so nothing is filtered for duplicates.
                pendingItems.addAll(validItems);
            }

            // 过滤后的数据进行点赞评论浏览次数更新
            refreshAppointmentState();
            requestNewsProperties(newsContentResult);
        } else { // 没有数据
            // Still tries to fill any hot24 cards already in the adapter, even though this page is
            // empty.
            requestHot24Lists();
            recyclerView.refreshComplete(listPageSize);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The first argument is true only for page 1, so an empty first page clears the
            // adapter.
            adapter.updateItems(listPageIndex == 1, newsContentResult.getList());
            recyclerView.setNoMore(true);

            // With no rows at all, the empty layout stays hidden if there is carousel content or a
            // child channel strip. Only when neither exists is the channel-specific empty state
            // shown.
            if (adapter.getItemCount() == 0) {
                if (bannerResult != null && bannerResult.getList() != null && !bannerResult.getList().isEmpty()) {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                } else if (childChannels == null || childChannels.isEmpty()) {
                    initErrorLayout();
                } else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            }
        }
    }

    // 请求点赞评论浏览次数
    private void requestNewsProperties(NewsContentResult newsContentResult) {
        StringBuilder contentBuilder = new StringBuilder();
        StringBuilder channelIdBuilder = new StringBuilder();
        for (NewsItemBean itemBean : newsContentResult.getList()) {
            // 专题瀑布流类型需要处理封面列表
            if (itemBean.isTopicVertical()) {
                List<NewsItemBean> coverList = itemBean.getTopicBean().getCoverList();
                for (NewsItemBean topicNewBean : coverList) {
                    contentBuilder.append(topicNewBean.getId()).append(",");
                }
            } else if (itemBean.isTopicOrLive()) {
                // Topic and live rows are keyed by contentId when it is present and by id
                // otherwise. The matching code in handleNewsPropertiesResult uses the same rule.
                contentBuilder.append(!TextUtils.isEmpty(itemBean.getContentId()) ? itemBean.getContentId() : itemBean.getId()).append(",");
            } else {
                contentBuilder.append(itemBean.getId()).append(",");
            }

            if (!TextUtils.isEmpty(itemBean.getId()) && (itemBean.getContentType() == 22 || itemBean.getContentType() == 23)) {
                channelIdBuilder.append(itemBean.getId()).append(",");
            }
        }
        // Trims the trailing comma left by the loop.
        if (contentBuilder.length() > 0) {
            contentBuilder.setLength(contentBuilder.length() - 1);
        }
        if (channelIdBuilder.length() > 0) {
            channelIdBuilder.setLength(channelIdBuilder.length() - 1);
        }
        // This request is independent of the properties request. Its handler searches adapter
        // rows, not pendingItems.
        if (!TextUtils.isEmpty(channelIdBuilder.toString())) {
            NewsLiveProgramParams newsLiveProgramParams = new NewsLiveProgramParams();
            newsLiveProgramParams.setChannelIds(channelIdBuilder.toString());
            getPresenter().requestLiveProgram(newsLiveProgramParams);
        }
        if (!TextUtils.isEmpty(contentBuilder.toString())) {
            NewsPropertiesParams params = new NewsPropertiesParams();
            params.setContentIds(contentBuilder.toString());
            getPresenter().requestNewsPropertiesResult(params);
        } else {
            finishLoad();
        }
    }

    /**
     * Builds the shared header on the first call only. While it builds, it binds the banner field
     * and the child channel strip; tapping a child channel routes to the news activity with that
     * channel. The institute line is re-evaluated on every call, so handleInstituteList can call
     * this again just to update it.
     */
    private void initBannerView() {
        if (headerView == null) {
            headerHolder = new CivilizationBannerView();
            headerView = headerHolder.createView(context, recyclerView);
            banner = (Banner) headerView.findViewById(R.id.banner);
            childChannelList = (RecyclerView) headerView.findViewById(R.id.rv_child_channel);
            if (childChannels != null && !childChannels.isEmpty()) {
                // Every list style except 2 gets the dark background on the child channel strip.
                if (!(AppThemeInstance.getInstance().getListStyle() == 2)) {
                    childChannelList.setBackgroundColor(context.getResources().getColor(R.color.color_bg_ff_1d1d1e));
                }
                childChannelList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                BaseItemAdapter channelAdapter = new ChannelAdapter(getContext(), childChannels);
                childChannelList.setAdapter(channelAdapter);
                channelAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
                    @Override
                    public void itemClick(int position, Object item) {
                        ARouter.getInstance().build("/main/NewsActivity")
                                .withParcelable("channel", (ChannelBean) item)
                                .navigation();
                    }
                });
                childChannelList.setVisibility(View.VISIBLE);
            } else {
                childChannelList.setVisibility(View.GONE);
            }
        }

        // Compiled in only under the FALSE_VALUE build flag.
        if (BuildConfig.FALSE_VALUE) {
            if (headerHolder != null && channel != null && TextUtils.equals(channel.getAlias(), AppConstants.nacpcText)) {
                if (instituteList != null && instituteList.size() > 0) {
                    headerHolder.setSecondLineVisible(true);
                } else {
                    headerHolder.setSecondLineVisible(false);
                }
            }
        }


    }


    /**
     * Wires the hot headline list inside the header. Without a header it returns, leaving
     * headerRecyclerView null, and processHotHeader checks headerView before touching the list.
     * Clicks go through openNewsItem like regular rows.
     */
    private void initHeaderList() {
        if (headerView == null) {
            return;
        }
        headerRecyclerView = headerView.findViewById(R.id.home_header_list);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        headerAdapter = new HomeNewsTopAdapter(requireActivity());
        headerAdapter.setItemClickListener((position, item) -> openNewsItem(position, (NewsItemBean) item));
        headerRecyclerView.setAdapter(headerAdapter);
    }

    /**
     * Returns a new list of the items worth showing and gives each item a position equal to the
     * current adapter size plus its page offset. With 20 rows shown, the third item of a page gets
     * position 22. The position is set before duplicate and flash removal, so it is used with the
     * id as a holder key, not as an exact row index. Non-card items are always kept.
     */
    private List<NewsItemBean> filterStyleCards(NewsContentResult result) {
        List<NewsItemBean> target = new ArrayList<>();

        for (int i = 0; i < result.getList().size(); i++) {
            NewsItemBean bean = result.getList().get(i);
            bean.setPosition(adapter.getItemCount() + i);
            if (bean.getContentType() == 20) {
                StyleCardBean styleCard = bean.getStyleCardBean();

                if (styleCardResult != null && styleCardResult.getList() != null &&
                        !styleCardResult.getList().isEmpty()) {

                    for (int j = 0; j < styleCardResult.getList().size(); j++) {
                        NewsItemBean item = styleCardResult.getList().get(j);
                        // Card items must have a non-null id for this comparison.
                        if (bean.getId().equals(item.getId())) {
                            int type = styleCard.getCardType();
                            // Only card types 1 to 3 take their content list from the style card
                            // response. Other types keep what came with the list.
                            if (type >= 1 &&
                                    type <= 3) {
                                // 用动态卡片接口返回的内容列表替换当前卡片的内容列表
                                styleCard.setContentList(item.getStyleCardBean().getContentList());
                            }
                            break;
                        }
                    }
                }

                // A card stays only if it has content, has channels, or is card type 9. Type 9
                // cards are filled later by requestHot24Lists.
                if (styleCard.getContentList() != null && !styleCard.getContentList().isEmpty()) {
                    target.add(bean);
                } else if (styleCard.getChannelList() != null && !styleCard.getChannelList().isEmpty()) {
                    target.add(bean);
                } else if (styleCard.getCardType() == 9) {
                    target.add(bean);
                }
            } else {
                target.add(bean);
            }
        }

        return target;
    }

    /**
     * Sets only the channel and child channels. loadFirstPage then reads channel_type as 0 and
     * styleCardBean as null for fragments made here.
     */
    public static Fragment newInstance(ChannelBean channelBean, ArrayList<ChannelBean> childChannels) {
        Fragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putParcelable("channel", channelBean);
        args.putParcelableArrayList(childChannelArgKey, childChannels);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests the detail of the first card type 9 row whose hot24 list is still empty, then
     * returns. handleHot24Response either fills or removes that row and calls this again, so cards
     * load one at a time until none is left empty. Every such row must carry a non-null hot24
     * list.
     */
    private void requestHot24Lists() {
        // hot 24样式
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(i);
            if (newsItemBean.getContentType() == 20 &&
                    newsItemBean.getStyleCardBean().getCardType() == 9
                    && newsItemBean.getHot24ResponseList().size() == 0) {
                Hot24Params params = new Hot24Params();
                params.setCardId(newsItemBean.getStyleCardBean().getId());
                params.setJsonPath(String.format(ApiConstants.STYLE_CARD_DETAIL_URL_FORMAT, params.getCardId()));
                getPresenter().requestHot24List(params);
                return;
            }
        }
    }


    /**
     * The vote option names and the row position travel with the request so handleVoteDetail can
     * refresh that row.
     */
    private void loadVoteDetail(String id, List<VoteItemBean> itemNames, int position) {
        NewsVoteParams params = new NewsVoteParams(id);
        getPresenter().requestVoteDetail(params, itemNames, position);
    }

    /**
     * Passes the scroll delta to each live holder at the given positions. The key is the item
     * position concatenated with its id; position 3 and id "abc" give "3abc". Positions beyond the
     * current item count are skipped. Holders not currently bound come back null and are skipped.
     */
    private void setHolderScrollOffset(int dy, int holderType, List<Integer> positions) {
        if (positions.size() > 0 && adapter.getItemCount() > positions.get(0)) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            for (int i = 0; i < positions.size(); i++) {
                if (newsListAdapter.getItemCount() > positions.get(i)) {
                    NewsItemBean bean = newsListAdapter.getItems().get(positions.get(i));
                    BaseItemHolder holder = newsListAdapter.getHolder2(holderType, bean.getPosition() + bean.getId());
                    if (holder != null) {
                        holder.setScrollHor(dy);
                    }
                }
            }
        }
    }

    /**
     * Needs headerView to exist. It re-reads the banner from the header, hides it when there are
     * no images and otherwise restyles it from the theme before loading the new images and titles.
     */
    private void updateBanner() {
        banner = (Banner) headerView.findViewById(R.id.banner);
        if (bannerImages.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            banner.setBannerStyle(AppThemeInstance.getInstance().getCarouselType());
            banner.setImageLoader(new BannerImageLoader2(false, AppThemeInstance.getInstance().getCarouselType()));

            // Clicks reach OnBannerClick, which indexes into bannerResult.
            banner.setOnBannerListener(this);
            banner.setTitleBg(R.drawable.bg_banner_title);
            LogoutButtonStyler.applyLogoutColor(banner.getBannerNum());
            // getResources needs the fragment to be attached, so the colors and text size are
            // applied only while it is added.
            if (isAdded()) {
                banner.setBannerNumBg(getResources().getColor(R.color.color_f9_141415), getResources().getDrawable(R.drawable.banner_bg), getResources().getColor(R.color.common_title), getResources().getColor(R.color.color_CBCFD3), getResources().getColor(R.color.color_bg_f9_141415), getResources().getColor(R.color.color_bg_ff_1d1d1e));
                banner.changeTextSize(PatternConfig.getTextSizeFor(requireActivity()));
            }
            banner.update(bannerImages, bannerTitles, AppThemeInstance.getInstance().getNormalModeFlag());

        }
    }

    /**
     * Shows topFlashItem in the header's flash list, each time through a new one-item adapter. If
     * no header is attached yet, the header is created when missing and then attached. If
     * headerView already exists but is not yet attached, that first branch only attaches it and
     * leaves its flash list untouched.
     */
    private void showFlashView() {
        if (wrapperAdapter.getHeaderViewsCount() < 1) {
            // 第一次加载的时候需要初始化headerView
            if (headerView == null) {
                headerHolder = new CivilizationBannerView();
                headerView = headerHolder.createView(context, recyclerView);

                RecyclerView flashRecyclerView = (RecyclerView) headerView.findViewById(R.id.flash_reclclerView);
                flashRecyclerView.setVisibility(View.VISIBLE);
                flashRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                BaseItemAdapter<NewsItemBean, CommonViewHolder> flashAdapter = new NewsListAdapter(getActivity());
                flashRecyclerView.setAdapter(flashAdapter);
                flashAdapter.addItemFirst(topFlashItem);
            }

            wrapperAdapter.addHeaderView(headerView);
        } else {
            if (headerHolder == null) {
                headerHolder = new CivilizationBannerView();
            }
            if (headerView == null) {
                headerView = headerHolder.createView(context, recyclerView);
            }
            RecyclerView flashRecyclerView = (RecyclerView) headerView.findViewById(R.id.flash_reclclerView);
            flashRecyclerView.setVisibility(View.VISIBLE);
            flashRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            BaseItemAdapter<NewsItemBean, CommonViewHolder> flashAdapter = new NewsListAdapter(getActivity());
            flashRecyclerView.setAdapter(flashAdapter);
            flashAdapter.addItemFirst(topFlashItem);
        }
    }

    /**
     * On page 1 it replaces the hot headline rows with the response's hot header list and shows
     * the list only when that list is non-empty. The rows reach the screen only if the header
     * already exists. On every page it then filters the list and marks vote rows as loading.
     */
    private void processHotHeader(NewsContentResult newsContentResult) {
        // 第一次加载的时候需要处理热门头条数据
        if (listPageIndex == 1) {
            List<NewsItemBean> hots = newsContentResult.getHotHeaderList();
            if (hots != null) {
                if (hotHeaderItems != null) {
                    hotHeaderItems.clear();
                }
                if (headerRecyclerView == null) {
                    initHeaderList();
                }
                hotHeaderItems.addAll(hots);
                if (headerView != null) {
                    headerRecyclerView.setVisibility(hotHeaderItems.size() > 0 ? View.VISIBLE : View.GONE);
                    if (headerRecyclerView.getVisibility() == View.VISIBLE) {
                        ((LinearLayout.LayoutParams) headerRecyclerView.getLayoutParams()).width = LinearLayout.LayoutParams.MATCH_PARENT;
                    }
                    if (hotHeaderItems.size() > 0) {
                        // The adapter gets the rows before selectLongestTitleBean runs, so the
                        // selection is made over the new rows.
                        headerAdapter.updateItems(true, hotHeaderItems);
                        headerAdapter.selectLongestTitleBean();
                    }
                }
            }

        }

        newsContentResult.filterNewsHomeList();

        // 过滤之后再设置为loading
        newsContentResult.setVoteTypeLoading();
    }

    /**
     * Content types 5 and 15 get an audio bean tied to this channel. The channel alias is copied
     * onto the item before navigation. Channel type 106 opens the audio detail with the whole
     * adapter list and the tapped position; every other type dispatches the single item.
     */
    private void openNewsItem(int position, NewsItemBean item) {
        AudioBean audioBean = new AudioBean();

        if (item.getContentType() == 5 || item.getContentType() == 15) {
            audioBean.setFromType(2);
            audioBean.setChannelId(channel.getId());
        }
        // 设置频道alias
        if (channel != null) {
            item.setChannelCode(channel.getAlias());
        }
        if (channelType == 106) {
            NavigationUtils.openAudioDetail(channel.getId(), channel.getName(), createAdapter().getItems(), position, false);
        } else {
            NavigationUtils.dispatchNewsItem(item, audioBean, true);
        }
    }

    /**
     * Completes a page when no properties request was made or it failed. Page 1 replaces the list
     * and other pages append. listPageIndex advances only when something is shown.
     */
    private void finishLoad() {
        // Ends the refresh or load-more indicator for this page.
        recyclerView.refreshComplete(listPageSize);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Nothing staged and nothing shown: the empty-state decision matches the one in
        // handleNewsList.
        if (pendingItems.size() == 0 && adapter.getItemCount() == 0) {
            if (bannerResult != null && bannerResult.getList() != null && !bannerResult.getList().isEmpty()) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else if (childChannels == null || childChannels.isEmpty()) {
                initErrorLayout();
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        } else {
            refreshAppointmentState(); // 刷新预约状态
            adapter.updateItems(listPageIndex == 1, pendingItems);
            if (listPageIndex == 1) {
                // Posted so playback starts after the new rows are laid out.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        initPlay();
                    }
                });
            }
            pendingItems.clear();
        }

        // Load-more stops once the adapter holds at least the reported total. Items that were
        // filtered out can keep it below the total.
        if (adapter.getItemCount() >= totalCount) {
            recyclerView.setNoMore(true);
        }

        // This second check runs after the first. With no rows, no carousel and no child channels
        // it sets NODATA directly, and that is the type the empty layout ends with.
        if (adapter.getItems().size() == 0) {
            if (bannerResult == null || bannerResult.getList() == null || bannerResult.getList().isEmpty()) {
                if (childChannels == null || childChannels.isEmpty()) {
                    emptyLayout.setErrorType(EmptyLayout.NODATA);
                } else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        } else {
            // Positions are recorded and the page index advances only when some row is shown, so
            // an empty result does not skip a page.
            classifyStyleCards();
            listPageIndex++;
        }
        requestHot24Lists();
    }

    /**
     * Records the adapter index of each card row by card type. Page 1 clears the lists first.
     * Later pages rescan every row, and the contains checks keep earlier indexes from being added
     * twice. For example, a card type 5 row with show type "2" at index 7 goes into
     * type5ShowPositions.
     */
    private void classifyStyleCards() {
        if (listPageIndex == 1) {
            type3Positions.clear();
            type2Positions.clear();
            type4Positions.clear();

            type6Positions.clear();
            type5Positions.clear();
            type5ShowPositions.clear();
        }
        List<NewsItemBean> loadedLits = adapter.getItems();
        for (int i = 0; i < loadedLits.size(); i++) {
            NewsItemBean bean = loadedLits.get(i);
            if (bean.getContentType() == 20) {

                StyleCardBean cardBean = bean.getStyleCardBean();

                int type = cardBean.getCardType();

                if (type == 2) {
                    if (!type2Positions.contains(i)) {
                        type2Positions.add(i);
                    }
                } else if (type == 3) {
                    if (!type3Positions.contains(i)) {
                        type3Positions.add(i);
                    }
                } else if (type == 4) {

                    if (!type4Positions.contains(i)) {
                        type4Positions.add(i);
                    }
                } else if (type == 5) {
                    if (TextUtils.equals(cardBean.getShowType(), "2")) {
                        if (!type5ShowPositions.contains(i)) {
                            type5ShowPositions.add(i);
                        }
                    } else {
                        if (!type5Positions.contains(i)) {
                            type5Positions.add(i);
                        }
                    }
                } else if (type == 6) {
                    if (!type6Positions.contains(i)) {
                        type6Positions.add(i);
                    }
                }

            }
        }
    }


    @Override
    protected BaseItemAdapter createAdapter() {
        // Creates the single NewsListAdapter and makes this fragment its request listener for vote
        // details and finance cards.
        if (adapter == null) {
            adapter = new NewsListAdapter(context);
            ((NewsListAdapter) adapter).setRequestListener(this);
        }

        return adapter;
    }

    /**
     * Wraps the list adapter in LRecyclerViewAdapter, which hosts the header view and the footer.
     * It connects load-more to loadMore and pull-to-refresh to onRefresh.
     */
    @Override
    protected void initRecyclerView() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);//item的点击事件
        adapter.setItemLongClickListener(this);
        adapter.setItemViewClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);

        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error));

        recyclerView.setOnLoadMoreListener(() -> loadMore());

        recyclerView.setOnRefreshListener(() -> onRefresh());

        emptyLayout.setOnLayoutClickListener(this);

        initialized = true;

        // 设置RecyclerView 屏幕外移除时停止播放
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                PdmiVideoPlayer videoView = view.findViewById(R.id.video_view);
                if (videoView != null && !videoView.isIfCurrentIsFullscreen()) {
                    if (PdmiVideoManager.isFullScreenShowing(activity)) {
                        return;
                    }
                    if (videoView.isInPlayingState()) {
                        PdmiVideoManager.stopCurrent();
                    }
                }
            }
        });
    }

    /**
     * Reads the channel, channel type, child channels and optional style card from the arguments.
     * It shows the loading layout, then starts the chain at the banner step. The first load skips
     * the version request, which only onRefresh makes. The adapter casts assume createAdapter
     * built a NewsListAdapter.
     */
    @Override
    protected void loadFirstPage() {
        if (getArguments() != null) {
            channel = getArguments().getParcelable("channel");
            channelType = getArguments().getInt("channel_type");
            childChannels = getArguments().getParcelableArrayList(childChannelArgKey);
            styleCardBean = getArguments().getParcelable("styleCardBean");
        }

        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        // Must exist before any callback that reads or writes appointments or cached content.
        newsCache = new LocalCacheRepository(requireActivity());

        ((NewsListAdapter) adapter).setListMode(channelType);

        if (channel != null) {
            ((NewsListAdapter) adapter).setTopicId(channel.getAlias());
            ((NewsListAdapter) adapter).setCategoryId(channel.getId());
        }

        ((NewsListAdapter) adapter).setShowFooter(true);

        loadBannerData();

        setupRecyclerView();
    }

    /**
     * Later pages go straight to the list step. Banner and style cards are not requested again,
     * and the page comes from listPageIndex as advanced by the last commit.
     */
    @Override
    protected void loadMore() {
        loadNewsList();

    }

    /**
     * Updates follow buttons in two places. The card type 4 holders at the recorded positions are
     * looked up by position-plus-id key. The subscribe rows are updated through NewsListUtils. An
     * isSubscribe of 1 counts as followed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // 循环更新关注状态
        boolean isFollowdState = false;
        if (type4Positions.size() > 0 && adapter.getItemCount() > type4Positions.get(0)) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            for (int i = 0; i < type4Positions.size(); i++) {
                if (newsListAdapter.getItemCount() > type4Positions.get(i)) {
                    NewsItemBean bean = newsListAdapter.getItems().get(type4Positions.get(i));
                    newsListAdapter.getSubRecommendHolder(204, bean.getPosition() + bean.getId()).setStauts(event.getMediaId(), event.getIsSubscribe());
                }
            }
        }

        if (event.getIsSubscribe() == 1) {
            isFollowdState = true;
        }
        NewsListUtils.updateSubscribeState(event.getMediaId(), isFollowdState, adapter);
    }

    /**
     * The position is used as an index into the banner response list.
     */
    @Override
    public void OnBannerClick(int position) {
        NavigationUtils.openNewsItemDefault(bannerResult.getList().get(position));
    }

    /**
     * Only the first row whose own id matches the event id is updated, and the method returns
     * after it. The appointment callbacks below match on the live bean id instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changLiveAdvanceEvent(LiveAdvanceEvent event) {

        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean itemBean = (NewsItemBean) adapter.getItems().get(i);
            if (TextUtils.equals(itemBean.getId(), event.getId())) {
                itemBean.getLiveBean().setIsAppointment(event.getIsAppointment());
                adapter.notifyItemChanged(i);
                return;
            }
        }

    }

    /**
     * Marks the media as followed in the rows and in the cached channel content.
     */
    @Override
    public void handleAddFollowSubscribe(CommonResponse result, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), true);
    }

    /**
     * Continues the chain to the style card step whatever the banner contained. The header is
     * created and attached on the first response only; later responses just refresh the carousel.
     */
    @Override
    public void handleBannerResult(NewsContentResult result) {
        bannerResult = result;

        // The lists are cleared first, so a response with no items leaves them empty and hides the
        // carousel.
        bannerImages.clear();
        bannerTitles.clear();

        if (result.getList() != null && result.getList().size() > 0) {
            bannerImages = NewsListExtractor.getCarouselImgs(result);
            bannerTitles = NewsListExtractor.getNonNullTitleList(result);
        }

        if (wrapperAdapter.getHeaderViewsCount() < 1) {
            // 第一次加载的时候需要初始化headerView
            initBannerView();
            updateBanner();
            wrapperAdapter.addHeaderView(headerView);
        } else {
            updateBanner();
        }
        loadStyleCards();

    }

    /**
     * Clears the appointment on every row whose live bean id matches, and removes that id from the
     * cache.
     */
    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {
        ToastUtils.showShort(getString(R.string.live_cancel_appointment));
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean itemBean = (NewsItemBean) adapter.getItems().get(i);
            if (itemBean.getLiveBean() != null && TextUtils.equals(itemBean.getLiveBean().getId(), result.getId())) {
                itemBean.getLiveBean().setIsAppointment(0);
                newsCache.removeAppointment(result.getId());
                adapter.notifyItemChanged(i);
            }
        }

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse result, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    /**
     * Updates the channel's json path when info arrives and restarts the chain at the banner step
     * either way.
     */
    @Override
    public void handleChannelInfo(ChannelInfoResponse infoBean) {
        if (infoBean != null) {
            channel.setJsonPath(infoBean.getJsonPath());
        }
        loadBannerData();
    }

    /**
     * Marks every row whose live bean id matches as appointed and saves that id in the cache.
     */
    @Override
    public void handleDoAdvance(DoAdvanceResult result) {
        ToastUtils.showShort(getString(R.string.live_appointment_success));
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean itemBean = (NewsItemBean) adapter.getItems().get(i);
            if (itemBean.getLiveBean() != null && TextUtils.equals(itemBean.getLiveBean().getId(), result.getId())) {
                itemBean.getLiveBean().setIsAppointment(1);
                newsCache.saveAppointment(result.getId());
                adapter.notifyItemChanged(i);
            }
        }

    }

    /**
     * Matches the failed task by class name so a failed step moves the chain on. A failed banner
     * goes to style cards, a failed style card request goes to the news list, and failed
     * properties still commit the page through finishLoad. A failed version request starts at the
     * banner step. Failures of any other task are not handled here.
     */
    @Override
    public void handleError(boolean userRelated, String taskName, int code, String message) {
        if (RequestBannerResultLogic.class.getName().equalsIgnoreCase(taskName)) {
            // 此时banner出现异常，继续请求动态卡片请求
            loadStyleCards();
        } else if (RequestNewsStyleCardLogic.class.getName().equalsIgnoreCase(taskName)) {
            // 此时动态卡片出现异常，继续请求新闻请求
            loadNewsList();
        } else if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(taskName)) {
            // With child channels, a failed list still shows the header so the strip can be used,
            // and the empty layout stays hidden.
            if (childChannels != null && !childChannels.isEmpty()) {
                // 当前子栏目列表不为空，需要特殊处理
                initBannerView();
                // initBannerView binds the banner only when it creates the header. Otherwise the
                // banner was bound by an earlier header build or updateBanner.
                if (bannerImages.isEmpty()) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                }
                if (wrapperAdapter.getHeaderViewsCount() < 1) {
                    wrapperAdapter.addHeaderView(headerView);
                }
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                // 正常错误处理
                super.handleError(code, message);
            }
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(taskName)) {
            // 请求失败时也继续完成列表加载
            finishLoad();
        } else if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(taskName) || RequestStyleCardContentsLogic.class.getName().equalsIgnoreCase(taskName)) {
            // Single-card contents and virtual channel contents have no step to continue to, so
            // the base error display is used.
            super.handleError(code, message);
        } else if (NewsVersionLogic.class.getName().equalsIgnoreCase(taskName)) {
            // 获取版本号失败， 继续请求新闻数据
            loadBannerData();
        }
    }

    /**
     * Fills the matching card with its hot24 list, or removes the card when the list is empty,
     * then refreshes the whole list. The call to requestHot24Lists afterwards continues the
     * one-card-at-a-time chain. Removing a row here shifts later rows, so recorded card positions
     * are not rebuilt until the next commit.
     */
    @Override
    public void handleHot24Response(Hot24ListBean responseList, Hot24Params params) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(i);
            if (newsItemBean.getContentType() == 20 && TextUtils.equals(newsItemBean.getId(), params.getCardId())) {
                if (responseList.getList() == null || responseList.getList().size() == 0) {
                    // 移除当前 item
                    adapter.getItems().remove(i);
                } else {
                    newsItemBean.setHot24ResponseList(responseList.getList());
                }
            }
        }
        adapter.notifyDataSetChanged();
        // 设置完响应结果检测是否还有 hot24 样式
        requestHot24Lists();
    }

    @Override
    public void handleInstituteList(MyInstituteResponse myInstituteResponse) {
        // Stores the list, then re-runs initBannerView only to update the header's second line.
        this.instituteList = myInstituteResponse.getList();
        // 更新 header 数据
        initBannerView();
    }

    @Override
    public void handleNewsListResult(NewsContentResult news) {

        // A late response after the fragment is detached is dropped. handleStyleCardContents has
        // no such check.
        if (!isAdded()) {
            return;
        }
        handleNewsList(news);
    }

    /**
     * Copies the live program name onto each row of content type 22 or 23 that has a
     * radio-television bean and whose id matches the program's channel id. The whole list is
     * refreshed once at the end.
     */
    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        List<NewsLiveProgramResponse> responseList = response.getList();
        if (responseList != null && responseList.size() > 0) {
            for (NewsLiveProgramResponse bean : responseList) {

                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (bean != null && TextUtils.equals(bean.getChannelId(), ((NewsItemBean) adapter.getItems().get(i)).getId()) && (((NewsItemBean) adapter.getItems().get(i)).getContentType() == 22 || ((NewsItemBean) adapter.getItems().get(i)).getContentType() == 23) && (((NewsItemBean) adapter.getItems().get(i)).getRadioTelevisionBean() != null)) {
                        ((NewsItemBean) adapter.getItems().get(i)).getRadioTelevisionBean().setLiveProgramName(bean.getLiveProgramName());
                    }
                }

            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Success counterpart of finishLoad. It copies comment, praise and visit counts into
     * pendingItems, commits them and updates the footer state. Unlike finishLoad, it advances
     * listPageIndex even when nothing was committed, and it does not post initPlay.
     */
    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);

        // 点赞评论及浏览次数显示
        List<NewsPropertiesBean> datas = result.getList();
        if (datas != null && !datas.isEmpty()) {
            for (NewsPropertiesBean bean : datas) {
                // Vertical topics receive only the visit count on their matching covers. Other
                // rows take all three counts. A plain row breaks after its first match, while
                // topic and live rows keep scanning.
                for (int i = 0; i < pendingItems.size(); i++) {
                    NewsItemBean itemBean = pendingItems.get(i);
                    if (bean != null) {
                        if (itemBean.isTopicVertical()) {
                            for (NewsItemBean topicItme : itemBean.getTopicBean().getCoverList()) {
                                if (topicItme.getId() != null && topicItme.getId().equalsIgnoreCase(bean.getContentId())) {
                                    topicItme.setVisitCount(bean.getVisitCount());
                                }
                            }
                        } else if (itemBean.isTopicOrLive()) {
                            String id = !TextUtils.isEmpty(itemBean.getContentId()) ? itemBean.getContentId() : itemBean.getId();
                            if (id != null && id.equalsIgnoreCase(bean.getContentId())) {
                                itemBean.setCommentCount(bean.getCommentCount());
                                itemBean.setPraiseCount(bean.getPraiseCount());
                                itemBean.setVisitCount(bean.getVisitCount());
                            }
                        } else {
                            if (itemBean.getId() != null && itemBean.getId().equalsIgnoreCase(bean.getContentId())) {
                                itemBean.setCommentCount(bean.getCommentCount());
                                itemBean.setPraiseCount(bean.getPraiseCount());
                                itemBean.setVisitCount(bean.getVisitCount());
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Same empty-state decision as handleNewsList, used when the staged page was empty and
        // nothing is shown.
        if (pendingItems.size() == 0 && adapter.getItemCount() == 0) {
            if (bannerResult == null || bannerResult.getList() == null || bannerResult.getList().isEmpty()) {
                if (childChannels == null || childChannels.isEmpty()) {
                    initErrorLayout();
                } else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            } else {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            }
        } else {
            adapter.updateItems(listPageIndex == 1, pendingItems);
            pendingItems.clear();
        }

        if (adapter.getItemCount() >= totalCount) {
            recyclerView.setNoMore(true);
        }
        // When the server reports a page count, that count decides the footer state and overrides
        // the count check above. With totalPages 3, listPageIndex 2 still allows loading and 3 ends
        // it.
        if (totalPages != 0) {
            recyclerView.setNoMore(listPageIndex >= totalPages);
        }

        // Positions are rebuilt from the full adapter list so the scroll offsets and follow
        // updates reach the new cards.
        classifyStyleCards();


        requestHot24Lists();
        listPageIndex++;
    }

    /**
     * A null result keeps the previous versions. The chain continues with the banner step in both
     * cases.
     */
    @Override
    public void handleNewsVersionResult(NewsVersionResponse result) {
        if (result != null) {
            versionResponse = result;
        }
        loadBannerData();
    }

    /**
     * Single-card pages go through the same filtering and staging as channel pages.
     */
    @Override
    public void handleStyleCardContents(NewsContentResult news) {
        handleNewsList(news);
    }

    /**
     * Stores the cards for filterStyleCards, then requests the list page.
     */
    @Override
    public void handleStyleCardResult(NewsContentResult result) {
        styleCardResult = result;
        loadNewsList();
    }

    /**
     * The index from requestFinanceStyle is used as an adapter row. That row's card takes the
     * response list as its content list.
     */
    @Override
    public void handleTopicFinanceResult(NewsContentResult topicResult, int fragmentIndex) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(fragmentIndex);
        newsItemBean.getStyleCardBean().setContentList(topicResult.getList());
        adapter.notifyItemChanged(fragmentIndex);
    }

    /**
     * The response is not read here; the row at the passed position is refreshed.
     */
    @Override
    public void handleVoteDetail(VoteDetailListBean response, int voteItemPosition) {
        adapter.notifyItemChanged(voteItemPosition);
    }

    /**
     * Hides the loading layout shown when the vote was submitted. Only a successful vote
     * re-requests the detail, using the id, options and row saved at submit time.
     */
    @Override
    public void handleVoteResult(CommonResponse result) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (result.is_success()) {
            // 投票成功后重新请求投票详情
            loadVoteDetail(this.voteId, this.voteItems, this.votePosition);
        }
    }

    /**
     * Needs a non-null channel. One alias gets its own error layout type and every other channel
     * gets NODATA.
     */
    public void initErrorLayout() {
        if ("huodongzhibo".equals(channel.getAlias())) {
            emptyLayout.setErrorType(12);
        } else {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        }
    }

    @Override
    public void itemClick(int position, Object itemBean) {
        openNewsItem(position, (NewsItemBean) itemBean);
    }

    /**
     * Dispatches on the id of the clicked child view; view ids not listed below do nothing.
     * Follow, appointment and vote actions require a logged-in user, and vote submission also
     * ignores fast repeated clicks.
     */
    @Override
    public void itemViewClick(BaseItemAdapter mAdapter, View view, int position) {
        NewsItemBean itemBean = (NewsItemBean) mAdapter.getItem(position);
        if (view.getId() == R.id.follow_btn) {
            if (UserManager.getInstance().isUserIdPresent()) {
                MediaBean mediaBean = itemBean.getMediaBean();
                String mediaId = mediaBean.getMediaId();
                // The current flag picks the action, and tracking receives the new state. For
                // example, isSubScribe 1 cancels the follow and tracks false.
                toggleFollow(mediaId, mediaBean.getIsSubScribe() == 1);
                StatisticsUtils.trackSubscribe(!(mediaBean.getIsSubScribe() == 1), 1, mediaId);
            } else {
                NavigationUtils.startOneKeyLogin();
            }
        } else if (view.getId() == R.id.tv_live_share) {

            if (itemBean.getLiveBean() != null) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(itemBean.getLiveBean());
                ShareDialogHelper.getInstance().showShare(requireActivity(), shareInfo, false);
            }

        } else if (R.id.tv_live_appointment_state == view.getId()) {
            NewsLiveBean liveBean = itemBean.getLiveBean();
            if (!UserManager.getInstance().isUserIdPresent()) {
                NavigationUtils.startOneKeyLogin();
                return;
            }
            if (liveBean != null) {
                // An isAppointment of 0 requests an appointment and any other value cancels it.
                // The responses update rows in handleDoAdvance or handleCancelAdvance.
                if (liveBean.getIsAppointment() == 0) {
                    DoAdvanceParams doAdvanceParams = new DoAdvanceParams();
                    doAdvanceParams.setLiveId(liveBean.getId());
                    doAdvanceParams.setUserId(UserManager.getInstance().getUserId());
                    presenter.requestDoAdvance(doAdvanceParams);
                } else {
                    DoAdvanceParams params = new DoAdvanceParams();
                    params.setLiveId(liveBean.getId());
                    params.setUserId(UserManager.getInstance().getUserId());
                    presenter.requestCancelAdvance(params);
                }
            }
        } else if (view.getId() == R.id.item_vote_btn) {

            if (ClickUtils.isFastClick()) {
                return;
            }

            // 投票
            if (!NavigationUtils.isLoggedInOrPrompt()) {
                return;
            }

            if (itemBean.getArticleBean() == null) {
                return;
            }

            String pos = itemBean.getArticleBean().getId();

            // 校验单选、多选的选择数量
            VoteOptionAdapter voteOptionAdapter = ((VoteHolder) ((NewsListAdapter) mAdapter).getHolder2(800, pos)).getNewsVoteItemAdapter();

            String selectedItems = voteOptionAdapter.getSelectedValuesText();
            // Single-select votes need a non-empty selection text.
            if (itemBean.getArticleBean().isSingleSelect() && TextUtils.isEmpty(voteOptionAdapter.getSelectedValuesText())) {
                ToastUtils.showShort("请选择一个选项");
                return;
            }

            // Multi-select counts must fall within the min and max. With a min of 2 and a max of
            // 4, one choice shows the minimum toast, five show the limit toast and three are
            // submitted.
            if (itemBean.getArticleBean().isMoreSelect()) {
                if (voteOptionAdapter.getSelectedItems().size() < itemBean.getArticleBean().getMinchecked()) {
                    ToastUtils.showShort(String.format("活动选项至少选择%s个", itemBean.getArticleBean().getMinchecked()));
                    return;
                }
                if (voteOptionAdapter.getSelectedItems().size() > itemBean.getArticleBean().getMaxcheckd()) {
                    ToastUtils.showShort("活动选项已达上限");
                    return;
                }
            }

            // 请求Vote投票结果
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            NewsVoteIdsParams params = new NewsVoteIdsParams();
            params.setVoteId(itemBean.getArticleBean().getId());
            params.setItemIds(selectedItems);
            getPresenter().requestVoteResult(params);

            // Saved after the request is sent; handleVoteResult reads these values to request the
            // detail again.
            voteItems = itemBean.getArticleBean().getItemNames();
            votePosition = position;
            this.voteId = params.getVoteId();
        }
    }

    @Override
    public boolean onBackPressed() {
        //退出全屏
        if (PdmiVideoManager.exitFullscreen(context)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stops the presenter with the view. The current video keeps playing only while the float
     * window is showing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.stop();
        }
        if (!FloatWindowUtils.isFloatWindowShowing()) {
            PdmiVideoManager.stopCurrent();
        }
    }

    /**
     * Resets to page 1, turns load-more back on and marks the next requests as a pull refresh.
     * Channels with a version path fetch versions first. Both the version result and a version
     * failure lead to loadBannerData.
     */
    @Override
    public void onRefresh() {
        recyclerView.scrollToPosition(0);
        listPageIndex = 1;
        recyclerView.setNoMore(false);
        clickRetry = true;

        if (channel == null || TextUtils.isEmpty(channel.getVersionPath())) {
            loadBannerData();
        } else {
            // 请求版本信息
            NewsVersionParams params = new NewsVersionParams();
            params.setJsonPath(channel.getVersionPath());
            getPresenter().requestNewsVersion(params);
        }
    }

    /**
     * Applies the new text size to the carousel and redraws the hot headline list before the base
     * class handles the event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void patternChange(PatternChangeEvent event) {

        if (banner != null && banner.getAdapter() != null) {
            banner.changeTextSize(PatternConfig.getTextSizeFor(requireActivity()));
            banner.getAdapter().notifyDataSetChanged();
        }

        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }

        super.patternChange(event);
    }


    /**
     * Skips when the adapter is empty. Otherwise it reconciles the staged pendingItems against the
     * appointment cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdvanceState(LoginSuccessEvent loginSuccessEvent) {
        if (adapter.getItems().size() == 0) {
            return;
        }
        refreshAppointmentState();
    }

    /**
     * The index goes into the request as P. handleTopicFinanceResult then uses the index it
     * receives as an adapter row.
     */
    @Override
    public void requestFinanceStyle(String styleCardId, int fragmentIndex) {
        TopicInfoParams financeParams = new TopicInfoParams();
        financeParams.setStyleCardId(styleCardId);
        financeParams.setP(fragmentIndex);
        getPresenter().requestTopicFinanceInfo(financeParams);
    }


    @Override
    public void requestVoteDetail(String id, List<VoteItemBean> itemNames, int position) {
        loadVoteDetail(id, itemNames, position);
    }

    /**
     * Stops the current video when the page becomes hidden, unless the float window is showing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint() && FloatWindowUtils.isFloatWindowShowing() == false) {
            PdmiVideoManager.stopCurrent();
        }
    }

    /**
     * Accepts only a HomeNewsFragmentPresenter; any other presenter type fails the cast.
     */
    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = (HomeNewsFragmentPresenter) presenter;
    }


    /**
     * After recreation, loadFirstPage rebuilds the list from the arguments bundle and a fresh
     * request chain.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // 不调用父类，不保存状态
    }
}
