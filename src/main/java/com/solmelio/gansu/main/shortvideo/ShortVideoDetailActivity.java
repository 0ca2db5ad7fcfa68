/*
 * Plays a vertically paged list of short videos passed in the launching intent, one snapped page
 * at a time, and keeps each page's praise, collect, share, comment and follow state in step with
 * the server and with other screens. A scroll listener finds the snapped row and starts its player
 * after a one-second delay; for paid items from another site it first asks for that site's info
 * instead. The same listener records page enter and leave statistics and requests each item's
 * detail once. Presenter callbacks write results into the adapter's beans and row holders, while
 * PaiPraiseStateEvent messages carry the same changes over EventBus. Those events are stamped with
 * this instance's activityFlag so the sender ignores its own, and playback progress is cached
 * under keys built from activityFlag plus the item id.
 */
package com.solmelio.gansu.main.shortvideo;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.ScreenUtils2;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.adapter.ShortVideoAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.holder.MediaVerticalVideoHolder;
import com.solmelio.gansu.core.holder.NormalVerticalVideoHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.widget.media.PdmiBottomSheetDialog;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.PaiCollectEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.ShortVideoResultUpdateEvent;
import com.solmelio.gansu.dao.model.events.VerticalBottomEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.allive.IsSubscribeParams;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.model.response.allive.IsSubscribeResponse;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.solmelio.gansu.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.solmelio.gansu.main.R;
import com.solmelio.gansu.main.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Reached through the router path; initData reads the intent extras "short_video_list", a
 * parcelable list that must be non-null and non-empty, and "mPosition", an index into that list
 * that defaults to 0.
 */
@Route(path = "/main/ShortVideoDetailActivity")
public class ShortVideoDetailActivity extends BaseActivity implements NewsShortVideoFragmentWrapper.View {

    /**
     * Inner adapter holding the items; every index loop and holder lookup goes through it, not
     * through the wrapping LRecyclerViewAdapter.
     */
    ShortVideoAdapter adapter;
    /**
     * The list read from the intent; it fills the adapter, sizes requestedIds and picks the first
     * page.
     */
    List<NewsItemBean> videoList;
    /**
     * Starting list index from the intent; onPraiseClick later overwrites it with the clicked
     * position.
     */
    int currentPosition;

    @BindView(R2.id.rv_video_list)
    LRecyclerView recyclerView;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    /**
     * Updated on every onScrolled call; the settle handler subtracts one from it to get the list
     * index.
     */
    private int firstVisiblePosition;
    /**
     * Either injected through setPresenter or created in initData; stopped and cleared in finish.
     */
    private NewsShortVideoFragmentWrapper.Presenter shortVideoPresenter;
    private NewsArticleBean articleBean = new NewsArticleBean();
    /**
     * One slot per list index, holding the id whose detail was already requested, so a revisited
     * page does not fetch it again.
     */
    private String[] requestedIds;
    /**
     * Statistics data of the page most recently left while scrolling.
     */
    private PageInfoBean pageInfo;
    /**
     * True until the first onScrolled call, which starts the initial page separately from later
     * settles.
     */
    private boolean firstScrollPending = true;
    /**
     * List index of the page last reported as entered; -1 until the first page is entered.
     */
    private int currentIndex = -1;
    /**
     * Set to this instance's hashCode in initData; it stamps outgoing state events and prefixes
     * progress cache keys.
     */
    private int activityFlag;
    /**
     * Play tag of the player last snapped to; comparing it with the newly snapped player's tag
     * detects a page change.
     */
    private String playingTag;
    private NetInfoModule netInfoModule;
    private PdmiBottomSheetDialog bottomDialog;
    /**
     * Player in the currently snapped row, reassigned on each settle and on the first scroll.
     */
    private PdmiVerticalPlayer verticalPlayer;
    private LocalCacheRepository progressCache;
    /**
     * One-shot flag set when leaving for a media page, so the next onResume does not press start.
     */
    private boolean skipResumePlay = false;
    /**
     * Milliseconds between snapping to a page and starting its playback.
     */
    private static final Long playDelay = 1000L;

    /**
     * Reads verticalPlayer when it runs, not when it is posted, so it starts whichever player is
     * snapped at that moment.
     */
    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            if (verticalPlayer != null) {
                verticalPlayer.startPlayLogic();
            }
        }
    };

    /**
     * Needs adapter, snapHelper and layoutManager already built, which initViews does before
     * calling this.
     */
    private void setupListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {

                // Only the idle state goes on to switch pages; a fling that starts settling also
                // closes the bottom sheet so it does not stay over the next video.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                    }
                    return;
                }
                // No snapped view means there is no page to act on, so nothing changes.
                View v = snapHelper.findSnapView(layoutManager);
                if (v == null) {
                    return;
                }
                // The snapped row's player becomes current; the following check treats a non-empty
                // playingTag that differs from its tag as leaving the page that was playing, while
                // an empty playingTag skips the leave handling.
                verticalPlayer = v.findViewById(R.id.video_view);

                // 切换到了另一个视频
                if (!TextUtils.isEmpty(playingTag) && !playingTag.equals(verticalPlayer.getPlayTag())) {

                    // Every item with the old tag has its saved progress cleared and a page-leave
                    // statistic measured from enterTime; the last match becomes pageInfo.
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        NewsItemBean newsItem = adapter.getItems().get(i);
                        if (TextUtils.equals(playingTag, newsItem.getId())) {
                            removeSavedProgress(playingTag);
                            pageInfo = toPageInfo(newsItem);
                            StatisticsUtils.onPageLeave(pageInfo, 1.0, enterTime);
                        }
                    }
                    // The row's tag is expected to hold its NewsItemBean; a row without one is not
                    // started.
                    NewsItemBean item = (NewsItemBean) verticalPlayer.getTag();
                    if (item != null) {
                        // Paid items whose detail lives on another site stop the current playback
                        // and wait for handleOtherSiteInfo instead of autoplaying.
                        if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
                            PdmiVideoManager.stopCurrent();
                            OtherSiteParams params = new OtherSiteParams();
                            params.setOtherSite(item.getDetailSiteId());
                            shortVideoPresenter.requestOtherSiteInfo(params);
                        } else if (null != item.getMediaBean() && item.getMediaBean().getContentType() == 18 && item.getMediaBean().isNewData() || item.getContentType() != 18) {
                            verticalPlayer.postDelayed(playRunnable, playDelay);
                        }
                    }
                    // Restarts the timer that the next page-leave statistic is measured from.
                    enterTime = System.currentTimeMillis();
                    // The new row's comment bar, play button icon and seek bar are reset to their
                    // starting look.
                    RelativeLayout ll_detail_comment = v.findViewById(R.id.ll_detail_comment);
                    if (ll_detail_comment != null) {
                        ll_detail_comment.setVisibility(View.VISIBLE);
                    }
                    ImageView videoBtn = v.findViewById(R.id.item_videoBtn);
                    if (null != videoBtn) {
                        videoBtn.setImageResource(R.drawable.video_vertical_start);
                    }
                    SeekBar seekBar = v.findViewById(R.id.video_seekBar);
                    if (null != seekBar) {
                        seekBar.setProgress(0);
                    }

                }
                // The snapped player's tag is remembered even when the page did not change.
                playingTag = verticalPlayer.getPlayTag();
                // Recycler positions run one ahead of list indices, since initData scrolls to
                // currentPosition + 1; position 3 maps to list index 2, and a negative result is
                // clamped to 0.
                int index = firstVisiblePosition - 1;
                // Indices past the end of the list are ignored.
                if (index < adapter.getItems().size()) {
                    if (index < 0) {
                        index = 0;
                    }
                    NewsItemBean newItem = adapter.getItems().get(index);
                    // Page enter is reported only when the index changes, so settling again on the
                    // same page does not count twice.
                    if (currentIndex != index) {
                        StatisticsUtils.onPageEnter(toPageInfo(newItem));
                        currentIndex = index;
                    }
                    // Runs on every settle; requestDetail itself suppresses repeated detail
                    // requests for the same index.
                    requestDetail(newItem, index);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Shadows the field with the recycler's own manager, which is the
                // LinearLayoutManager set in initViews.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // RecyclerView also calls onScrolled after a layout that changes the visible rows,
                // so the first call can come from the initial scrollToPosition rather than a drag;
                // this block starts the first page there.
                if (firstScrollPending) {
                    // Any video the shared manager is playing is stopped before the first page
                    // starts.
                    PdmiVideoManager.stopCurrent();
                    View v = snapHelper.findSnapView(layoutManager);
                    if (v != null) {

                        verticalPlayer = v.findViewById(R.id.video_view);
                        if (verticalPlayer != null) {

                            NewsItemBean item = (NewsItemBean) verticalPlayer.getTag();
                            if (item != null) {
                                // Same autoplay rule as the settle handler, without a stop call
                                // because stopCurrent already ran above.
                                if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
                                    OtherSiteParams params = new OtherSiteParams();
                                    params.setOtherSite(item.getDetailSiteId());
                                    shortVideoPresenter.requestOtherSiteInfo(params);
                                } else if (null != item.getMediaBean() && item.getMediaBean().getContentType() == 18 && item.getMediaBean().isNewData() || item.getContentType() != 18) {

                                    verticalPlayer.postDelayed(playRunnable, playDelay);
                                }
                            }
                            playingTag = verticalPlayer.getPlayTag();
                        }
                    }

                    //首次进入短视频详情 开始加载详情数据
                    if (videoList != null && videoList.size() > 0 && videoList.size() > currentPosition) {
                        // Uses currentPosition from the intent rather than firstVisiblePosition;
                        // an out-of-range position skips this step.
                        NewsItemBean currentItem = videoList.get(currentPosition);
                        if (currentIndex != currentPosition) {
                            currentIndex = currentPosition;
                            StatisticsUtils.onPageEnter(toPageInfo(currentItem));
                        }
                        requestDetail(currentItem, currentPosition);
                    }
                    // Cleared after handling, so later scrolls only update firstVisiblePosition.
                    firstScrollPending = false;
                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Each row attached to the window has its network background hidden; rows without
                // a video_view are skipped.
                FrameLayout fl = view.findViewById(R.id.video_view);
                if (fl != null) {
                    PdmiVerticalPlayer pdmiVerticalPlayer = (PdmiVerticalPlayer) fl;
                    pdmiVerticalPlayer.setNetworkBgStatus(View.GONE);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });

        adapter.setListener(new ShortVideoAdapter.OnVideoActionListener() {
            @Override
            public void onShareClick(int itemPosition) {
                // Whether a dialog opens depends on the item; see shareItem.
                shareItem(itemPosition);
            }

            @Override
            public void onBackClick(int itemPosition) {
                // The current items are sent back before playback stops and the screen closes.
                postVideoUpdate();
                PdmiVideoManager.stopCurrent();
                onBackPressed();
            }

            @Override
            public void onFollowClick(int itemPosition) {
                // Reads the row's media bean for its media id; the follow result arrives in
                // handleFollowMedia.
                NewsItemBean newsItemBean = adapter.getItems().get(itemPosition);
                FollowMediaParams followMediaParams = new FollowMediaParams();
                followMediaParams.mediaId = newsItemBean.getMediaBean().getMediaId();
                followMediaParams.userId = UserManager.getInstance().getUserId();
                shortVideoPresenter.requestFollowMedia(followMediaParams);
                StatisticsUtils.onFollow(true, 1, followMediaParams.mediaId);
            }

            @Override
            public void onMediaClick(int itemPosition, long progress) {
                // Marks the next onResume to leave playback alone, and stores the current progress
                // so onPlayClick can seek back to it on return.
                skipResumePlay = true;
                NewsItemBean newsItemBean = adapter.getItems().get(itemPosition);
                Map<String, Long> map = new HashMap<>();
                // The key is activityFlag followed by the item id, e.g. flag 12345 and id "abc"
                // give "12345abc"; onSeekStop, onPlayClick and removeSavedProgress use the same
                // form.
                String key = activityFlag + adapter.getItems().get(itemPosition).getId();
                map.put(key, progress);
                if (progressCache != null) {
                    progressCache.saveLongMap(map, key);
                }
                // Type-18 items open the live detail route unless their cast state is 2 or 5;
                // those states, like every other content type, go to the media detail page.
                if (newsItemBean.getContentType() == 18) {
                    MediaBean newsBeanBean = newsItemBean.getMediaBean();
                    if (newsBeanBean.getCastState() != 2
                            && newsBeanBean.getCastState() != 5) {
                        ARouter.getInstance().build("/allive/AlLiveDetailActivity")
                                .withString("content_id", newsItemBean.getId())
                                .navigation();
                    } else {
                        NavigationUtils.openMediaDetail(newsItemBean.getMediaBean());
                    }
                } else {
                    NavigationUtils.openMediaDetail(newsItemBean.getMediaBean());
                }
            }

            @Override
            public void onPraiseClick(int currentPosition1) {
                //点赞
                NewsItemBean item = adapter.getItems().get(currentPosition1);
                // Overwrites the starting index field; the statistics call at the end reads it
                // back.
                currentPosition = currentPosition1;
                int isPraise;
                // Subscribe items keep praise state on the media bean and use the media praise
                // calls, others the article bean and news praise calls; in both, a state of 1
                // toggles off and any other value toggles on.
                if (item.isSubscribe()) {

                    AddPraiseParams params = new AddPraiseParams();
                    params.setContentId(item.getId());
                    isPraise = item.getMediaBean().getIsPraise();
                    if (isPraise == 1) {
                        shortVideoPresenter.mediaDelPraise(params);
                    } else {
                        shortVideoPresenter.mediaAddPraise(params);
                    }
                } else {
                    NewsAddPraiseParams newsParams = new NewsAddPraiseParams();
                    newsParams.setId(item.getId());
                    isPraise = item.getArticleBean().getIsPraise();
                    if (isPraise == 1) {
                        shortVideoPresenter.cancelPraise(newsParams);
                    } else {
                        shortVideoPresenter.addPraise(newsParams);
                    }
                }
                // Statistics treat only a prior state of 0 as adding; the counts themselves change
                // later in the praise callbacks.
                boolean isAdding = isPraise == 0;
                StatisticsUtils.onPraise(isAdding,
                        toPageInfo(adapter.getItems().get(currentPosition)));
            }

            @Override
            public void onSeekStop(long progress, int position) {
                Map<String, Long> map = new HashMap<>();
                String key = activityFlag + adapter.getItems().get(position).getId();
                map.put(key, progress);
                // Zero progress is not saved, so seeking back to the start leaves any earlier
                // entry in place.
                if (progressCache != null && (progress) > 0) {
                    progressCache.saveLongMap(map, key);
                }
            }

            @Override
            public void onPlayClick(String tag, PdmiVerticalPlayer verticalPlayer1) {
                // A saved position is restored only while nothing is playing, and the key is
                // removed so the seek happens once.
                String key = activityFlag + tag;
                Map<String, Long> longMap = progressCache.getLongMap(key);
                if (longMap.containsKey(key)) {
                    if (!verticalPlayer1.getGSYVideoManager().isPlaying()) {
                        verticalPlayer1.setSeekOnStart(longMap.get(key));
                        progressCache.removeKey(key);
                    }
                }
            }
        });
    }

    /**
     * The sender's flag lets changeItemState in this same instance ignore the event, while other
     * instances apply it.
     */
    private void postStateEvent(PaiPraiseStateEvent event) {
        event.setActivityFlag(activityFlag);
        EventBus.getDefault().post(event);
    }

    private void postCollectState(String id, int isCollect) {
        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setId(id);
        event.setIsCollect(isCollect);
        postStateEvent(event);
    }

    /**
     * Broadcasts the new praise state and applies it locally through handleState, since this
     * instance skips its own bus event.
     */
    private void postPraiseState(String id, int isPraise, int praiseCount) {
        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setId(id);
        event.setIsPraise(isPraise);
        event.setPraiseCount(praiseCount);
        keepCollectState(event, getCurrentItemBean(id));
        postStateEvent(event);
        handleState(event);
    }

    /**
     * Events that carry no collect change still carry the item's current collect state, since
     * handleState copies it.
     */
    private void keepCollectState(PaiPraiseStateEvent event, NewsItemBean item) {
        if (item.isSubscribe()) {
            if (item.getMediaBean() != null) {
                event.setIsCollect(item.getMediaBean().getIsCollect());
            }
        } else if (item.getArticleBean() != null) {
            event.setIsCollect(item.getArticleBean().getIsCollect());
        }
    }

    /**
     * Only subscribe items whose media state is 3, and article items, can be shared; any other
     * item opens no dialog.
     */
    private void shareItem(int position) {
        final NewsItemBean newsItemBean = adapter.getItems().get(position);
        ShareInfo shareInfo;
        if ((newsItemBean.isSubscribe() && newsItemBean.getMediaBean().getState() == 3) || newsItemBean.isArticle()){
            shareInfo = new ShareInfo();
            if (newsItemBean.isSubscribe()) {
                shareInfo = ShareInfo.getShareInfo(newsItemBean.getMediaBean());
            } else {
                shareInfo = ShareInfo.getShareInfo(newsItemBean.getArticleBean());
            }
            ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);

            // The callback closes over this item, so collect and share changes made in the dialog
            // apply to the item it was opened for.
            ShareDialogHelper.getInstance().setCallback(new ShareDialogHelper.ShareStateListener() {
                @Override
                public void onCollectChanged(int isFavo) {
                    if (newsItemBean.isSubscribe()) {
                        MediaAddCollectParams collectParams = new MediaAddCollectParams();
                        collectParams.setContentId(newsItemBean.getId());
                        collectParams.setMediaId(newsItemBean.getMediaBean().getMediaId());
                        collectParams.setUserId(UserManager.getInstance().getUserId());
                        if (isFavo == 0) {
                            shortVideoPresenter.mediaAddCollect(collectParams);
                            StatisticsUtils.onCollect(toPageInfo(newsItemBean));
                        } else {
                            shortVideoPresenter.mediaDelCollect(collectParams);
                        }
                    } else {
                        if (isFavo == 1) {
                            CancelCollectParams cancelCollectParams = new CancelCollectParams();
                            cancelCollectParams.setContentIds(newsItemBean.getId());
                            shortVideoPresenter.cancelCollect(cancelCollectParams);
                        } else {
                            AddCollectParams addCollectParams = new AddCollectParams();
                            addCollectParams.setContentId(newsItemBean.getId());
                            StatisticsUtils.onCollect(toPageInfo(newsItemBean));
                            shortVideoPresenter.addCollect(addCollectParams);
                        }
                    }
                }

                @Override
                public void onDismissed() {
                    // Every dismissal counts as one share: the bean's count goes up by one and the
                    // new total is broadcast and applied, e.g. 7 becomes 8. Items that are neither
                    // subscribe nor article send 0, which handleState ignores.
                    int shareCount = 0;
                    if (newsItemBean.isSubscribe()) {
                        MediaBean mediaBean = newsItemBean.getMediaBean();
                        shareCount = mediaBean.getShareCount() + 1;
                        mediaBean.setShareCount(shareCount);
                    } else if (newsItemBean.isArticle()) {
                        NewsArticleBean articleBean = newsItemBean.getArticleBean();
                        shareCount = articleBean.getShareCount() + 1;
                        articleBean.setShareCount(shareCount);
                    }
                    PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                    event.setId(newsItemBean.getId());
                    event.setShareCount(shareCount);
                    keepCollectState(event, newsItemBean);
                    postStateEvent(event);
                    handleState(event);
                }
            });
        }
    }

    /**
     * Builds statistics page data from the item; the media id is set only for subscribe items,
     * which must then have a media bean.
     */
    private PageInfoBean toPageInfo(NewsItemBean bean) {
        PageInfoBean data = new PageInfoBean();
        data.setTitle(bean.getTitle());
        data.setContentId(bean.getId());
        data.setUrl(bean.getUrl());
        data.setPubTime(bean.getPublishTime());
        if (bean.isSubscribe()) {
            data.setMediaId(bean.getMediaBean().getMediaId());
        }
        data.setContentType(bean.getContentType());
        return data;
    }

    private void initViews() {
        //吸附效果
        snapHelper = new PagerSnapHelper();
        // Pager snapping makes each fling stop on exactly one row.
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new ShortVideoAdapter(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The recycler works through the wrapping adapter; pull-to-refresh and load-more are
        // turned off and no-more is set, so the list stays as passed in.
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        setupListeners();
    }

    /**
     * Sends the whole item list, carrying any praise, share, collect and follow changes made here,
     * to whoever listens for updates.
     */
    private void postVideoUpdate() {
        //回传详情数据
        EventBus.getDefault().post(new ShortVideoResultUpdateEvent(adapter.getItems()));
    }

    /**
     * Progress keys are scoped by activityFlag, so this clears only entries written under this
     * instance's flag.
     */
    private void removeSavedProgress(String id) {
        if (progressCache != null) {
            progressCache.removeKey(activityFlag + id);
        }
    }

    /**
     * Count and integral events go out on every call; the detail request goes out only when this
     * index's slot does not already hold the item's id, e.g. a second settle on index 2 with the
     * same id sends no request. index must lie within requestedIds, which has one slot per list
     * item.
     */
    private void requestDetail(NewsItemBean newItem, int index) {
        EventBus.getDefault().post(new AddCountEvent(newItem.getId(), newItem.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(newItem.getId(), newItem.getContentType(), 0));
        if (!TextUtils.equals(requestedIds[index], newItem.getId())) {
            requestedIds[index] = newItem.getId();
            // Subscribe items fetch media detail, answered in handleMediaDetail; others fetch news
            // detail, answered in handleNewsDetailResult.
            if (newItem.isSubscribe()) {
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(newItem.getId());
                params.setCId(newItem.getContentId());
                shortVideoPresenter.requestMediaDetail(params);
            } else {
                NewsDetailParams params = new NewsDetailParams();
                params.setId(newItem.getId());
                params.setContentType(newItem.getContentType());
                shortVideoPresenter.requestNewsDetailResult(params);
            }
        }
    }

    private void initNetworkMonitor() {
        // Created once; onHostResume starts monitoring and onDestroy pauses it.
        if (netInfoModule == null) {
            netInfoModule = new NetInfoModule(context.getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String state) {
                    // Network changes are ignored unless a video is playing; then only the row
                    // whose id equals the manager's play tag gets the new state, through the
                    // holder type that matches the item (1 for subscribe, 2 otherwise).
                    if (PdmiVideoManager.getInstance().isPlaying()) {
                        if (TextUtils.equals(state, "WIFI")) {
                            for (int i = 0; i < adapter.getItems().size(); i++) {
                                NewsItemBean bean = adapter.getItems().get(i);
                                if (TextUtils.equals(PdmiVideoManager.getInstance().getPlayTag(), bean.getId())) {
                                    if (bean.isSubscribe()) {
                                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, bean.getId());
                                        holder.setVideoNetStatus(bean.getId(), state);
                                    } else {
                                        NormalVerticalVideoHolder holder = (NormalVerticalVideoHolder) adapter.getHolder(2, bean.getId());
                                        holder.setVideoNetStatus(bean.getId(), state);
                                    }
                                }
                            }
                        } else if (TextUtils.equals(state, "MOBILE")) {
                            for (int i = 0; i < adapter.getItems().size(); i++) {
                                NewsItemBean bean = adapter.getItems().get(i);
                                if (TextUtils.equals(PdmiVideoManager.getInstance().getPlayTag(), bean.getId())) {
                                    if (bean.isSubscribe()) {
                                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, bean.getId());
                                        holder.setVideoNetStatus(bean.getId(), state);
                                    } else {
                                        NormalVerticalVideoHolder holder = (NormalVerticalVideoHolder) adapter.getHolder(2, bean.getId());
                                        holder.setVideoNetStatus(bean.getId(), state);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            netInfoModule.onHostResume();
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        // Copies detail into the matching article item and refreshes its row through handleState,
        // without broadcasting.
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean itemBean = adapter.getItems().get(i);

                NewsArticleBean articleBean = itemBean.getArticleBean();
                // Matches by article id; items without an article bean are skipped.
                ArticleDetailResult detailResult = result.getArticleDetailResult();
                if (articleBean != null && TextUtils.equals(articleBean.getId(),
                        detailResult.getId())) {
                    copyDetailFields(itemBean, articleBean, detailResult);
                    PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                    event.setId(articleBean.getId());
                    event.setShareCount(articleBean.getShareCount());
                    event.setPraiseCount(articleBean.getPraiseCount());
                    event.setIsPraise(articleBean.getIsPraise());
                    event.setCommentCount(articleBean.getCommentCount());
                    // Collect state comes from the detail result, while the counts are read back
                    // from the bean after copyDetailFields has filled it.
                    event.setIsCollect(detailResult.getIsCollect());
                    handleState(event);
                    itemBean.setArticleBean(articleBean);
                }
            }
        }
    }

    @Override
    public void handLiveDetail(AlLiveDetailResponse response, LiveDetailParams params) {
        // params carries the requested content id, which selects the item to update.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean item = adapter.getItems().get(i);
            String contentId = params.getContentId();
            if (TextUtils.equals(item.getId(), contentId)) {
                MediaBean bean = item.getMediaBean();
                // States 2, 5 and 4 take the record URL, HLS play URL, notice and start time from
                // the response; states 0 and 3 take only the state; other states leave the bean
                // unchanged.
                if (response.getCastState() == 2
                        || response.getCastState() == 5
                        || response.getCastState() == 4) {
                    bean.setCastState(response.getCastState());
                    bean.setRecordUrl(response.getRecordUrl());
                    bean.setPlayUrlHls(response.getPlayUrl());
                    bean.setNotice(response.getNotice());
                    bean.setStartTime(response.getStartTime());
                    adapter.getItems().get(i).setMediaBean(bean);
                } else if (response.getCastState() == 0
                        || response.getCastState() == 3) {
                    bean.setCastState(response.getCastState());
                    // In states 0 and 3 an existing play URL is kept; the response's URL only
                    // fills an empty one.
                    if (TextUtils.isEmpty(bean.getPlayUrlHls()) && !TextUtils.isEmpty(response.getPlayUrl())) {
                        bean.setPlayUrlHls(response.getPlayUrl());
                        adapter.getItems().get(i).setMediaBean(bean);
                    }
                }
                // The subscription check for this item's media follows every live detail result,
                // whatever its state.
                IsSubscribeParams isSubscribeParams = new IsSubscribeParams();
                isSubscribeParams.setMediaId(bean.getMediaId());
                shortVideoPresenter.isSubscribe(isSubscribeParams);
            }
        }
    }

    @Override
    public void handleLiveSubscribe(IsSubscribeResponse response, IsSubscribeParams params) {
        // Every item whose media bean shares the queried media id gets the subscription flag and a
        // row refresh.
        if (!TextUtils.isEmpty(params.getMediaId())) {
            for (int size = 0; size < adapter.getItemCount(); size++) {
                MediaBean rollingData = adapter.getItems().get(size).getMediaBean();
                if (rollingData != null && TextUtils.equals(rollingData.getMediaId(), params.getMediaId())) {
                    rollingData.setIsSubScribe(response.getIsSubscribe());
                    adapter.notifyItemChanged(size);
                }
            }
        }
    }

    @Override
    public void setPresenter(NewsShortVideoFragmentWrapper.Presenter presenter) {
        // Called by the presenter; initData creates a presenter only when none has been set here.
        shortVideoPresenter = presenter;
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean result) {
        // A null result leaves the item's praise state as it was.
        if (result == null) {
            return;
        }
        String contentId = result.getId();
        if (!TextUtils.isEmpty(contentId)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                MediaBean bean = adapter.getItems().get(i).getMediaBean();
                // The raised count comes from the bean's addPraise(true); postPraiseState then
                // both broadcasts it and refreshes the row.
                if (bean != null && bean.getId().equals(contentId)) {
                    bean.setPraiseCount(bean.addPraise(true));
                    bean.setIsPraise(1);
                    postPraiseState(contentId, 1, bean.getPraiseCount());
                }
            }
        }
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean result) {
        if (result == null) {
            return;
        }

        String contentId = result.getId();
        if (!TextUtils.isEmpty(contentId)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                MediaBean bean = adapter.getItems().get(i).getMediaBean();
                if (bean != null && bean.getId().equals(contentId)) {
                    // Mirrors handleMediaAddPraise with addPraise(false) and a praise state of 0.
                    bean.setPraiseCount(bean.addPraise(false));
                    bean.setIsPraise(0);
                    postPraiseState(contentId, 0, bean.getPraiseCount());
                }
            }
        }
    }

    @Override
    public void handleMediaAddCollect(CommonResponse result, String itemId) {
        // Sends a collect event and a praise-state event with collect set to 1; getCurrentItemBean
        // returns a blank item when the id is not in the list.
        EventBus.getDefault().post(new PaiCollectEvent(1, itemId));
        ToastUtils.showShort(getString(R.string.coll_success));
        getCurrentItemBean(itemId).getMediaBean().setIsCollect(1);
        postCollectState(itemId, 1);
    }

    @Override
    public void handleMediaDelCollect(CommonResponse result, String itemId) {
        // Same as handleMediaAddCollect, with collect state 0.
        EventBus.getDefault().post(new PaiCollectEvent(0, itemId));
        ToastUtils.showShort(getString(R.string.coll_cancel));
        getCurrentItemBean(itemId).getMediaBean().setIsCollect(0);
        postCollectState(itemId, 0);
    }

    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
        // Matches by media bean id; each match gets the fresh counts and is marked as new data
        // before its bean is replaced.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter.getItems().get(i);
            MediaBean bean = newsItemBean.getMediaBean();
            if (bean != null && TextUtils.equals(bean.getId(), mediaBean.getId())) {
                PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                event.setId(mediaBean.getId());
                event.setShareCount(mediaBean.getShareCount());
                event.setPraiseCount(mediaBean.getPraiseCount());
                event.setIsPraise(mediaBean.getIsPraise());
                event.setCommentCount(mediaBean.getCommentCount());
                event.setIsCollect(mediaBean.getIsCollect());
                //标记为新数据
                mediaBean.setNewData(true);
                // handleState writes into the old bean and its holder; setMediaBean then swaps in
                // the fresh bean.
                handleState(event);
                newsItemBean.setMediaBean(mediaBean);
                // Type-18 items were held back from autoplay until their media bean was marked
                // new, so the row is rebound and playback scheduled here; other types refresh the
                // holder in place without rebinding.
                if (newsItemBean.getContentType() == 18) {
                    adapter.notifyItemChanged(i);
                    if (verticalPlayer != null) {

                        verticalPlayer.postDelayed(playRunnable, playDelay);
                    }
                } else {

                    MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                    holder.resetMediaData(newsItemBean);
                }
            }
        }
    }

    @Override
    public void handleFollowMedia(CommonResponse result, FollowMediaParams followMediaParams) {
        if (!TextUtils.isEmpty(followMediaParams.getMediaId())) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean newsItemBean = adapter.getItems().get(i);
                MediaBean bean = newsItemBean.getMediaBean();
                // Every item of the followed media is marked subscribed; the row at currentIndex
                // is updated through its holder, while others are rebound.
                if (bean != null && TextUtils.equals(bean.getMediaId(), followMediaParams.getMediaId())) {
                    bean.setIsSubScribe(1);
                    if (i == currentIndex) {
                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, bean.getId());
                        holder.changeFollowState(true, bean.getId());
                    } else {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void handleAddCollect(CommonResponse result, String itemId) {
        // Same as handleMediaAddCollect for article items, without the collect event, and it
        // refreshes all rows afterwards.
        ToastUtils.showShort(getString(R.string.coll_success));
        getCurrentItemBean(itemId).getArticleBean().setIsCollect(1);
        postCollectState(itemId, 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleCancelCollect(CommonResponse result, String itemId) {
        // Updates the article bean and broadcasts; no row refresh follows here.
        ToastUtils.showShort(getString(R.string.coll_cancel));
        getCurrentItemBean(itemId).getArticleBean().setIsCollect(0);
        postCollectState(itemId, 0);
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean result, NewsAddPraiseParams addPraiseParams) {
        if (result == null) {
            return;
        }

        // Matches by the id sent in the request rather than the result; articles use
        // addPraise(false) and state 0.
        String contentId = addPraiseParams.getId();
        if (!TextUtils.isEmpty(contentId)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsArticleBean bean = adapter.getItems().get(i).getArticleBean();
                if (bean != null && bean.getId().equals(contentId)) {
                    bean.setPraiseCount(bean.addPraise(false));
                    bean.setIsPraise(0);
                    postPraiseState(contentId, 0, bean.getPraiseCount());
                }
            }
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean result, NewsAddPraiseParams addPraiseParams) {
        if (result == null) {
            return;
        }
        // Same matching as handleCancelPraise; here the state is set to 1 before the count is
        // raised.
        String contentId = addPraiseParams.getId();
        if (!TextUtils.isEmpty(contentId)) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsArticleBean bean = adapter.getItems().get(i).getArticleBean();
                if (bean != null && bean.getId().equals(contentId)) {
                    bean.setIsPraise(1);
                    bean.setPraiseCount(bean.addPraise(true));
                    postPraiseState(contentId, 1, bean.getPraiseCount());
                }
            }
        }
    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult result, String extDetailId) {
        // Content type 13 items match on their media bean's site id, all others on their article
        // bean's site id; each match stores the result and gets a partial rebind with payload 1.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean items = adapter.getItems().get(i);
            if (items.getContentType() == 13) {
                MediaBean mediaBean = items.getMediaBean();
                if (mediaBean != null && TextUtils.equals(extDetailId, mediaBean.getSiteId())) {
                    items.setOtherSiteResult(result);
                    adapter.notifyItemChanged(i,1);
                }
            }else {

                NewsArticleBean articleBean = items.getArticleBean();
                if (articleBean != null && TextUtils.equals(extDetailId, articleBean.getSiteId())) {
                    items.setOtherSiteResult(result);
                    adapter.notifyItemChanged(i,1);
                }
            }
        }
    }

    @Override
    public void handleError(boolean isSuccess, String execFlagName, int errorcode, String errorMsg) {
        // Only praise add and cancel failures show a toast, matched by logic class name ignoring
        // case; other errors are not shown.
        if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(execFlagName)) {
            ToastUtils.showShort(errorMsg);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(execFlagName)) {
            ToastUtils.showShort(errorMsg);
        }
    }

    /**
     * Copies counts and flags into both the list item and its article bean; the title comes from
     * the detail's long title.
     */
    private void copyDetailFields(NewsItemBean itemBean, NewsArticleBean articleBean,
                                  ArticleDetailResult detailResult) {
        itemBean.setPraiseCount(detailResult.getPraiseCount());
        itemBean.setCommentCount(detailResult.getCommentCount());
        itemBean.setNewsIsPraise(detailResult.getIsPraise());
        articleBean.setIsPraise(detailResult.getIsPraise());
        articleBean.setPraiseCount(detailResult.getPraiseCount());
        articleBean.setCommentCount(detailResult.getCommentCount());
        articleBean.setIsComment(detailResult.getIsComment());
        articleBean.setIsShield(detailResult.getIsShield());
        articleBean.setPayAmount(detailResult.getPayAmount());
        articleBean.setMoVideoPath(detailResult.getMoVideoPath());
        articleBean.setLinkType(detailResult.getLinkType());
        articleBean.setUserName(detailResult.getUserName());
        articleBean.setDescription(detailResult.getDescription());
        articleBean.setCoverImg(detailResult.getCoverImg());
        articleBean.setCoverImg_s(detailResult.getMCoverImg_s());
        articleBean.setOpenPraise(detailResult.getOpenPraise());
        articleBean.setCreatetime(detailResult.getCreatetime());
        articleBean.setPublishTime(detailResult.getPublishTime());

        articleBean.setId(detailResult.getId());
        articleBean.setIsCollect(detailResult.getIsCollect());
        articleBean.setPayAmount(detailResult.getPayAmount());
        articleBean.setTitle(detailResult.getLongTitle());
        articleBean.setShorttitle(detailResult.getShorttitle());
        articleBean.setShareCount(detailResult.getShareCount());
    }

    /**
     * Applies follow changes made on another screen; when this activity is on top it does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (adapter == null) {
            return;
        }
        if (!isTopActivity()) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                NewsItemBean bean = adapter.getItems().get(i);
                if (bean.isSubscribe() && TextUtils.equals(event.getMediaId(),
                        bean.getMediaBean().getMediaId())) {
                    bean.getMediaBean().setIsSubScribe(event.getIsSubscribe());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent event) {
        // Events stamped with this instance's flag were already applied locally when they were
        // sent.
        if (activityFlag == event.getActivityFlag()) {
            return;
        }
        handleState(event);
        // Every row is rebound after the state is applied.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        // The current video is stopped after super.finish.
        super.finish();
        PdmiVideoManager.stopCurrent();
        // shortVideoPresenter is stopped and cleared, so a second finish does not stop it again.
        if (shortVideoPresenter != null) {
            shortVideoPresenter.stop();
            shortVideoPresenter = null;
        }
    }

    /**
     * Returns the first item with the id, or a new empty NewsItemBean when none matches, so
     * callers never get null.
     */
    public NewsItemBean getCurrentItemBean(String itemId) {
        NewsItemBean trans = null;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItem = adapter.getItems().get(i);
            if (TextUtils.equals(itemId, newsItem.getId())) {
                trans = newsItem;
                return trans;
            }
        }
        if (trans == null) {
            trans = new NewsItemBean();
        }
        return trans;
    }

    /**
     * Applies an event to every item with its id: comment count when >= 0, praise count and state
     * when >= 0, share count only when > 0. Subscribe items use the media bean and holder type 1,
     * others the article bean and type 2; e.g. postPraiseState(id, 1, 11) sets the count to 11 and
     * the state to 1.
     */
    public void handleState(PaiPraiseStateEvent event) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItem = adapter.getItems().get(i);
            if (TextUtils.equals(newsItem.getId(), event.getId())) {
                // 判断是否是订阅
                if (newsItem.isSubscribe()) {
                    MediaBean bean = newsItem.getMediaBean();
                    if (event.getCommentCount() >= 0) {
                        bean.setCommentCount(event.getCommentCount());
                        MediaVerticalVideoHolder holder =
                                (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                        holder.initComment(event.getId(), event.getCommentCount(), bean.getIsShield());
                    }
                    if (event.getPraiseCount() >= 0) {
                        bean.setPraiseCount(event.getPraiseCount());
                        bean.setIsPraise(event.getIsPraise());
                        MediaVerticalVideoHolder holder =
                                (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                        holder.changePraise(bean.getId(), event.getIsPraise(), event.getPraiseCount());
                    }
                    if (event.getShareCount() > 0) {
                        bean.setShareCount(event.getShareCount());
                        MediaVerticalVideoHolder holder =
                                (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                        holder.initShare(event.getShareCount(), event.getId());
                    }
                    // Unlike the counts, collect state has no threshold and is written on every
                    // match.
                    bean.setIsCollect(event.getIsCollect());
                } else {
                    NewsArticleBean bean = newsItem.getArticleBean();
                    if (event.getCommentCount() >= 0) {
                        bean.setCommentCount(event.getCommentCount());
                        NormalVerticalVideoHolder holder =
                                (NormalVerticalVideoHolder) adapter.getHolder(2, event.getId());
                        holder.initComment(event.getId(), event.getCommentCount(), bean.getIsShield());
                    }
                    if (event.getPraiseCount() >= 0) {
                        bean.setPraiseCount(event.getPraiseCount());
                        bean.setIsPraise(event.getIsPraise());
                        NormalVerticalVideoHolder holder =
                                (NormalVerticalVideoHolder) adapter.getHolder(2, event.getId());
                        holder.changePraise(bean.getId(), event.getIsPraise(), event.getPraiseCount());
                    }
                    if (event.getShareCount() > 0) {
                        bean.setShareCount(event.getShareCount());
                        NormalVerticalVideoHolder holder =
                                (NormalVerticalVideoHolder) adapter.getHolder(2, event.getId());
                        holder.initShare(event.getShareCount(), event.getId());
                    }
                    bean.setIsCollect(event.getIsCollect());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_detail;
    }

    @Override
    protected void initData() {
        // Set first, so progress keys and event stamps use it from the start.
        activityFlag = hashCode();
        ARouter.getInstance().inject(ShortVideoDetailActivity.this);
        // A presenter already set through setPresenter is kept; otherwise one is created and
        // started.
        if (shortVideoPresenter == null) {
            shortVideoPresenter = new NewsShortVideoFragmentPresenter(context, this);
            shortVideoPresenter.start();
        }
        progressCache = new LocalCacheRepository(context);

        videoList = getIntent().getParcelableArrayListExtra("short_video_list");
        currentPosition = getIntent().getIntExtra("mPosition", 0);
        initViews();
        // initViews must run first because it creates the adapter; requestedIds is sized after the
        // list is loaded.
        adapter.updateItems(true, videoList);
        requestedIds = new String[videoList.size()];

        // Adds one to the list index to get the recycler position, the inverse of the -1 in the
        // settle handler.
        recyclerView.scrollToPosition(currentPosition + 1);

        // The starting item plays from zero rather than from a position saved earlier under this
        // flag.
        removeSavedProgress(videoList.get(currentPosition).getId());

        initNetworkMonitor();
    }

    @Override
    protected void onDestroy() {
        // Pending delayed starts are dropped before teardown.
        if (verticalPlayer != null) {
            verticalPlayer.removeCallbacks(playRunnable);
        }
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        super.onDestroy();
        // Relies on currentIndex, which the first scroll sets, to clear the last page's progress
        // and report its leave.
        removeSavedProgress(adapter.getItems().get(currentIndex).getId());
        StatisticsUtils.onPageLeave(toPageInfo(adapter.getItems().get(currentIndex)), 1.0, enterTime);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not only back, sends the item list back before the default handling.
        postVideoUpdate();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // The sheet is closed and any pending delayed start cancelled, so playback does not begin
        // while paused.
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        if (verticalPlayer != null) {
            verticalPlayer.removeCallbacks(playRunnable);
            verticalPlayer.onVideoPause();
        }
        // Pauses through the shared manager as well as the row's player.
        PdmiVideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from onMediaClick skips the automatic restart once; other resumes press the
        // snapped player's start button.
        if (skipResumePlay) {
            skipResumePlay = false;
        } else {
            if (verticalPlayer != null) {
                verticalPlayer.getStartButton().performClick();

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers only once even if onStart runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showBottomDialog(VerticalBottomEvent event) {

        // Only the instance on top shows the sheet, since every registered instance receives the
        // event.
        if (!isTopActivity()) {
            return;
        }
        int screenHeight = ScreenUtils2.getScreenHeight(context);
        // Integer division runs first: a 1920-pixel screen gives 480 * 3 = 1440, and 1922 also
        // gives 1440.
        int height = screenHeight / 4 * 3;
        // An earlier sheet is closed and dropped, so only one exists.
        if (bottomDialog != null) {
            if (bottomDialog.isShowing()) {
                bottomDialog.dismiss();
            }
            bottomDialog = null;
        }
        //创建BottomSheetDialog
        bottomDialog = new PdmiBottomSheetDialog(context, 0, height);
        View view = View.inflate(context, com.solmelio.gansu.core.R.layout.item_vertical_video_bottom, null);
        TextView tv_bottom_title = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_title);
        TextView tv_bottom_content = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_content);
        TextView tv_bottom_time = view.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_time);
        tv_bottom_title.setText(event.getNickName());
        // VIP-authenticated authors get the badge drawable after the title, with 3 pixels of
        // padding; others have compound drawables cleared.
        if (event.getIsVipAuthentication() == 1) {
            Drawable drawable = getResources().getDrawable(com.solmelio.gansu.core.R.drawable.ic_v);
            //这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_bottom_title.setCompoundDrawablePadding(3);
            tv_bottom_title.setCompoundDrawables(null, null, drawable, null);
        } else {
            tv_bottom_title.setCompoundDrawables(null, null, null, null);
        }
        // Empty content hides the body; otherwise the text scrolls inside its view.
        if (TextUtils.isEmpty(event.getContentDetail())) {
            tv_bottom_content.setVisibility(View.GONE);
        } else {
            tv_bottom_content.setText(event.getContentDetail());
            tv_bottom_content.setVisibility(View.VISIBLE);
            tv_bottom_content.setMovementMethod(new ScrollingMovementMethod());
        }
        tv_bottom_time.setText(event.getTime());

        bottomDialog.setContentView(view);

        bottomDialog.setOnDismissListener(dialog -> {
            // force control ui display
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Finds the first item with the event's item id and restores its row's controls
                // through the holder matching its kind, then stops looking.
                NewsItemBean data = adapter.getItems().get(i);
                if (data == null || !TextUtils.equals(data.getId(), event.getItemId())) {
                    continue;
                }
                if (data.isSubscribe()) {
                    MediaVerticalVideoHolder holder =
                            (MediaVerticalVideoHolder) adapter.getHolder(1, data.getId());
                    holder.showUI();
                } else if (data.isArticle()) {
                    NormalVerticalVideoHolder holder =
                            (NormalVerticalVideoHolder) adapter.getHolder(2, data.getId());
                    holder.showUI();
                }
                break;
            }
        });
        bottomDialog.show();
        //去掉底部弹窗自带的背景
        View bottomSheetInternal = bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // The bottom-sheet container is looked up after show(), once the sheet's window content
        // exists, and its background is made transparent.
        bottomSheetInternal.setBackgroundResource(android.R.color.transparent);
    }

}
