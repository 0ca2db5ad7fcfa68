/*
 * Shows a vertically paged, full-screen list of short videos, starting from a list and index
 * passed in the launch extras and loading further pages through the presenter. The scroll listener
 * is the main driver: whenever the list settles it resolves the snapped item, starts or blocks its
 * player, reports view and play statistics, and requests that item's details once. Presenter
 * callbacks (praise, collect, follow, delete, publish, detail and site results) change the shared
 * adapter items and then refresh holders directly or through notify calls. State changes are
 * broadcast over EventBus as PaiPraiseStateEvent tagged with activityFlag, so copies of this
 * screen apply each other's changes but skip their own. Playback positions are kept in a local
 * cache under keys of activityFlag followed by the item id.
 */
package com.solmelio.gansu.subscribe.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.common.widget.LoadingDialog2;
import com.solmelio.gansu.core.adapter.ShortVideoAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.holder.MediaVerticalVideoHolder;
import com.solmelio.gansu.core.holder.NormalVerticalVideoHolder;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.DeletePopup;
import com.solmelio.gansu.core.utils.StatusPopup;
import com.solmelio.gansu.core.widget.MineCommonDialogFragment;
import com.solmelio.gansu.core.widget.media.PdmiBottomSheetDialog;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.logic.news.NewsAddPraiseLogic;
import com.solmelio.gansu.dao.logic.news.NewsCancelPraiseLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.record.PublishPaiPaiLogic;
import com.solmelio.gansu.dao.logic.subscribe.DeletePaiPaiLogic;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.PaiCollectEvent;
import com.solmelio.gansu.dao.model.events.PaiDeleteEvent;
import com.solmelio.gansu.dao.model.events.PaiPraiseStateEvent;
import com.solmelio.gansu.dao.model.events.PublishSuccessEvent;
import com.solmelio.gansu.dao.model.events.ShortVideoResultUpdateEvent;
import com.solmelio.gansu.dao.model.events.VerticalBottomEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.model.params.news.CancelCollectParams;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.NewsDetailParams;
import com.solmelio.gansu.dao.model.params.news.OtherSiteParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.DeletePaiPaiParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.ObtainAllPaiParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.OtherSiteResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.MediaIdListBean;
import com.solmelio.gansu.dao.model.response.user.MediaServiceBean;
import com.solmelio.gansu.dao.model.response.user.RuleBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaShortVideoWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Screen reachable by ARouter path and by startAction; it acts as the view side of the
 * MediaShortVideoWrapper contract, with the presenter built in initData rather than supplied
 * through setPresenter.
 */
@Route(path = "/subscribe/MediaShortVideoListActivity")
public class MediaShortVideoListActivity extends BaseActivity implements MediaShortVideoWrapper.View {

    @BindView(R2.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R2.id.empty_view)
    EmptyLayout empty_view;

    /**
     * Holds the items every handler reads and edits; list indices into adapter.getItems() are one
     * lower than positions in the wrapped RecyclerView, which is why initData scrolls to position
     * + 1.
     */
    private ShortVideoAdapter adapter;
    /**
     * Wraps the short-video adapter so LRecyclerView can add its own header and load-more footer;
     * the extra leading row is what shifts positions by one.
     */
    private LRecyclerViewAdapter lRecyclerAdapter;
    /**
     * Snaps the vertical list one item per page, and its findSnapView is how the code decides
     * which item counts as current.
     */
    private PagerSnapHelper snapHelper;
    /**
     * Raw layout position from the last onScrolled call; playSnapView subtracts one from it to get
     * the list index.
     */
    private int firstVisiblePosition;
    /**
     * True until the first onScrolled callback, which handles the starting item; after that only
     * playSnapView starts playback.
     */
    private boolean scrollCheckPending = true;
    /**
     * List index of the item last reported as entered or viewed; -1 means none yet, so the first
     * item always triggers a report.
     */
    private int currentIndex = -1;
    /**
     * Player inside the currently snapped item, replaced on each settle; onPause, onResume,
     * onDestroy and showBottomDialog all act on it.
     */
    private PdmiVerticalPlayer currentPlayer;
    /**
     * Delayed start posted on the player, so scrolling past an item within playDelayMs does not
     * start it; onPause and onDestroy remove it from the player's queue.
     */
    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != currentPlayer) {
                currentPlayer.startPlayLogic();
            }
        }
    };

    /**
     * Id of the item whose publish request is in flight; handlePublishPaiPai uses it to find the
     * item to mark published and handleError resets it to an empty string on failure.
     */
    private String pendingPublishId;

    /**
     * Starting list index from the extras; onPraiseClick also overwrites it with the praised
     * item's index.
     */
    private int position;
    private int type;
    /**
     * Starts empty but readIntentExtras replaces it with the passed list, which can be null when
     * the extra is missing; initData and requestList check for that.
     */
    private List<NewsItemBean> shortVideoList = new ArrayList<>();
    private String channelId;
    private String channelAlias;
    private String mediaId;
    /**
     * Next page to request; it starts from the page_num extra and handlePaiList moves it forward
     * after a non-empty page.
     */
    private int pageNum;
    private int totalPages;
    /**
     * Play tag of the item that was playing before the latest settle; playSnapView compares it
     * with the new player's tag to detect a page change.
     */
    private String currentPlayTag;
    private MediaShortVideoWrapper.Presenter presenter;
    private LinearLayoutManager layoutManager;
    private PageInfoBean currentPageInfo;
    private PdmiBottomSheetDialog bottomDialog;
    private NetInfoModule netInfoModule;
    private LocalCacheRepository progressCache;
    /**
     * Set from this activity's hashCode in initData; it prefixes progress cache keys and stamps
     * outgoing state events. Example: flag 12345 and item id "ab" give the key "12345ab".
     */
    private int activityFlag;
    /**
     * Maps item id to content type for every item whose details were already requested, so
     * returning to an item does not request them again.
     */
    private Map<String, Integer> requestedContents;
    /**
     * Passed unchanged into the type 111 list request; it comes from the isOwner extra and
     * defaults to 0.
     */
    private int isOwner = 0;
    /**
     * Set when onMediaClick leaves for the media detail screen. The next onResume then skips
     * restarting the player once and clears the flag.
     */
    private boolean skipResume;
    /**
     * Delay in milliseconds between the snapped item becoming current and startPlayLogic being
     * called.
     */
    private static final Long playDelayMs = 1000L;


    /**
     * Posts the adapter's current items to EventBus subscribers; it runs on the back button in the
     * item and on every key press, so other listeners see deletions and count changes made here.
     */
    private void postShortVideoUpdate() {
        EventBus.getDefault().post(new ShortVideoResultUpdateEvent(adapter.getItems()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_detail;
    }

    /**
     * Drops the saved playback position for an item, so its next start is from the beginning; the
     * key is built the same way onSeekStop and onMediaClick build it.
     */
    private void removeProgress(String id) {
        if (null != progressCache) {
            progressCache.removeKey(activityFlag + id);
        }
    }

    /**
     * Count and integral events are posted on every call, including repeat visits, while the
     * detail request goes out only the first time. Subscribe content types use the media detail
     * request; all others use the news detail request with the content type attached.
     */
    private void requestContentDetail(String cId, String newsId, int contentType) {
        EventBus.getDefault().post(new AddCountEvent(cId, contentType, 0));
        EventBus.getDefault().post(new AddIntegralEvent(cId, contentType, 0));
        // details are requested only once per item
        if (!requestedContents.containsKey(newsId)) {
            requestedContents.put(newsId, contentType);
            if (NewsItemBean.isSubscribe(contentType)) {
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(newsId);
                params.setCId(cId);
                presenter.requestMediaDetail(params);
            } else {
                NewsDetailParams params = new NewsDetailParams();
                params.setId(newsId);
                params.setContentType(contentType);
                presenter.requestNewsDetailResult(params);
            }
        }
    }

    @Override
    public void handleMediaDetail(MediaBean mediaBean) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter.getItems().get(i);
            MediaBean priseCount = newsItemBean.getMediaBean();
            if (null != priseCount) {
                if (TextUtils.equals(priseCount.getId(), mediaBean.getId())) {
                    newsItemBean.setPraiseCount(mediaBean.getPraiseCount());
                    newsItemBean.setCommentCount(mediaBean.getCommentCount());
                    newsItemBean.setNewsIsPraise(mediaBean.getIsPraise());
                    newsItemBean.setMediaBean(mediaBean);
                    PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                    event.setId(mediaBean.getId());
                    event.setShareCount(mediaBean.getShareCount());
                    event.setPraiseCount(mediaBean.getPraiseCount());
                    event.setIsPraise(mediaBean.getIsPraise());
                    event.setCommentCount(mediaBean.getCommentCount());
                    handleState(event);
                    MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1,
                            event.getId());
                    holder.resetMediaData(newsItemBean);
                }
            }
        }
    }

    @Override
    public void setPresenter(MediaShortVideoWrapper.Presenter presenter) {

    }

    /**
     * Copies the counts and praise flag onto the list item and the full set of detail fields onto
     * its article bean, so both the item-level getters and the article bean agree after a detail
     * response.
     */
    private void copyArticleDetail(NewsItemBean newsItemBean, NewsArticleBean newsArticleBean,
                                   ArticleDetailResult articleDetailResult) {
        newsItemBean.setPraiseCount(articleDetailResult.getPraiseCount());
        newsItemBean.setCommentCount(articleDetailResult.getCommentCount());
        newsItemBean.setNewsIsPraise(articleDetailResult.getIsPraise());
        newsArticleBean.setIsPraise(articleDetailResult.getIsPraise());
        newsArticleBean.setPraiseCount(articleDetailResult.getPraiseCount());
        newsArticleBean.setCommentCount(articleDetailResult.getCommentCount());
        newsArticleBean.setIsComment(articleDetailResult.getIsComment());
        newsArticleBean.setIsShield(articleDetailResult.getIsShield());
        newsArticleBean.setOpenPraise(articleDetailResult.getOpenPraise());
        newsArticleBean.setPayAmount(articleDetailResult.getPayAmount());
        newsArticleBean.setMoVideoPath(articleDetailResult.getMoVideoPath());
        newsArticleBean.setLinkType(articleDetailResult.getLinkType());
        newsArticleBean.setUserName(articleDetailResult.getUserName());
        newsArticleBean.setDescription(articleDetailResult.getDescription());
        newsArticleBean.setCoverImg(articleDetailResult.getCoverImg());
        newsArticleBean.setCoverImg_s(articleDetailResult.getMCoverImg_s());
        newsArticleBean.setOpenPraise(articleDetailResult.getOpenPraise());
        newsArticleBean.setCreatetime(articleDetailResult.getCreatetime());
        newsArticleBean.setPublishTime(articleDetailResult.getPublishTime());
        newsArticleBean.setId(articleDetailResult.getId());
        newsArticleBean.setPayAmount(articleDetailResult.getPayAmount());
        newsArticleBean.setTitle(articleDetailResult.getTitle());
        newsArticleBean.setShorttitle(articleDetailResult.getShorttitle());
    }

    /**
     * Runs whenever scrolling goes idle. If the snapped player's tag differs from currentPlayTag,
     * the item that was playing gets a final play report and its saved progress is cleared, then
     * the new item either starts after playDelayMs or, when it is paid and from another site,
     * playback stops and site info is requested instead.
     */
    private void playSnapView() {
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            currentPlayer = snapView.findViewById(R.id.video_view);

            if (currentPlayer != null) {
                // An empty currentPlayTag means nothing was tracked yet, and an equal tag means
                // the list settled back on the same item; both skip the switch logic so one item
                // is not reported twice.
                if (!TextUtils.isEmpty(currentPlayTag) && !currentPlayTag.equals(currentPlayer.getPlayTag())) {
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        NewsItemBean newsItemBean = adapter.getItems().get(i);
                        if (TextUtils.equals(currentPlayTag, newsItemBean.getId())) {
                            currentPageInfo = toPageInfo(newsItemBean);
                            removeProgress(currentPlayTag);
                            StatisticsUtils.reportPlay(currentPageInfo, 1.0, enterTime);
                        }
                    }
                    // The player's tag holds the bound NewsItemBean; without it neither the paid
                    // check nor a delayed start happens.
                    NewsItemBean nb = (NewsItemBean) currentPlayer.getTag();
                    if (null != nb) {
                        if (nb.getPayAmount() > 0 && !nb.fromSameOriginalSite()) {
                            PdmiVideoManager.stopCurrent();
                            OtherSiteParams otherSiteParams = new OtherSiteParams();
                            otherSiteParams.setOtherSite(nb.getDetailSiteId());
                            presenter.requestOtherSiteInfo(otherSiteParams);
                        } else {
                            currentPlayer.postDelayed(playRunnable, playDelayMs);
                        }
                    }
                    // Resets enterTime so the next play report measures time from this switch.
                    enterTime = System.currentTimeMillis();
                }
                currentPlayTag = currentPlayer.getPlayTag();
            }

            ImageView playBtn = snapView.findViewById(R.id.item_videoBtn);
            if (playBtn != null) {
                playBtn.setImageResource(R.drawable.video_vertical_start);
            }

            // Layout positions count the list header, so the list index is one lower. Example:
            // firstVisiblePosition 3 gives index 2; position 0 gives -1, which is clamped to 0.
            int nvIndex = firstVisiblePosition - 1;
            if (nvIndex < adapter.getItems().size()) {
                if (nvIndex < 0) {
                    nvIndex = 0;
                }
                if (!adapter.getItems().isEmpty()) {
                    NewsItemBean newsItemBean = adapter.getItems().get(nvIndex);
                    PageInfoBean pageInfo = toPageInfo(newsItemBean);
                    requestContentDetail(newsItemBean.getContentId(), newsItemBean.getId(), newsItemBean.getContentType());
                    // The enter statistic fires only when the index changes, so settling again on
                    // the same item does not repeat it; the previous item's page info is passed as
                    // the source page.
                    if (currentIndex != nvIndex) {
                        currentIndex = nvIndex;
                        StatisticsUtils.reportEnter(pageInfo, currentPageInfo);
                    }
                }

            }
        }
    }

    private void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        playSnapView();
                        break;
                    // 滑动中
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Saved for playSnapView, which runs later when scrolling goes idle.
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();

                // the first scroll callback starts playback of the initially shown item
                if (scrollCheckPending) {
                    View snapView = snapHelper.findSnapView(linearLayoutManager);
                    if (snapView != null) {
                        currentPlayer = snapView.findViewById(R.id.video_view);
                        if (currentPlayer != null) {
                            NewsItemBean nb = (NewsItemBean) currentPlayer.getTag();
                            if (null != nb) {
                                // Same paid, other-site rule as in playSnapView: such items are
                                // stopped and wait for site info instead of playing.
                                if (nb.getPayAmount() > 0 && !nb.fromSameOriginalSite()) {
                                    PdmiVideoManager.stopCurrent();
                                    OtherSiteParams otherSiteParams = new OtherSiteParams();
                                    otherSiteParams.setOtherSite(nb.getDetailSiteId());
                                    presenter.requestOtherSiteInfo(otherSiteParams);
                                } else {
                                    currentPlayer.postDelayed(playRunnable, playDelayMs);
                                }
                            }
                            currentPlayTag = currentPlayer.getPlayTag();
                        }
                    }

                    // Uses the launch list and starting position rather than the adapter, because
                    // this runs right after initData's scrollToPosition; the guard skips the
                    // request when position is outside the list.
                    if (shortVideoList != null && shortVideoList.size() > 0) {
                        if (shortVideoList.size() > position) {
                            NewsItemBean newsItemBean = shortVideoList.get(position);
                            requestContentDetail(newsItemBean.getContentId(), newsItemBean.getId(), newsItemBean.getContentType());
                            if (currentIndex != position) {
                                currentIndex = position;
                                // The first item is reported as a view, not an enter, since there
                                // is no previous page at this point.
                                StatisticsUtils.reportView(toPageInfo(shortVideoList.get(position)));
                            }
                        }
                    }
                    scrollCheckPending = false;
                }
            }


        });

        adapter.setListener(new ShortVideoAdapter.OnVideoActionListener() {
            @Override
            public void onShareClick(int position) {
                handleItemAction(position);
            }

            // Broadcasts the current list, stops playback and leaves the screen.
            @Override
            public void onBackClick(int position) {
                postShortVideoUpdate();
                PdmiVideoManager.stopCurrent();
                onBackPressed();
            }

            @Override
            public void onFollowClick(int position) {
                NewsItemBean item = adapter.getItems().get(position);
                FollowMediaParams params = new FollowMediaParams();
                params.mediaId = item.getMediaBean().getMediaId();
                params.userId = UserManager.getInstance().getUserId();
                presenter.requestFollowMedia(params);
            }

            @Override
            public void onMediaClick(int progress, long currentPosition) {
                skipResume = true;
                Map<String, Long> m = new HashMap<>();
                String key = activityFlag + adapter.getItems().get(progress).getId();
                m.put(key, currentPosition);
                if (null != progressCache) {
                    if (currentPosition > 0) {
                        progressCache.saveLongMap(m, key);
                    }
                }
                NavigationUtils.openMediaDetail(adapter.getItems().get(progress).getMediaBean());
            }

            @Override
            public void onPraiseClick(int position) {
                NewsItemBean nb = adapter.getItems().get(position);
                MediaShortVideoListActivity.this.position = position;
                int currentIsPraise;
                if (nb.isSubscribe()) {
                    AddPraiseParams addPraiseParams = new AddPraiseParams();
                    addPraiseParams.setContentId(nb.getId());
                    int isPraise = nb.getMediaBean().getIsPraise();
                    currentIsPraise = isPraise;
                    if (isPraise == 1) {
                        presenter.mediaDelPraise(addPraiseParams);
                    } else {
                        presenter.mediaAddPraise(addPraiseParams);
                    }
                } else {
                    NewsAddPraiseParams addPraiseParams = new NewsAddPraiseParams();
                    addPraiseParams.setId(nb.getId());
                    int isPraise = nb.getArticleBean().getIsPraise();
                    currentIsPraise = isPraise;
                    if (isPraise == 1) {
                        presenter.cancelPraise(addPraiseParams);
                    } else {
                        presenter.addPraise(addPraiseParams);
                    }
                }
                // The statistic is true when the item was not praised before the click, meaning
                // this click adds praise.
                StatisticsUtils.reportPraise(currentIsPraise == 0, toPageInfo(adapter.getItems().get(MediaShortVideoListActivity.this.position)));
            }

            @Override
            public void onSeekStop(long currentPosition, int position) {
                Map<String, Long> m = new HashMap<>();
                String key = activityFlag + adapter.getItems().get(position).getId();
                m.put(key, currentPosition);
                if (null != progressCache) {
                    if (currentPosition > 0) {
                        progressCache.saveLongMap(m, key);
                    }
                }
            }

            @Override
            public void onPlayClick(String itemId, PdmiVerticalPlayer player) {
                String key = activityFlag + itemId;
                Map<String, Long> m = progressCache.getLongMap(key);
                if (m.containsKey(key) && !player.getGSYVideoManager().isPlaying()) {
                    long progress = m.get(key);
                    player.setSeekOnStart(progress);
                    progressCache.removeKey(key);
                }
            }

        });
    }

    /**
     * Stamps the event with this activity's flag before posting, which lets changeItemState in
     * this same instance skip it.
     */
    private void postStateEvent(PaiPraiseStateEvent event) {
        event.setActivityFlag(activityFlag);
        EventBus.getDefault().post(event);
    }


    /**
     * Chooses the action menu from the media state: 3 opens the share sheet with delete, 5 opens
     * the delete popup, and 2 or 4 open either the status popup or the delete popup. Any other
     * state does nothing.
     */
    private void handleItemAction(int position) {
        NewsItemBean newsItemBean = adapter.getItems().get(position);
        MediaBean media = newsItemBean.getMediaBean();
        if (media.getState() == 3) {
            showShareDialog(position, newsItemBean, media);
        } else if (media.getState() == 5) {
            showDeleteDialog(position, media);
        } else if (media.getState() == 2 || media.getState() == 4) {
            boolean isShowAttestation = false;
            // Searches the user's media list for this media, then its "PAIPAI" service, then its
            // "paipaiExamine" rule; a rule value of 0 selects the status popup. The break leaves
            // only the rule loop, so outer loops keep scanning and a later match can change the
            // flag.
            List<MediaIdListBean> list = UserManager.getInstance().getUserInfo().getMediaList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals(media.getMediaId(), list.get(i).getMediaId())) {
                        List<MediaServiceBean> serviceList = list.get(i).getServiceList();
                        for (int j = 0; j < serviceList.size(); j++) {
                            MediaServiceBean serviceBean = serviceList.get(j);
                            if (TextUtils.equals(serviceBean.getCode(), "PAIPAI")) {
                                List<RuleBean> ruleList = serviceBean.getRule();
                                for (int k = 0; k < ruleList.size(); k++) {
                                    RuleBean ruleBean = ruleList.get(k);
                                    if (TextUtils.equals(ruleBean.getCode(), "paipaiExamine")) {
                                        int value = ruleBean.getValue();
                                        isShowAttestation = value == 0;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (isShowAttestation) {
                StatusPopup statusPopup = new StatusPopup(this, media);
                statusPopup.show();
                statusPopup.setListener(new StatusPopup.StatusListener() {
                    @Override
                    public void onSubmit() {
                        // 再次编辑
                        NewsItemBean item = new NewsItemBean();
                        item.setMediaBean(media);
                        ARouter.getInstance()
                                .build("/subscribe/PaiPublishActivity")
                                .withParcelable("PaiPublishActivity_tag", item)
                                .navigation();
                        statusPopup.dismiss();
                    }

                    @Override
                    public void onDelete() {
                        //删除
                        MineCommonDialogFragment confirmToDelete = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                                .setContent(getString(R.string.string_confirm_to_delete)));
                        // Deletion runs only after the confirmation dialog is accepted, and the
                        // popup and dialog are closed after the request is sent.
                        confirmToDelete.setConfirmListener(() -> {
                            deletePai(media, position);
                            statusPopup.dismiss();
                            confirmToDelete.dismiss();
                        });
                        confirmToDelete.showIn(getSupportFragmentManager());
                    }

                    @Override
                    public void onPublic() {
                        MineCommonDialogFragment confirmToDelete = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                                .setContent(getString(R.string.string_confirm_to_public)));
                        confirmToDelete.setConfirmListener(() -> {
                            // The loading dialog stays up until handlePublishPaiPai or the publish
                            // branch of handleError dismisses it; pendingPublishId is what those
                            // handlers match against.
                            LoadingDialog2.showLoading(MediaShortVideoListActivity.this, getString(R.string.publishing));
                            PublishPaipaiParams params = new PublishPaipaiParams();
                            params.setId(media.getId());
                            presenter.publishPaiPai(params);
                            pendingPublishId = media.getId();
                            statusPopup.dismiss();
                            confirmToDelete.dismiss();
                        });
                        confirmToDelete.showIn(getSupportFragmentManager());

                    }
                });
            } else {
                DeletePopup deletePopup = new DeletePopup(this);
                deletePopup.show();
                deletePopup.setListener(() -> {
                    MineCommonDialogFragment confirmToDelete = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                            .setContent(getString(R.string.string_confirm_to_delete)));
                    confirmToDelete.setConfirmListener(() -> {
                        deletePai(media, position);
                        deletePopup.dismiss();
                        confirmToDelete.dismiss();
                    });
                    confirmToDelete.showIn(getSupportFragmentManager());
                });
            }
        }
    }

    /**
     * The delete request and the PaiDeleteEvent go out at once, and the item is removed locally
     * without waiting for the server reply. Removing the last item uses direct list removal plus
     * notify calls; any other index goes through adapter.removeItem.
     */
    private void deletePai(MediaBean bean, int index) {
        DeletePaiPaiParams deletePaiPaiParams = new DeletePaiPaiParams();
        deletePaiPaiParams.setId(bean.getId());
        presenter.deletePaiPai(deletePaiPaiParams);
        EventBus.getDefault().post(new PaiDeleteEvent(bean.getId()));
        if (index == adapter.getItems().size() - 1) {
            adapter.getItems().remove(index);
            adapter.notifyItemRemoved(index);
            adapter.notifyItemRangeRemoved(index, adapter.getItemCount() - index);
        } else {
            adapter.removeItem(index);
        }

        // The snapped view is only valid after the list lays out again, so this one-shot layout
        // listener removes itself first and then picks the new current item, closes the share
        // sheet and shows the empty view when nothing is left.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                playSnapView();
                ShareDialogHelper.getInstance().dismissShareDialog();
                if (adapter.getItems().size() == 0) {
                    empty_view.setErrorType(EmptyLayout.NODATA);
                }
            }
        });

    }

    /**
     * Reads the launch extras with defaults: page_num 1, pages 0, type 0, mPosition 0, isOwner 0.
     * Missing extras leave the fields unchanged.
     */
    private void readIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            channelId = extras.getString("channel_id");
            channelAlias = extras.getString("channel_alias");
            mediaId = extras.getString("mediaId");
            shortVideoList = extras.getParcelableArrayList("short_video_list");
            pageNum = extras.getInt("page_num", 1);
            totalPages = extras.getInt("pages", 0);
            type = extras.getInt("type", 0);
            position = extras.getInt("mPosition", 0);
            isOwner = extras.getInt("isOwner", 0);
        }
    }

    /**
     * Builds the page descriptor used for every statistics report; the media id is filled in only
     * for subscribe items, and the channel id comes from the launch extras.
     */
    private PageInfoBean toPageInfo(NewsItemBean newsItemBean) {
        PageInfoBean pageInfo = new PageInfoBean();
        pageInfo.setChannelId(channelId);
        pageInfo.setTitle(newsItemBean.getTitle());
        pageInfo.setContentId(newsItemBean.getId());
        pageInfo.setUrl(newsItemBean.getUrl());
        pageInfo.setPubTime(newsItemBean.getPublishTime());
        if (newsItemBean.isSubscribe()) {
            pageInfo.setMediaId(newsItemBean.getMediaBean().getMediaId());
        }
        pageInfo.setContentType(newsItemBean.getContentType());
        return pageInfo;
    }

    private void showShareDialog(int position, NewsItemBean newsItemBean, MediaBean mediaBean) {
        ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
        // Registers collect and dismiss callbacks on the shared helper before showing it. The
        // collect flag passed in is the state before the toggle: subscribe items add on 0 and
        // remove otherwise, other items cancel on 1 and add otherwise; only additions are
        // reported.
        ShareDialogHelper.getInstance().setCallback(new ShareDialogHelper.ShareStateListener() {
            @Override
            public void onCollectChanged(int isCollect) {
                if (newsItemBean.isSubscribe()) {
                    MediaAddCollectParams mediaAddCollectParams = new MediaAddCollectParams();
                    mediaAddCollectParams.setContentId(newsItemBean.getId());
                    mediaAddCollectParams.setMediaId(newsItemBean.getMediaBean().getMediaId());
                    mediaAddCollectParams.setUserId(UserManager.getInstance().getUserId());
                    if (isCollect == 0) {
                        presenter.mediaAddCollect(mediaAddCollectParams);
                        StatisticsUtils.reportCollect(toPageInfo(newsItemBean));
                    } else {
                        presenter.mediaDelCollect(mediaAddCollectParams);
                    }
                } else {
                    if (isCollect == 1) {
                        CancelCollectParams cancelCollectParams = new CancelCollectParams();
                        cancelCollectParams.setContentIds(newsItemBean.getId());
                        presenter.cancelCollect(cancelCollectParams);
                    } else {
                        AddCollectParams addCollectParams = new AddCollectParams();
                        addCollectParams.setContentId(newsItemBean.getId());
                        StatisticsUtils.reportCollect(toPageInfo(newsItemBean));
                        presenter.addCollect(addCollectParams);
                    }
                }
            }

            @Override
            public void onDismissed() {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                int shareCount = mediaBean.getShareCount() + 1;
                mediaBean.setShareCount(shareCount);
                PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                event.setId(newsItemBean.getId());
                event.setShareCount(shareCount);
                postStateEvent(event);
                handleState(event);
            }

        });
        // The delete action inside the share sheet asks for confirmation, then deletes and closes
        // the sheet.
        ShareDialogHelper.getInstance().showShareWithDelete(MediaShortVideoListActivity.this, shareInfo, () -> {
            MineCommonDialogFragment confirmToDelete = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                    .setContent(getString(R.string.string_confirm_to_delete)));
            confirmToDelete.setConfirmListener(() -> {
                deletePai(mediaBean, position);
                ShareDialogHelper.getInstance().dismissShareDialog();
            });
            confirmToDelete.showIn(getSupportFragmentManager());
        }, true, false);
    }

    /**
     * Two-step delete: the popup's action opens a confirmation dialog, and only accepting it
     * deletes the item and closes both.
     */
    private void showDeleteDialog(int position, MediaBean mediaBean) {
        DeletePopup deletePopup = new DeletePopup(this);
        deletePopup.show();
        deletePopup.setListener(() -> {
            MineCommonDialogFragment confirmToDelete = MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.create()
                    .setContent(getString(R.string.string_confirm_to_delete)));
            confirmToDelete.setConfirmListener(() -> {
                deletePai(mediaBean, position);
                deletePopup.dismiss();
                confirmToDelete.dismiss();
            });
            confirmToDelete.showIn(getSupportFragmentManager());

        });
    }

    /**
     * Picks the list request by launch type: 209 loads the user's own items for mediaId but only
     * when a starting list was passed, 210 loads all items, and 111 loads content type "13" for
     * the stored media id. Any other type sends no request.
     */
    private void requestList() {
        if (type == 209) {
            if (shortVideoList == null || shortVideoList.size() < 1) {
                return;
            }
            GetMyPaipaiParams myPaipaiParams = new GetMyPaipaiParams();
            myPaipaiParams.setPageSize(pageSize);
            myPaipaiParams.setPageNum(pageNum);
            myPaipaiParams.setMediaId(mediaId);
            presenter.requestMyPaiList(myPaipaiParams);
        } else if (type == 210) {
            ObtainAllPaiParams allPaiParams = new ObtainAllPaiParams();
            allPaiParams.setPageNum(pageNum);
            allPaiParams.setPageSize(pageSize);
            presenter.requestAllPaiList(allPaiParams);
        } else if (111 == type) {
            GetContentListByTypeParams params = new GetContentListByTypeParams();
            params.mediaId = UserManager.getInstance().getSnapMediaId();
            params.isOwner = isOwner;
            params.contentTypes = "13";
            params.pageNum = pageNum;
            params.userId = UserManager.getInstance().getUserId();
            presenter.requestMediaNewsList(params);
        }
    }

    /**
     * Attaches the snap helper before setting the adapters, then wraps the adapter for
     * LRecyclerView. initListeners must run after the adapter exists because it sets the adapter's
     * action listener.
     */
    private void initRecyclerView() {
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new ShortVideoAdapter(this.context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        recyclerView.setNoMore(false);

        initListeners();
        recyclerView.setLoadMoreEnabled(true);
        // Pull refresh is turned off, so the refresh listener below only runs if something
        // triggers refresh directly; it resets paging to page 1. Load more simply requests the
        // next page.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setOnRefreshListener(() -> {
            recyclerView.setNoMore(false);
            pageNum = 1;
            requestList();
        });
        recyclerView.setOnLoadMoreListener(() -> requestList());
    }

    /**
     * Starts the screen with a bundle whose keys must match those read in readIntentExtras.
     */
    public static void startAction(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MediaShortVideoListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        activityFlag = this.hashCode();
        progressCache = new LocalCacheRepository(this);
        ARouter.getInstance().inject(this);
        requestedContents = new HashMap<>();
        if (presenter == null) {
            presenter = new MediaShortVideoPresenter(this.context, this);
            presenter.start();
        }
        readIntentExtras();
        initRecyclerView();
        // Fetches the next page straight away only when the launch said more pages exist. Example:
        // page_num 1 and pages 3 send a request; pages 0 sends none.
        if (totalPages > 0 && pageNum < totalPages) {
            adapter.updateItems(true, shortVideoList);
            requestList();
        } else {
            adapter.updateItems(true, shortVideoList);
        }
        // With no items the screen shows the empty view and returns before scrolling, so no
        // network listener is created.
        if (shortVideoList == null || shortVideoList.size() == 0) {
            empty_view.setErrorType(EmptyLayout.NODATA);
            return;
        }
        // Clears any old saved position for the starting item so it starts from the beginning,
        // then scrolls to position + 1 to skip the list header row.
        removeProgress(shortVideoList.get(position).getId());
        recyclerView.scrollToPosition(position + 1);
        initNetInfo();
    }

    @Override
    protected void onDestroy() {
        if (null != currentPlayer) {
            currentPlayer.removeCallbacks(playRunnable);
        }
        if (null != presenter) {
            presenter.stop();
            presenter = null;
        }
        if (null != netInfoModule) {
            netInfoModule.onHostPause();
        }

        // Sends a final play report for the item at currentIndex and clears its saved position
        // before the activity is torn down.
        if (adapter.getItems().size() > 0) {
            NewsItemBean newsItemBean = adapter.getItems().get(currentIndex);
            removeProgress(newsItemBean.getId());
            StatisticsUtils.reportPlay(toPageInfo(newsItemBean), 1.0, enterTime);
        }
        super.onDestroy();
        // Unregistered after super.onDestroy; onStart does the matching register.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void handleAddPraise(NewsPraiseBean result) {
        if (result != null) {
            String articleId = result.getId();
            if (!TextUtils.isEmpty(articleId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsArticleBean newsArticleBean = adapter.getItems().get(i).getArticleBean();
                    if (null != newsArticleBean && newsArticleBean.getId().equals(articleId)) {
                        adapter.getItems().get(i).getArticleBean().setPraiseCount(newsArticleBean.addPraise(true));
                        adapter.getItems().get(i).getArticleBean().setIsPraise(1);
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaDelCollect(CommonResponse result, String itemId) {
        ToastUtils.showShort(getString(R.string.coll_cancel));
        NewsItemBean currentItem = getCurrentItemBean(itemId);
        currentItem.getMediaBean().setIsCollect(0);
        EventBus.getDefault().post(new PaiCollectEvent(0, itemId));

        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setIsCollect(0);
        event.setId(itemId);
        postStateEvent(event);
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {

        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                NewsItemBean item = adapter.getItems().get(i);
                NewsArticleBean newsArticleBean = item.getArticleBean();
                ArticleDetailResult articleDetailResult = newsDetailResult.getArticleDetailResult();
                if (null != newsArticleBean) {
                    if (TextUtils.equals(newsArticleBean.getId(), articleDetailResult.getId())) {
                        copyArticleDetail(item, newsArticleBean, articleDetailResult);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }

    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult result, String siteId) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean n = adapter.getItems().get(i);
            if (n.getContentType() == 13) {
                MediaBean mb = n.getMediaBean();
                if (mb != null) {
                    if (TextUtils.equals(siteId, mb.getSiteId())) {
                        n.setOtherSiteResult(result);
                        adapter.notifyItemChanged(i, 1);
                    }
                }
            } else {
                NewsArticleBean nb = n.getArticleBean();
                if (nb != null) {
                    if (TextUtils.equals(siteId, nb.getSiteId())) {
                        n.setOtherSiteResult(result);
                        adapter.notifyItemChanged(i, 1);
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean result) {
        if (result != null) {
            String mediaId = result.getId();
            if (!TextUtils.isEmpty(mediaId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean newsItemBean = adapter.getItems().get(i);
                    MediaBean priseCount = newsItemBean.getMediaBean();
                    if (null != priseCount) {
                        if (TextUtils.equals(priseCount.getId(), mediaId)) {
                            priseCount.setPraiseCount(priseCount.addPraise(true));
                            priseCount.setIsPraise(1);
                            newsItemBean.setMediaBean(priseCount);
                            PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                            event.setIsPraise(1);
                            event.setId(priseCount.getId());
                            event.setPraiseCount(priseCount.getPraiseCount());
                            postStateEvent(event);
                            handleState(event);
                            return;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaAddCollect(CommonResponse result, String itemId) {
        ToastUtils.showShort(getString(R.string.coll_success));

        NewsItemBean currentItem = getCurrentItemBean(itemId);
        currentItem.getMediaBean().setIsCollect(1);
        EventBus.getDefault().post(new PaiCollectEvent(1, itemId));

        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setIsCollect(1);
        event.setId(itemId);
        postStateEvent(event);
    }

    @Override
    public void handleDeletePai(CommonResponse result) {
        if (result != null && result._success) {
            EventBus.getDefault().post(new PaiDeleteEvent(adapter.getItems(), pageNum));
        }
        if (adapter.getItemCount() == 0) {
            finish();
        }
    }

    @Override
    public void handleAddCollect(CommonResponse result) {
        ToastUtils.showShort(getString(R.string.coll_success));
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean result) {
        if (result != null) {
            String articleId = result.getId();
            if (!TextUtils.isEmpty(articleId)) {

                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsArticleBean newsArticleBean = adapter.getItems().get(i).getArticleBean();
                    if (null != newsArticleBean && newsArticleBean.getId().equals(articleId)) {
                        adapter.getItems().get(i).getArticleBean().setPraiseCount(newsArticleBean.addPraise(false));
                        adapter.getItems().get(i).getArticleBean().setIsPraise(0);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != bottomDialog) {
            bottomDialog.dismiss();
        }
        if (null != currentPlayer) {
            currentPlayer.removeCallbacks(playRunnable);
            currentPlayer.onVideoPause();
        }
        PdmiVideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (skipResume) {
            skipResume = false;
        } else {
            if (null != currentPlayer) {
                currentPlayer.getStartButton().performClick();
            }
        }
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean result) {
        if (result != null) {
            String mediaId = result.getId();
            if (!TextUtils.isEmpty(mediaId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean newsItemBean = adapter.getItems().get(i);
                    MediaBean priseCount = newsItemBean.getMediaBean();
                    if (null != priseCount) {
                        if (TextUtils.equals(priseCount.getId(), mediaId)) {
                            priseCount.setPraiseCount(priseCount.addPraise(false));
                            priseCount.setIsPraise(0);
                            PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                            event.setIsPraise(0);
                            event.setId(priseCount.getId());
                            event.setPraiseCount(priseCount.getPraiseCount());
                            postStateEvent(event);
                            handleState(event);
                            return;
                        }
                    }
                }
            }
        }

    }

    @Override
    public void handleCancelCollect(CommonResponse result) {
        ToastUtils.showShort(getString(R.string.coll_cancel));
    }

    /**
     * Returns the first item with a matching id, or a new empty NewsItemBean when none matches, so
     * the result is never null.
     */
    public NewsItemBean getCurrentItemBean(String itemId) {
        NewsItemBean currentItem;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            currentItem = adapter.getItems().get(i);
            if (TextUtils.equals(itemId, currentItem.getId())) {
                return currentItem;
            }
        }
        return new NewsItemBean();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = adapter.getItems().get(i);
            if (newsItemBean.getMediaBean() != null && newsItemBean.isSubscribe()) {
                if (TextUtils.equals(event.getMediaId(), newsItemBean.getMediaBean().getMediaId())) {
                    newsItemBean.getMediaBean().setIsSubScribe(event.getIsSubscribe());
                    if (!this.isTopActivity()) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }

    }

    @Override
    public void handleFollowMedia(CommonResponse result, FollowMediaParams followMediaParams) {
        String mediaId = followMediaParams.getMediaId();
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (i == currentIndex) {
                NewsItemBean n = adapter.getItems().get(currentIndex);
                MediaBean mediaBean = n.getMediaBean();
                if (mediaBean != null) {
                    if (mediaBean.getMediaId().equals(mediaId)) {
                        mediaBean.setIsSubScribe(1);
                        MediaVerticalVideoHolder holder = (MediaVerticalVideoHolder) adapter.getHolder(1, mediaBean.getId());
                        holder.changeFollowState(true, mediaBean.getId());
                    }
                }
            } else {
                NewsItemBean newsItemBean = adapter.getItems().get(i);
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null) {
                    if (mediaBean.getMediaId().equals(mediaId)) {
                        mediaBean.setIsSubScribe(1);
                        adapter.notifyItemChanged(i);
                    }
                }
            }

        }
    }

    @Override
    public void handleDelMedia(CommonResponse result) {
    }

    @Override
    public void handlePaiList(NewsContentResult result) {
        recyclerView.refreshComplete(pageSize);

        if (result.getList().size() > 0) {
            adapter.updateItems(pageNum == 1, result.getList());
            if (adapter.getItems().size() >= totalPages) {
                recyclerView.setNoMore(true);
            } else {
                pageNum++;
            }
        }
    }

    @Override
    public void handleError(boolean isRefresh, String methodName, int code, String error) {
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(methodName)) {
            recyclerView.refreshComplete(pageSize);
            ToastUtils.showShort(error);
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(methodName)) {
            recyclerView.refreshComplete(pageSize);
            if (null != shortVideoList && !shortVideoList.isEmpty()) {
                adapter.updateItems(pageNum == 1, shortVideoList);
                shortVideoList.clear();
            }
        } else if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(methodName)) {
            ToastUtils.showShort(error);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(methodName)) {
            ToastUtils.showShort(error);
        } else if (DeletePaiPaiLogic.class.getName().equals(methodName)) {
            ToastUtils.showShort(error);
        } else if (PublishPaiPaiLogic.class.getName().equals(methodName)) {
            ToastUtils.showShort(error);
            LoadingDialog2.dismissLoading();
            pendingPublishId = "";
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent event) {
        // events posted by this activity itself are ignored
        if (activityFlag != event.getActivityFlag()) {
            handleState(event);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the network listener only once. When the network changes while video is playing, the
     * item whose id equals the shared player's tag has its holder told the new mode; subscribe
     * items use holder type 1 and others type 2. Only "WIFI" and "MOBILE" are handled.
     */
    private void initNetInfo() {
        if (netInfoModule == null) {
            netInfoModule = new NetInfoModule(context.getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String netMode) {
                    if (PdmiVideoManager.getInstance().isPlaying()) {
                        if (TextUtils.equals(netMode, "WIFI")) {
                            for (int i = 0; i < adapter.getItems().size(); i++) {
                                NewsItemBean n = adapter.getItems().get(i);
                                if (TextUtils.equals(PdmiVideoManager.getInstance().getPlayTag(), n.getId())) {
                                    if (n.isSubscribe()) {
                                        MediaVerticalVideoHolder mediaVerticalVideoHolder = (MediaVerticalVideoHolder) adapter.getHolder(1, n.getId());
                                        mediaVerticalVideoHolder.setVideoNetStatus(n.getId(), netMode);
                                    } else {
                                        NormalVerticalVideoHolder newVerticalVideoHolder = (NormalVerticalVideoHolder) adapter.getHolder(2, n.getId());
                                        newVerticalVideoHolder.setVideoNetStatus(n.getId(), netMode);
                                    }
                                }
                            }

                        } else if (TextUtils.equals(netMode, "MOBILE")) {
                            for (int i = 0; i < adapter.getItems().size(); i++) {
                                NewsItemBean n = adapter.getItems().get(i);
                                if (TextUtils.equals(PdmiVideoManager.getInstance().getPlayTag(), n.getId())) {
                                    if (n.isSubscribe()) {
                                        MediaVerticalVideoHolder mediaVerticalVideoHolder = (MediaVerticalVideoHolder) adapter.getHolder(1, n.getId());
                                        mediaVerticalVideoHolder.setVideoNetStatus(n.getId(), netMode);
                                    } else {
                                        NormalVerticalVideoHolder newVerticalVideoHolder = (NormalVerticalVideoHolder) adapter.getHolder(2, n.getId());
                                        newVerticalVideoHolder.setVideoNetStatus(n.getId(), netMode);
                                    }
                                }
                            }

                        }
                    }
                }
            });
            // Starts listening at once; onDestroy calls onHostPause to stop it.
            netInfoModule.onHostResume();
        }
    }

    /**
     * Applies an event to every item with its id. Comment and praise values are used only when
     * they are zero or more and share counts only when above zero, so an event can update one
     * field without touching the others.
     */
    public void handleState(PaiPraiseStateEvent event) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean n = adapter.getItems().get(i);
            if (TextUtils.equals(n.getId(), event.getId())) {
                MediaBean mediaBean = n.getMediaBean();
                if (event.getCommentCount() >= 0) {
                    mediaBean.setCommentCount(event.getCommentCount());
                    MediaVerticalVideoHolder mediaVerticalVideoHolder = (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                    mediaVerticalVideoHolder.initComment(event.getId(), event.getCommentCount(), mediaBean.getIsShield());
                }
                if (event.getPraiseCount() >= 0) {
                    mediaBean.setPraiseCount(event.getPraiseCount());
                    mediaBean.setIsPraise(event.getIsPraise());
                    MediaVerticalVideoHolder mediaVerticalVideoHolder = (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                    mediaVerticalVideoHolder.changePraise(mediaBean.getId(), event.getIsPraise(), event.getPraiseCount());
                }
                if (event.getShareCount() > 0) {
                    mediaBean.setShareCount(event.getShareCount());
                    MediaVerticalVideoHolder mediaVerticalVideoHolder = (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                    mediaVerticalVideoHolder.initShare(event.getShareCount(), event.getId());
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        postShortVideoUpdate();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        PdmiVideoManager.stopCurrent();
        super.finish();
    }

    @Override
    public void handlePublishPaiPai(CommonResponse result) {
        LoadingDialog2.dismissLoading();
        if (!TextUtils.isEmpty(pendingPublishId)) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                MediaBean mediaBean = adapter.getItems().get(i).getMediaBean();
                if (mediaBean != null && TextUtils.equals(pendingPublishId, mediaBean.getId())) {
                    mediaBean.setState(3);
                    adapter.getItems().get(i).setMediaBean(mediaBean);
                }
            }
            ToastUtils.showShort(result._response);
            EventBus.getDefault().post(new PublishSuccessEvent(pendingPublishId));
            pendingPublishId = "";
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so the check keeps the activity from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ClickableViewAccessibility")
    public void showBottomDialog(VerticalBottomEvent event) {
        if (null != currentPlayer) {
            if (currentPlayer.hashCode() == event.getViewTag()) {
                int dialogHeight = ScreenUtils2.getScreenHeight(this.context) / 4 * 3;
                // Any earlier sheet is closed and dropped so only one is open at a time.
                if (null != bottomDialog) {
                    if (bottomDialog.isShowing()) {
                        bottomDialog.dismiss();
                    }
                    bottomDialog = null;
                }
                bottomDialog = new PdmiBottomSheetDialog(this.context, 0, dialogHeight);
                View dialogView = View.inflate(this.context, com.solmelio.gansu.core.R.layout.item_vertical_video_bottom, null);
                TextView tvTitle = dialogView.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_title);
                TextView tvContent = dialogView.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_content);
                TextView tvTime = dialogView.findViewById(com.solmelio.gansu.core.R.id.tv_bottom_time);
                tvTitle.setText(event.getNickName());
                if (event.getIsVipAuthentication() == 1) {
                    Drawable vDrawable = getResources().getDrawable(com.solmelio.gansu.core.R.drawable.ic_v);
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set from its minimum size first.
                    vDrawable.setBounds(0, 0, vDrawable.getMinimumWidth(), vDrawable.getMinimumHeight());
                    // drawableLeft 左 drawableTop 上 drawableRight 右 drawableBottom 下
                    tvTitle.setCompoundDrawablePadding(3);
                    tvTitle.setCompoundDrawables(null, null, vDrawable, null);
                } else {
                    tvTitle.setCompoundDrawables(null, null, null, null);
                }
                String contentDetail = event.getContentDetail();
                if (TextUtils.isEmpty(contentDetail)) {
                    tvContent.setVisibility(View.GONE);
                } else {
                    tvContent.setText(event.getContentDetail());
                    tvContent.setVisibility(View.VISIBLE);
                    // A scrolling movement method lets long descriptions scroll inside the sheet
                    // instead of being cut off.
                    tvContent.setMovementMethod(new ScrollingMovementMethod());
                }
                tvTime.setText(event.getTime());
                bottomDialog.setContentView(dialogView);
                // When the sheet closes, the item's holder is asked to show its UI again; only
                // subscribe items have this step.
                bottomDialog.setOnDismissListener(dialog -> {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        NewsItemBean n = adapter.getItems().get(i);
                        if (null != n) {
                            if (TextUtils.equals(n.getId(), event.getItemId())) {
                                if (n.isSubscribe()) {
                                    MediaVerticalVideoHolder mediaVerticalVideoHolder = (MediaVerticalVideoHolder) adapter.getHolder(1, n.getId());
                                    mediaVerticalVideoHolder.showUI();
                                } else if (n.isArticle()) {
                                }
                                break;
                            }
                        }
                    }

                });
                bottomDialog.show();
                // The bottom sheet container exists only after show(), so its background is
                // cleared to transparent at this point.
                FrameLayout bottomSheet = bottomDialog.getWindow().findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        }
    }
}
