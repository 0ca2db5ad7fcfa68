/*
 * Shows one topic as a pull-to-refresh, paged news list with a header holding the topic logo, a
 * collapsible description and a carousel. initView reads the routed TopicDetailResult or
 * TopicDetailJsonResponse and builds the header. It then either renders the preloaded first page
 * or asks TopicListDetailPresenter for page 1, and refresh and load-more also go through
 * requestTopicDetail. The presenter answers through the handle callbacks: page responses reach
 * showContentList, which then requests live program names and counters for the shown ids, while
 * follow and appointment responses patch matching adapter items. Appointment flags are reconciled
 * against a LocalCacheRepository, and EventBus events update rows while the view exists.
 */
package com.solmelio.gansu.news.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AspectRatioHelper;
import com.solmelio.gansu.common.util.DensityUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.util.pattern.PatternConfig;
import com.solmelio.gansu.common.widget.DrawableSpan;
import com.solmelio.gansu.core.adapter.NewsListAdapter;
import com.solmelio.gansu.core.base.LazyFragment;
import com.solmelio.gansu.core.utils.BannerImageLoader2;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.LogoutButtonStyler;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.NewsListExtractor;
import com.solmelio.gansu.core.utils.NewsListUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.EndTextView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.model.events.LoginSuccessEvent;
import com.solmelio.gansu.dao.model.events.NotifyItemChangedEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.topic.TopicArticleParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.live.NewsLiveBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesBean;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.model.response.subscribe.AudioBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailJsonResponse;
import com.solmelio.gansu.dao.model.response.topic.TopicDetailResult;
import com.solmelio.gansu.dao.presenter.news.TopicListDetailPresenter;
import com.solmelio.gansu.dao.wrapper.news.TopicListDetailWrapper;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 专题直播详情
 */
@Route(path = "/news/TopicDetailWithoutChannelFragment")
public class TopicDetailWithoutChannelFragment extends LazyFragment implements TopicListDetailWrapper.View, OnBannerListener {
    @BindView(R2.id.recyclerview)
    LRecyclerView recyclerView;

    /**
     * Filled by ARouter injection in initView, and replaced later by each topic detail response.
     */
    @Autowired
    TopicDetailResult topicDetail;
    /**
     * When present, initView shows its content list as page 1 without sending a request.
     */
    @Autowired
    TopicDetailJsonResponse topicDetailJsonResponse;
    private TopicListDetailPresenter presenter;
    private NewsListAdapter contentAdapter;
    protected LRecyclerViewAdapter wrapperAdapter;
    /**
     * Carousel items for the header banner, recreated from each topic detail. It must be set
     * before initHeaderView runs, because that method reads its list.
     */
    private NewsContentResult bannerContent;
    Banner banner;
    private List<String> bannerImageUrls = new ArrayList<>();
    private List<String> bannerTitles = new ArrayList<>();
    protected DividerDecoration itemDecoration;
    private View headerView;
    /**
     * Local record of appointed live ids, created in initView before the first showContentList,
     * which reads it.
     */
    private LocalCacheRepository appointmentStore;

    /**
     * Taken from the topic detail in initView, and sent with every page request and item click.
     */
    private String topicId;
    /**
     * 【专题】读取的json地址
     */
    private String detailJsonPath;

    /**
     * 关注 / 取消关注
     */
    private void toggleFollow(String mediaId, boolean isCancel) {
        // isCancel true sends a cancel request and false sends a follow request; the follow
        // response callbacks update the adapter by media id.
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserManager.getInstance().getUserId());
        if (isCancel) {
            presenter.cancelFollowSubscribe(params);
        } else {
            presenter.addFollowSubscribe(params);
        }
    }

    /**
     * Creates the presenter if needed, then sends one page request with the json path, topic id,
     * page number, inherited page size and topic version. isLoadMore is passed on unchanged:
     * onRefresh sends true, while loadNextPage and the first load send false.
     */
    private void requestTopicDetail(boolean isLoadMore, int pageIndex) {
        if (presenter == null) {
            presenter = new TopicListDetailPresenter(getContext(), this);
        }
        TopicArticleParams params = new TopicArticleParams();
        params.setDetailJsonPath(detailJsonPath);
        params.setTopicId(topicId);
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        // Reads topicDetail, so a topic detail must already be set. initView replaces a zero
        // version with the current time.
        params.setVersion(topicDetail.getVersion());
        presenter.requestTopicDetail(isLoadMore, params);
    }

    /**
     * Renders one page, then asks for the data that decorates it. Example: items with ids a (type
     * 22), b (type 1) and one empty id give liveIds a and contentIds a,b, because the empty id is
     * skipped.
     */
    private void showContentList(boolean noMore, List<NewsItemBean> newsItems) {
        recyclerView.refreshComplete(pageSize);
        // Replaces the list when pageIndex is 1 and appends otherwise, so callers must set
        // pageIndex before calling this.
        contentAdapter.updateItems(pageIndex == 1, newsItems);
        recyclerView.setNoMore(noMore);
        String liveIds = "";
        String contentIds = "";
        for (NewsItemBean bean : newsItems) {
            if (TextUtils.isEmpty(bean.getId())) {
                continue;
            }
            // Only content types 22 and 23 ask for live program names, and
            // handleNewsLiveProgramList matches the same two types.
            if (bean.getContentType() == 22 || bean.getContentType() == 23) {
                liveIds = liveIds + bean.getId() + ",";
            }
            if (TextUtils.isEmpty(contentIds)) {
                contentIds = bean.getId();
            } else {
                contentIds = contentIds + "," + bean.getId();
            }
        }
        // Drops the trailing comma left by the loop.
        if (liveIds.length() > 0) {
            liveIds = liveIds.substring(0, liveIds.length() - 1);
        }
        if (!TextUtils.isEmpty(liveIds)) {
            NewsLiveProgramParams param = new NewsLiveProgramParams();
            param.setChannelIds(liveIds);
            presenter.requestLiveProgram(param);
        }
        if (!TextUtils.isEmpty(contentIds)) {
            NewsPropertiesParams param = new NewsPropertiesParams();
            param.setContentIds(contentIds);
            presenter.requestNewsPropertiesResult(param);
        }
        // Runs after updateItems so the live items of the new page get their appointment flags.
        refreshAppointmentStates();
    }

    /**
     * Rebuilds the header from the topicDetail and bannerContent fields, which callers set first,
     * and attaches it to the wrapper adapter only once.
     */
    private void showTopicDetail(TopicDetailResult bean) {
        initHeaderView();
        // initHeaderView reuses one headerView and rebinds it on every call. wrapperAdapter.i runs
        // only while getHeaderViewsCount() is below 1, which keeps the header from being added twice.
        if (wrapperAdapter.getHeaderViewsCount() < 1) {
            wrapperAdapter.addHeaderView(headerView);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化头部
     */
    private void initHeaderView() {
        // The header is inflated once and kept; later calls only rebind its children.
        if (headerView == null) {
            headerView = View.inflate(getContext(), R.layout.topic_header_item, null);
        }
        banner = headerView.findViewById(R.id.banner);
        banner.setThemeColor(AppThemeInstance.getInstance().getNormalModeFlag());
        ImageView ivPic = headerView.findViewById(R.id.iv_pic);
        // The logo is shown only when the topic has a logo url; otherwise its slot collapses.
        if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getMTopicLogo())) {
            ivPic.setVisibility(View.VISIBLE);
            AspectRatioHelper.getInstance().setImageHeightByTypeFull(getContext(), ivPic, 7);
            ImageLoader2.loadImage(0, getContext(), ivPic, topicDetail.getMTopicLogo());
        } else {
            ivPic.setVisibility(View.GONE);
        }
        EndTextView endTvDesc = headerView.findViewById(R.id.end_tv_desc);
        endTvDesc.setOpenSuffixColor(ContextCompat.getColor(getContext(), R.color.color_4385F4));

        if (topicDetail != null && !TextUtils.isEmpty(topicDetail.getDescription())) {
            endTvDesc.setVisibility(View.VISIBLE);
            endTvDesc.initWidth(DensityUtils.getScreenWidth(getContext()));
            endTvDesc.setMaxLines(4);
            // The two leading spaces make room for the tag icon. The span covers index 0 only, so
            // a description X reads as icon, space, X.
            SpannableString spannableString = new SpannableString("  " + topicDetail.getDescription());
            Drawable d = getResources().getDrawable(R.mipmap.news_icon_summary_tag);
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            spannableString.setSpan(new DrawableSpan(d),
                    0,
                    1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            endTvDesc.setCloseSuffix("");
            endTvDesc.setOriginalText(spannableString);
        } else {
            endTvDesc.setVisibility(View.GONE);
        }
        // An empty or absent carousel hides the banner instead of calling setupBanner.
        if (bannerContent.getList() != null && bannerContent.getList().size() > 0) {
            banner.setVisibility(View.VISIBLE);
            setupBanner();
        } else {
            banner.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Must run before any header code, because it creates contentAdapter and the
        // wrapperAdapter that the header is added to.
        CustomRefreshHeader customRefreshHeader = new CustomRefreshHeader(getContext());
        customRefreshHeader.setStatus(false);
        recyclerView.setRefreshHeader(customRefreshHeader);
        /**
         * 初始化列表适配器的相关代码
         */
        contentAdapter = new NewsListAdapter(getContext());
        wrapperAdapter = new LRecyclerViewAdapter(contentAdapter);
        itemDecoration = DividerUtils.createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        // Load-more asks for pageIndex + 1, and the response then sets pageIndex from its page
        // number.
        recyclerView.setOnLoadMoreListener(this::loadNextPage);
        recyclerView.setOnRefreshListener(this::onRefresh);
        // Opens the tapped item with an AudioBean tagged with this topic's id and from type 3.
        contentAdapter.setItemClickListener((contentPos, itemData) -> {
            NewsItemBean newsItemBean = (NewsItemBean) itemData;
            AudioBean audioBean = new AudioBean();
            //区分专题专栏，且赋值
            audioBean.setTopicId(topicId);
            audioBean.setFromType(3);
            // AppConstants.openedTopicId is a static value, overwritten with this topic's id on every
            // item click before navigating.
            AppConstants.openedTopicId = topicId;
            NavigationUtils.openNewsItemWithAudio(newsItemBean, audioBean);
        });
        contentAdapter.setItemViewClickListener((adapter, view, contentPos) -> {
            NewsItemBean itemData = contentAdapter.getItems().get(contentPos);
            if (view.getId() == R.id.follow_btn) {
                // Following needs a logged-in user; otherwise one-key login opens and no request
                // is sent.
                if (UserManager.getInstance().isUserIdPresent()) {
                    MediaBean mediaBean = itemData.getMediaBean();
                    // isSubScribe 1 means the media is already followed, so the tap cancels. The
                    // statistics call records the new state, which is true for a follow.
                    toggleFollow(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.recordFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                } else {
                    NavigationUtils.startOneKeyLogin();
                }
            } else if (view.getId() == R.id.tv_live_share) {
                if (itemData.getLiveBean() != null) {
                    ShareInfo shareinfo = ShareInfo.getShareInfo(itemData.getLiveBean());
                    ShareDialogHelper.getInstance().showShare(requireActivity(), shareinfo, false);
                }
            } else if (R.id.tv_live_appointment_state == view.getId()) {
                NewsLiveBean liveBean = itemData.getLiveBean();
                // Login is checked before the live bean, so a logged-out tap always opens login.
                if (!UserManager.getInstance().isUserIdPresent()) {
                    NavigationUtils.startOneKeyLogin();
                    return;
                }
                if (liveBean != null) {
                    // isAppointment 0 sends an appointment and any other value cancels it. The
                    // results come back in handleDoAdvance or handleCancelAdvance.
                    if (liveBean.getIsAppointment() == 0) {
                        /**
                         * 未预约 立即去预约
                         */
                        DoAdvanceParams params = new DoAdvanceParams();
                        params.setLiveId(liveBean.getId());
                        params.setUserId(UserManager.getInstance().getUserId());
                        presenter.requestDoAdvance(params);
                    } else {
                        /**
                         * 已预约 取消预约
                         */
                        DoAdvanceParams params = new DoAdvanceParams();
                        params.setLiveId(liveBean.getId());
                        params.setUserId(UserManager.getInstance().getUserId());
                        presenter.requestCancelAdvance(params);
                    }
                }
            }
        });

    }

    /**
     * pageIndex only advances when a response sets it, so after a failed request the next
     * load-more asks for the same page again.
     */
    private void loadNextPage() {
        requestTopicDetail(false, pageIndex + 1);
    }

    /**
     * 初始化 bannerView
     */
    private void setupBanner() {
        // With an empty carousel it returns without touching the banner.
        if (bannerContent.getList() == null || bannerContent.getList().isEmpty()) {
            return;
        }
        // Image urls and titles are rebuilt from bannerContent on every call and passed to
        // banner.update at the end.
        this.bannerImageUrls = NewsListExtractor.getCarouselImgUrls(bannerContent);
        bannerTitles = NewsListExtractor.getNonNullTitleList(bannerContent);
        /**
         * 是否显示title，以及样式
         */
        banner.setBannerStyle(1);
        /**
         * 设置图片加载器
         */
        banner.setImageLoader(new BannerImageLoader2(false,1));
        /**
         * 设置指示器的位置
         */
        banner.setIndicatorGravity(7);
        banner.setTitleBg(R.drawable.bg_banner_title);
        // A click opens the carousel item at the tapped position, the same as OnBannerClick.
        banner.setOnBannerListener(position -> NavigationUtils.openNewsItemDefault(bannerContent.getList().get(position)));
        LogoutButtonStyler.applyLogoutColor(banner.getBannerNum());
        banner.setBannerNumBg(getResources().getColor(R.color.color_f9_141415),
                getResources().getDrawable(R.drawable.banner_bg),
                getResources().getColor(R.color.common_title),
                getResources().getColor(R.color.color_CBCFD3),
                getResources().getColor(R.color.color_bg_f9_141415),
                getResources().getColor(R.color.color_bg_ff_1d1d1e));
        banner.changeTextSize(PatternConfig.getTextSizeFor(requireActivity()));
        banner.update(bannerImageUrls, bannerTitles, AppThemeInstance.getInstance().getNormalModeFlag());
    }

    /**
     * 下拉刷新
     */
    private void onRefresh() {
        // Resetting pageIndex to 1 makes showContentList replace the list instead of appending,
        // and clearing noMore turns load-more back on.
        pageIndex = 1;
        recyclerView.setNoMore(false);
        requestTopicDetail(true, pageIndex);
    }

    /**
     * 刷新预约状态
     */
    private void refreshAppointmentStates() {
        // A live item stays appointed only if its id is in the local store and its state is 1. Any
        // other live item is removed from the store and shown as not appointed. Example: a stored
        // id with state 2 ends with flag 0 and is removed from the store. Items without a live
        // bean are left as they are.
        for (int i = 0; i < contentAdapter.getItems().size(); i++) {
            NewsLiveBean liveBean = contentAdapter.getItems().get(i).getLiveBean();
            if (liveBean != null) {
                if (appointmentStore.isAppointed(liveBean.getId()) && liveBean.getState() == 1) {
                    liveBean.setIsAppointment(1);
                } else {
                    appointmentStore.removeAppointment(liveBean.getId());
                    liveBean.setIsAppointment(0);
                }
            }
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Reads bannerContent, so the position must fall within its current carousel list.
        NavigationUtils.openNewsItemDefault(bannerContent.getList().get(position));
    }

    /**
     * 添加关注
     */
    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), true, contentAdapter);

    }

    /**
     * 取消预约
     */
    @Override
    public void handleCancelAdvance(DoAdvanceResult data) {
        ToastUtils.showShort(getString(R.string.live_cancel_appointment));
        //请求成功后刷新列表
        for (int i = 0; i < contentAdapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = contentAdapter.getItems().get(i);
            if (newsItemBean.getLiveBean() != null
                    && TextUtils.equals(newsItemBean.getLiveBean().getId(), data.getId())) {
                newsItemBean.getLiveBean().setIsAppointment(0);
                appointmentStore.removeAppointment(data.getId());
                contentAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * 取消关注
     */
    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
        NewsListUtils.updateSubscribeState(params.getMediaId(), false, contentAdapter);

    }

    /**
     * 马上预约
     */
    @Override
    public void handleDoAdvance(DoAdvanceResult data) {
        ToastUtils.showShort(getString(R.string.live_appointment_success));
        // Each matching item is flagged as appointed and saved to the local store, so
        // refreshAppointmentStates keeps its flag, and then redrawn.
        for (int i = 0; i < contentAdapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = contentAdapter.getItems().get(i);
            if (newsItemBean.getLiveBean() != null
                    && TextUtils.equals(newsItemBean.getLiveBean().getId(), data.getId())) {
                newsItemBean.getLiveBean().setIsAppointment(1);
                appointmentStore.saveAppointment(data.getId());
                contentAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void handleError(boolean isLoadMore, String serviceCode, int errorCode, String errorMsg) {
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse data) {
        // Copies each program name onto the items whose id equals its channel id and whose type is
        // 22 or 23, then redraws the whole list once. Null entries and items without a radio
        // television bean are skipped.
        List<NewsLiveProgramResponse> lists = data.getList();
        if (lists != null && lists.size() > 0) {
            for (NewsLiveProgramResponse newsLiveProgramResponse : lists) {
                for (int i = 0; i < contentAdapter.getItems().size(); i++) {
                    if (newsLiveProgramResponse == null) {
                        continue;
                    }
                    if (TextUtils.equals(newsLiveProgramResponse.getChannelId(), contentAdapter.getItems().get(i).getId())) {
                        if (contentAdapter.getItems().get(i).getContentType() == 22 || contentAdapter.getItems().get(i).getContentType() == 23) {
                            if (contentAdapter.getItems().get(i).getRadioTelevisionBean() != null) {
                                contentAdapter.getItems().get(i).getRadioTelevisionBean().setLiveProgramName(newsLiveProgramResponse.getLiveProgramName());
                            }
                        }
                    }
                }
            }
            contentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleNewsPropertiesResult(NewsPropertiesResult data) {
        // For each counters entry, the first item with that content id and the read-count type
        // takes its comment, praise and visit counts. Only that row is redrawn, with the
        // visit-count payload, and the break ends the scan there.
        List<NewsPropertiesBean> lists = data.getList();
        if (lists == null || lists.isEmpty()) {
            return;
        }
        for (NewsPropertiesBean bean : lists) {
            for (int i = 0; i < contentAdapter.getItems().size(); i++) {
                if (bean == null) {
                    continue;
                }
                if (TextUtils.equals(bean.getContentId(), contentAdapter.getItems().get(i).getId())) {
                    if (contentAdapter.getItems().get(i).isReadCountType()) {
                        contentAdapter.getItems().get(i).setCommentCount(bean.getCommentCount());
                        contentAdapter.getItems().get(i).setPraiseCount(bean.getPraiseCount());
                        contentAdapter.getItems().get(i).setVisitCount(bean.getVisitCount());
                        contentAdapter.notifyItemChanged(i, R.id.tv_visit_count);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 专题详情请求返回
     */
    @Override
    public void handleTopicDetail(NewsDetailResult data) {
        // A new NewsContentResult replaces the old carousel, so a detail without a carousel leaves
        // its list unset and the header hides the banner.
        topicDetail = data.getTopicDetailResult();
        bannerContent = new NewsContentResult();
        if (topicDetail != null && topicDetail.getCarouselList() != null) {
            bannerContent.setList(topicDetail.getCarouselList());
        }

        showTopicDetail(data.getTopicDetailResult());
    }

    /**
     * json 接口请求返回
     */
    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse data) {
        // pageIndex comes from the response rather than the request, so a page-1 response rebuilds
        // the header and replaces the list.
        pageIndex = data.getPageNum();
        if (pageIndex == 1) {
            topicDetail = data.getTopicDetail();
            bannerContent = new NewsContentResult();

            if (topicDetail != null && data.getCarouseList() != null) {
                bannerContent.setList(data.getCarouseList());
            }
            showTopicDetail(data.getTopicDetail());
        }
        int newLen = (pageIndex == 1 ? 0 : contentAdapter.getItemCount()) + data.getContentList().size();
        // The list ends when a page comes back shorter than pageSize or the total is reached.
        // newLen counts the adapter items kept before this page is added. Example: pageSize 20, 40
        // shown, 15 returned gives newLen 55 and noMore true.
        boolean noMore = pageSize > data.getContentList().size() || newLen >= data.getTotal();
        // Example: total 80, json size 30 and page size 20. Page 2 returns 10 items, so newLen is
        // 30 and noMore is true. All the conditions hold, so noMore becomes false and pageIndex
        // becomes 5, and the next load-more asks for page 6.
        if (data.getTotal() > 50 && noMore && data.getJsonSize() < 50 && data.getJsonSize() > 0 && newLen == data.getJsonSize()) {
            noMore = false;
            pageIndex = 5;
        }
        showContentList(noMore, data.getContentList());
    }

    /**
     * 分页返回列表
     */
    @Override
    public void handleTopicList(NewsContentResult data) {
        pageIndex = data.getPageNum();
        // Here only a short page ends the list, because no total is checked. Example: page size 20
        // with 20 items keeps load-more on.
        boolean noMore = pageSize > data.getList().size();
        showContentList(noMore, data.getList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent event) {
        // Null events and events without a content id are ignored.
        if (event == null || TextUtils.isEmpty(event.getContentId())) {
            return;
        }
        NewsListUtils.notifyItemsChangedById(event.getContentId(), contentAdapter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The check avoids registering twice when onCreateView runs again for the same instance;
        // onDestroyView unregisters each time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, events stop reaching a view that is gone, and the next onCreateView
        // registers again.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 登录成功后刷新预约状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAdvanceState(LoginSuccessEvent successEvent) {
        // Does nothing on an empty list; otherwise it reconciles appointment flags with the local
        // store and redraws all rows.
        if (contentAdapter.getItems().size() == 0) {
            return;
        }
        refreshAppointmentStates();
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_detail_without_channel;
    }

    @Override
    protected void initView(View view) {
        // initRecyclerView runs before the header and list code below, because they use the
        // adapters it creates.
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        initRecyclerView();
        // A preloaded json response takes over topicDetail, and its carousel is copied into that
        // detail.
        if (topicDetailJsonResponse != null) {
            topicDetail = topicDetailJsonResponse.getTopicDetail();
            topicDetail.setCarouselList(topicDetailJsonResponse.getCarouseList());
        }
        if (topicDetail != null) {
            topicId = topicDetail.getId();
            detailJsonPath = topicDetail.getDetailJsonPath();
            // A zero version is replaced with the current time in milliseconds, and that value is
            // then sent with every page request.
            if (topicDetail.getVersion() == 0) {
                topicDetail.setVersion(System.currentTimeMillis());
            }
            bannerContent = new NewsContentResult();
            if (topicDetail != null && topicDetail.getCarouselList() != null) {
                bannerContent.setList(topicDetail.getCarouselList());
            }
            initHeaderView();
            // The same guard as in showTopicDetail keeps the header from being added twice.
            if (wrapperAdapter.getHeaderViewsCount() < 1) {
                wrapperAdapter.addHeaderView(headerView);
                wrapperAdapter.notifyDataSetChanged();
            }
        }

        // Created before the first showContentList, because its refreshAppointmentStates reads
        // this store.
        appointmentStore = new LocalCacheRepository(requireActivity());
        // Must exist before showContentList, which sends live program and counter requests through
        // it.
        if (presenter == null) {
            presenter = new TopicListDetailPresenter(getContext(), this);
        }
        pageIndex = 1;
        // The preloaded list counts as page 1. Only a short list sets noMore, because no total is
        // checked here.
        if (topicDetailJsonResponse != null) {
            boolean noMore = pageSize > topicDetailJsonResponse.getContentList().size();
            showContentList(noMore, topicDetailJsonResponse.getContentList());
        } else {
            /**
             * 首次进入请求第 1 页
             */
            recyclerView.setNoMore(false);
            // Without preloaded content, page 1 is requested and is shown when the response
            // arrives.
            requestTopicDetail(false, pageIndex);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(TopicListDetailWrapper.Presenter presenter) {
        // The cast needs a TopicListDetailPresenter; any other Presenter type throws
        // ClassCastException.
        this.presenter = (TopicListDetailPresenter) presenter;
    }

}
