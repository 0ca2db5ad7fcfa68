/*
 * Shows a vertical list of video items that starts with the item passed in the intent and plays
 * one video at a time, switching playback as the user scrolls or as the adapter asks. The
 * adapter's VideoActionCallback drives playback: onAutoPlayStarted turns on paging and requests
 * page 1, switchToPosition releases every player and starts the chosen row, and in full state
 * playNextVideo loads the next item into the existing fullscreen player. A scroll listener
 * releases the registered player once its row leaves the visible range and, on Wi-Fi, schedules an
 * AutoPlayTask when scrolling stops. Presenter callbacks append pages, replace the duplicate of
 * the opening item and patch praise counts in place. The callbacks share pageIndex, the adapter's
 * selected position, pendingAutoPlay, commentDialogShowing and the two comment dialog fields.
 */
package com.solmelio.gansu.news.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solmelio.gansu.common.widget.SmartRefreshHeaderView;
import com.solmelio.gansu.core.R;
import com.solmelio.gansu.core.adapter.VideoSwitchAdapter;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.holder.VideoSwitchListHolder;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.VideoPlayerHolder;
import com.solmelio.gansu.core.utils.StatusBarUtil;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.MediaTypeEntry;
import com.solmelio.gansu.core.widget.CommentDialogFragment;
import com.solmelio.gansu.dao.repository.LocalCacheRepository;
import com.solmelio.gansu.dao.repository.SubscriptionCache;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.model.events.AddCountEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.params.news.VideoSwitchParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.StyleCardBean;
import com.solmelio.gansu.dao.model.response.news.VideoSwitchWrapper;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.presenter.news.VideoSwitchPresenter;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this route path. initData reads a parcelable "data" extra and optional
 * "styleCard" and "isHome" extras.
 */
@Route(path = "/news/activity/VideoSwitchActivity")
public class VideoSwitchActivity extends BaseActivity<VideoSwitchPresenter> implements VideoSwitchWrapper.View {

    /**
     * Copied from the intent into every list request as it is, including null when the extra is
     * absent.
     */
    private String isHome;
    /**
     * When present, it supplies both channel code and channel id for list requests. Otherwise only
     * the current item's channel code is sent.
     */
    private StyleCardBean styleCard;
    private RecyclerView recyclerView;
    private VideoSwitchAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private CommentDialogFragment mediaCommentDialog;
    private com.solmelio.gansu.core.widget.VideoCommentFragment videoCommentDialog;
    /**
     * The item the screen opened with. It becomes row 0, anchors every list request and is matched
     * against page 1 to remove its duplicate. initData dereferences it without a null check, so
     * the "data" extra must be present.
     */
    private NewsItemBean currentItem;
    private int screenHeight;
    private int bottomOffset;
    /**
     * These limits form the vertical band, in screen pixels, where a player's center must lie for
     * AutoPlayTask to start it. Both are computed once in initScrollListener.
     */
    private int topVisibleLimit;
    private int bottomVisibleLimit;
    public final long DURATION = 250;
    /**
     * This hint is shown only by onNearEnd. It is hidden when a switch happens, a video is
     * prepared, a comment dialog opens, AutoPlayTask fires or onNotNearEnd arrives.
     */
    private TextView nextVideoView;
    /**
     * Set after playNextVideo loads the next item into the full-state player. The next
     * onFullscreenChanged that reaches its check consumes it to rebind the list and resume the
     * selected row, then clears it.
     */
    private boolean pendingAutoPlay = false;
    // 是否评论弹窗被打开
    private boolean commentDialogShowing = false;
    private ImageButton leftButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_switch_detail;
    }

    /**
     * Reads the intent extras, sets up the refresh layout, list and adapter callbacks, and marks
     * the opening item's praise state from the local cache before adding it as row 0. Refresh and
     * load-more both start disabled. Only onAutoPlayStarted enables load-more, once the first
     * video reports that auto play started.
     */
    @Override
    protected void initData() {
        styleCard = getIntent().getParcelableExtra("styleCard");
        isHome = getIntent().getStringExtra("isHome");
        refreshLayout = findViewById(R.id.refresh_layout);
        nextVideoView = findViewById(R.id.next_video);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new SmartRefreshHeaderView(this));
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        // pageIndex is the page number sent by requestVideoList, so it is advanced before each
        // further request.
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageIndex++;
            requestVideoList();
        });
        // The selection starts at 0, so the opening item counts as the selected row before any
        // switch or page arrives.
        adapter = new VideoSwitchAdapter(context);
        adapter.setSelectedPosition(0);
        recyclerView = findViewById(R.id.recyclerview);
        leftButton = findViewById(R.id.left_btn);
        leftButton.setOnClickListener(view -> finish());
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // 获取当前感兴趣的视频内容
        currentItem = getIntent().getParcelableExtra("data");

        // 获取本地存储的所有已点赞的端内新闻列表
        List<String> praisedNewsList = new LocalCacheRepository(context)
                .getStringList(currentItem.isArticle() ? SubscriptionCache.praisedNewsKey : SubscriptionCache.praisedSubNewsKey);

        // A missing cache entry is treated as an empty list, so getPraiseState never receives
        // null.
        if (praisedNewsList == null) {
            praisedNewsList = new ArrayList<>();
        }

        // The cache key and the bean that gets the state both depend on isArticle. Any non-article
        // item takes the media branch, and its MediaBean is dereferenced there.
        if (currentItem.isArticle()) {
            // isPraise 0 未点赞 1 已点赞
            currentItem.getArticleBean().setIsPraise(getPraiseState(praisedNewsList, currentItem.getId()));
        } else {
            currentItem.getMediaBean().setIsPraise(getPraiseState(praisedNewsList, currentItem.getId()));
        }

        // 添加当前这一条视频数据
        adapter.addItemFirst(currentItem);
        // Row callbacks from the adapter. Those that change what is showing first check for
        // fullscreen or an open comment dialog, so the list does not switch videos under an
        // overlay.
        adapter.setListener(new VideoSwitchAdapter.VideoActionCallback() {
            // The next-video hint is suppressed in fullscreen and while either comment dialog is
            // showing. This callback only ever makes the hint visible, and onNotNearEnd hides it
            // again.
            @Override
            public void onNearEnd(int position, boolean isOpen) {
                if (PdmiVideoManager.isFullScreenShowing(VideoSwitchActivity.this)) {
                    return;
                }
                if (videoCommentDialog != null && videoCommentDialog.getDialog() != null && videoCommentDialog.getDialog().isShowing()) {
                    return;
                }
                if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null && mediaCommentDialog.getDialog().isShowing()) {
                    return;
                }
                if (nextVideoView.getVisibility() == View.GONE) {
                    nextVideoView.setVisibility(View.VISIBLE);
                }
            }

            // Makes position the only playing row. After the three guards, in normal mode every
            // player is released and the laid-out row at position is started on a later frame,
            // while the other laid-out rows are rebound with payload 2. findViewByPosition returns
            // null for rows that are not laid out, so those rows are skipped.
            @Override
            public void switchToPosition(int position, boolean isPraise) {
                if (commentDialogShowing) {
                    return;
                }
                if (videoCommentDialog != null && videoCommentDialog.getDialog() != null && videoCommentDialog.getDialog().isShowing()) {
                    return;
                }
                if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null && mediaCommentDialog.getDialog().isShowing()) {
                    return;
                }
                // When GSYVideoManager.isFullState(...) is true, the next item is loaded into the existing player and
                // position is ignored.
                if (GSYVideoManager.isFullState(VideoSwitchActivity.this)) {
                    playNextVideo();
                } else {
                    nextVideoView.setVisibility(View.GONE);
                    // All three holders are released before the chosen row starts, so the previous
                    // video stops whichever manager was holding it.
                    VideoPlayerHolder.releaseCurrentPlayer();
                    PdmiVideoManager.releaseAllVideos();
                    GSYVideoManager.releaseAllVideos();

                    // Walks every adapter index, but only rows that currently have a view are
                    // touched.
                    for (int i=0; i <adapter.getItems().size(); i++) {
                        View mediaView = layoutManager.findViewByPosition(i);
                        if (mediaView != null) {
                            PdmiVideoPlayer videoView = mediaView.findViewById(R.id.video_view);
                            View unSelectBg = mediaView.findViewById(R.id.un_select_bg);
                            if (i == position) {
                                // 往上滑动，直接定位到要播放的视频位置，其他情况，把要播放的视频在置顶播放
                                if (isPraise && position < adapter.getItemCount() - 1) {
                                    // smoothScrollBy with the row's top offset brings that row to
                                    // the top of the list. For example, a row whose top is 600 px
                                    // scrolls up 600 px. The last item is never scrolled, and
                                    // nothing scrolls when isPraise is false.
                                    recyclerView.smoothScrollBy(0, mediaView.getTop());
                                }
                                // The play tag is set to the item id, so checkAndAutoPlay and
                                // AutoPlayTask can later match a player back to its item by
                                // comparing ids.
                                PdmiVideoManager.getInstance().setPlayTag(adapter.getItems().get(i).getId());
                                if (videoView != null) {
                                    adapter.setSelectedPosition(position);
                                    // Start is posted to the player view, so it runs after the
                                    // current pass. The unselected overlay is hidden in the same
                                    // step in which playback starts.
                                    videoView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            videoView.startPlayLogic();
                                            if (unSelectBg != null) {
                                                unSelectBg.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Every row other than position gets payload 2, which the adapter
                                // applies as a partial rebind instead of a full one.
                                adapter.notifyItemChanged(i, 2);
                            }

                            // The loop layout is hidden on every laid-out player, including the
                            // one being started.
                            if (videoView != null) {
                                videoView.hideLoopLayout();
                            }
                        }
                    }
                }
            }

            // If either dialog field holds a fragment with a Dialog, that window is shown again
            // and the method returns, because the fullscreen buttons hide the dialog before going
            // fullscreen. Otherwise a pending switch from playNextVideo is applied: the list is
            // rebound and, on the next frame, if isFullscreen is true, the selected row's player
            // seeks to the manager's current position and starts.
            @Override
            public void onFullscreenChanged(boolean isFullscreen) {
                if (videoCommentDialog != null && videoCommentDialog.getDialog() != null) {
                    videoCommentDialog.getDialog().show();
                    return;
                }
                if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null) {
                    mediaCommentDialog.getDialog().show();
                    return;
                }
                if (pendingAutoPlay) {
                    adapter.notifyDataSetChanged();
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isFullscreen) {
                                View view = layoutManager.findViewByPosition(adapter.getSelectedPosition());
                                if (view != null) {
                                    PdmiVideoPlayer videoView = view.findViewById(R.id.video_view);
                                    if (videoView != null) {
                                        videoView.setSeekOnStart(PdmiVideoManager.getInstance().getCurrentPosition());
                                        videoView.startPlayLogic();
                                    }
                                }
                            }
                        }
                    });

                    // Cleared right away rather than inside the posted task, so a second change
                    // event that arrives before the post runs does not rebind again.
                    pendingAutoPlay = false;
                }
            }

            // Turns on load-more, resets pageIndex to 1 and requests page 1 after 200 ms. Each
            // call starts over from page 1, and handleVideoSwitchList removes the opening item's
            // duplicate only on page 1.
            @Override
            public void onAutoPlayStarted() {
                refreshLayout.setEnableLoadMore(true);
                pageIndex = 1;
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestVideoList();
                    }
                },200);
            }

            @Override
            public void onVideoPrepared(int position) {
                nextVideoView.setVisibility(View.GONE);
            }

            @Override
            public void onPlayError(int position) {

            }

            // Shows again a comment dialog window that a fullscreen button hid. The video comment
            // dialog wins when both fields are set.
            @Override
            public void onQuitFullscreen() {
                if (videoCommentDialog != null && videoCommentDialog.getDialog() != null) {
                    videoCommentDialog.getDialog().show();
                    return;
                }
                if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null) {
                    mediaCommentDialog.getDialog().show();
                }
            }

            @Override
            public void onNotNearEnd() {
                if (nextVideoView.getVisibility() == View.VISIBLE) {
                    nextVideoView.setVisibility(View.GONE);
                }
            }
        });

        // Handles clicks on row child views by view id: comment, share, follow, praise and title.
        // position is used directly as the index into getItems().
        adapter.setItemViewClickListener(new BaseItemAdapter.ItemViewClickListener() {
            @Override
            public void itemViewClick(BaseItemAdapter baseAdapter, View view, int position) {
                if (view.getId() == R.id.video_comment) {
                    NewsItemBean newsItem = adapter.getItems().get(position);
                    View tmpView = layoutManager.findViewByPosition(position);
                    // Content type 4 opens VideoCommentFragment and type 14 opens
                    // CommentDialogFragment. Other types do nothing. Both get the row's player,
                    // and their dismiss callbacks add the returned player back into the row's
                    // container view.
                    if (newsItem.getContentType() == 4) {
                        // 资讯
                        if (tmpView != null) {
                            PdmiVideoPlayer videoView = tmpView.findViewById(R.id.video_view);
                            if (videoCommentDialog != null) {
                                videoCommentDialog = null;
                            }
                            // A new fragment is built on every click. The field always points at
                            // the latest one, so the guards elsewhere check the most recent
                            // dialog.
                            videoCommentDialog = new com.solmelio.gansu.core.widget.VideoCommentFragment(videoView, newsItem, position);
                            videoCommentDialog.show(getSupportFragmentManager(), "VideoCommentDialog");
                            // Set before the fragment's Dialog exists, so switchToPosition is
                            // blocked at once. The next-video hint is hidden too.
                            commentDialogShowing = true;
                            nextVideoView.setVisibility(View.GONE);
                            videoCommentDialog.setCallback(new com.solmelio.gansu.core.widget.VideoCommentFragment.VideoCommentCallback() {
                                @Override
                                public void onVideoDismissed(PdmiVideoPlayer videoPlayer, int itemPosition, ArticleDetailResult articleDetailResult) {
                                    commentDialogShowing = false;
                                    // The row is looked up again by position when the dialog
                                    // closes. If that row has no view, the player is not added
                                    // back.
                                    View dialogView = layoutManager.findViewByPosition(itemPosition);
                                    if (dialogView != null) {
                                        FrameLayout container = dialogView.findViewById(R.id.container);
                                        if (container != null) {
                                            container.addView(videoPlayer);
                                        }
                                    }
                                    // Counts and flags are copied back only when the position is
                                    // still in range and the item is still an article with a bean.
                                    // Then the row is rebound with payload 1 to show them.
                                    if (articleDetailResult != null && itemPosition < adapter.getItemCount() && adapter.getItems().get(itemPosition).isArticle()
                                    && adapter.getItems().get(itemPosition).getArticleBean() != null) {
                                        adapter.getItems().get(itemPosition).getArticleBean().setCommentCount(articleDetailResult.getCommentCount());
                                        adapter.getItems().get(itemPosition).getArticleBean().setPraiseCount(articleDetailResult.getPraiseCount());
                                        adapter.getItems().get(itemPosition).getArticleBean().setIsPraise(articleDetailResult.getIsPraise());
                                        adapter.getItems().get(itemPosition).getArticleBean().setIsComment(articleDetailResult.getIsComment());

                                        adapter.notifyItemChanged(itemPosition, 1);
                                    }
                                }
                            });
                            // This replaces the player's fullscreen button handler. The dialog
                            // window is hidden before going fullscreen, and onFullscreenChanged,
                            // onQuitFullscreen or onBackPressed show it again.
                            videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (videoCommentDialog != null && videoCommentDialog.getDialog() != null && videoCommentDialog.getDialog().isShowing()) {
                                        videoCommentDialog.getDialog().hide();
                                    }
                                    videoView.startWindowFullscreen(context, false, true);
                                }
                            });
                        }
                    } else if (newsItem.getContentType() == 14) {
                        // 公众号
                        if (tmpView != null) {
                            PdmiVideoPlayer videoView = tmpView.findViewById(R.id.video_view);
                            if (videoView != null) {
                                if (mediaCommentDialog != null) {
                                    mediaCommentDialog = null;
                                }
                                // Same flow as the article branch, but the fragment is built only
                                // when the row actually has a player view.
                                mediaCommentDialog = new CommentDialogFragment(videoView, newsItem, position);
                                mediaCommentDialog.show(getSupportFragmentManager(), "VideoCommentDialog");
                                commentDialogShowing = true;
                                nextVideoView.setVisibility(View.GONE);
                                mediaCommentDialog.setDismissListener(new CommentDialogFragment.PlayerDismissListener() {
                                    @Override
                                    public void onDismissed(PdmiVideoPlayer videoPlayer, int itemPosition, MediaBean mediaBean) {
                                        commentDialogShowing = false;
                                        View dialogView = layoutManager.findViewByPosition(itemPosition);
                                        if (dialogView != null) {
                                            FrameLayout container = dialogView.findViewById(R.id.container);
                                            if (container != null) {
                                                container.addView(videoPlayer);
                                            }
                                        }
                                        // The same write-back for subscription items, using the
                                        // MediaBean that the dialog passes to onDismissed.
                                        if (mediaBean != null && itemPosition < adapter.getItemCount() && adapter.getItems().get(itemPosition).isSubscribe()
                                                && adapter.getItems().get(itemPosition).getMediaBean() != null) {
                                            adapter.getItems().get(itemPosition).getMediaBean().setCommentCount(mediaBean.getCommentCount());
                                            adapter.getItems().get(itemPosition).getMediaBean().setPraiseCount(mediaBean.getPraiseCount());
                                            adapter.getItems().get(itemPosition).getMediaBean().setIsPraise(mediaBean.getIsPraise());
                                            adapter.getItems().get(itemPosition).getMediaBean().setIsComment(mediaBean.getIsComment());
                                            adapter.notifyItemChanged(itemPosition, 1);
                                        }
                                    }
                                });

                                // Hides the media comment dialog before going fullscreen, matching
                                // the handler in the article branch.
                                videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null && mediaCommentDialog.getDialog().isShowing()) {
                                            mediaCommentDialog.getDialog().hide();
                                        }
                                        videoView.startWindowFullscreen(context, false, true);
                                    }
                                });
                            }
                        }
                    }
                } else if (view.getId() == R.id.video_share) {
                    // 分享
                    NewsItemBean newsItem = adapter.getItems().get(position);
                    // The share summary reuses the title. sharePic is set only for items that have
                    // an article bean, and the content type and list pattern are passed along.
                    ShareInfo shareInfo = new ShareInfo();
                    shareInfo.setShareUrl(newsItem.getUrl());
                    shareInfo.setPubTime(newsItem.getPublishTime());
                    shareInfo.setShareTitle(newsItem.getTitle());
                    shareInfo.setShareSummary(newsItem.getTitle());
                    shareInfo.setId(newsItem.getId());
                    shareInfo.setCoverImg(newsItem.getMCoverImg_s());
                    if (newsItem.getArticleBean() != null) {
                        shareInfo.sharePic = newsItem.getArticleBean().getSharePic();
                    }
                    shareInfo.setType(newsItem.getContentType());
                    shareInfo.setmListPattern(newsItem.getMListpattern());
                    ShareDialogHelper.getInstance().showShare(activity, shareInfo, false);
                } else if (view.getId() == R.id.follow_btn) {
                    // 关注
                    if (UserManager.getInstance().isUserIdPresent()) {
                        NewsItemBean model = adapter.getItems().get(position);
                        MediaBean mediaBean = model.getMediaBean();
                        if (mediaBean != null) {
                            // When isSubScribe equals 1, toggleFollow gets isCancel true and
                            // removes the subscription. The statistics call gets the opposite
                            // flag, true when a follow is being added. The row itself is not
                            // changed here.
                            toggleFollow(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                            StatisticsUtils.trackFollow(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                        }
                    } else {
                        // Without a user id, the one-key login flow opens and no follow request is
                        // sent.
                        NavigationUtils.startOneKeyLogin();
                    }
                } else if (view.getId() == R.id.video_praise) {
                    // 点赞
                    NewsItemBean item = adapter.getItems().get(position);
                    // Articles send their article bean id and other items their media bean id. The
                    // current isPraise value picks add or cancel. The row changes only when the
                    // presenter answers through handleAddPraise or handleCancelPraise.
                    if (item.isArticle()) {
                        int isPraise = item.getArticleBean().getIsPraise();
                        togglePraise(item.getArticleBean().getId(), isPraise, item);
                    } else {
                        int isPraise = item.getMediaBean().getIsPraise();
                        togglePraise(item.getMediaBean().getId(), isPraise, item);
                    }
                } else if (view.getId() == R.id.news_title) {
                    NewsItemBean model = adapter.getItems().get(position);
                    if (model != null) {
                        // The item is flagged with setVideoSwitch(true) before it is opened with
                        // the default navigation.
                        model.setVideoSwitch(true);
                    }
                    NavigationUtils.openNewsItemDefault(model);
                }
            }
        });

        initScrollListener();
    }

    /**
     * Returns 1 when the id is in the cached list and 0 otherwise, which matches the 1/0 isPraise
     * values used in togglePraise.
     */
    private int getPraiseState(List<String> praisedNewsList, String currentNewsId) {
        if (praisedNewsList.contains(currentNewsId)) {
            return 1;
        }
        return 0;
    }

    /**
     * Computes the visible band for AutoPlayTask, then attaches the scroll listener. onScrolled
     * acts only when the first visible position changes, and it caches the first and last
     * positions that onScrollStateChanged later passes to checkAndAutoPlay.
     */
    private void initScrollListener() {
        screenHeight = CommonUtil.getScreenHeight(context);
        // The bottom offset is the dimen48 size plus the navigation bar height. topVisibleLimit is
        // the dimen42 size plus the status bar height.
        bottomOffset = (context.getResources().getDimensionPixelSize(R.dimen.dimen48) + StatusBarUtil.getNavigationBarHeight(context));
        topVisibleLimit = context.getResources().getDimensionPixelSize(R.dimen.dimen42) + CommonUtil.getStatusBarHeight(context);
        // For example, a 2340 px screen with a 250 px bottom offset gives bottomVisibleLimit 2090,
        // so a player centered at 2100 is not started.
        bottomVisibleLimit = screenHeight - bottomOffset;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // These fields live on the listener object. Both start at 0 and change only when the
            // first visible row changes, so a scroll that keeps the same first row reuses the old
            // values.
            int firstVisiblePosition;
            int lastVisiblePosition;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (manager == null) {
                    return;
                }
                // Stops early while the first visible row is unchanged, so release checks run only
                // when the rows change.
                if (firstVisiblePosition == manager.findFirstVisibleItemPosition()) {
                    return;
                }
                firstVisiblePosition = manager.findFirstVisibleItemPosition();
                lastVisiblePosition = manager.findLastVisibleItemPosition();
                int playPosition = PdmiVideoManager.getInstance().getPlayPosition();

                // Only non-negative play positions are checked against the visible range.
                if (playPosition >= 0) {
                    // lastVisiblePosition is treated as exclusive, so a player in the last visible
                    // row is released too, unless GSYVideoManager.isFullState(...) is true.
                    if ((playPosition < firstVisiblePosition || playPosition >= lastVisiblePosition)) {
                        if (!GSYVideoManager.isFullState((Activity) context)) {
                            PdmiVideoManager.releaseAllVideos();
                        }
                    }
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto play is tried only on Wi-Fi and only when scrolling becomes idle. It uses
                // the positions cached by the last onScrolled that saw a row change.
                if (CommonUtil.isWifiConnected(context)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkAndAutoPlay(recyclerView, lastVisiblePosition, firstVisiblePosition);
                    }
                }
            }
        });
    }

    /**
     * Loads the next item into the player found under id GSYVideoManager.FULLSCREEN_ID in the content view, instead of
     * binding a new one, then scrolls the list to that item. When the selected item is the last
     * one, the next page is requested instead, and handleVideoSwitchList calls back here once it
     * has added items.
     */
    private void playNextVideo() {
        //播放下一个
        ViewGroup vp = (CommonUtil.scanForActivity(activity))
                .findViewById(android.R.id.content);
        // If the content view has no view with that id, nothing happens, and no page request is
        // sent either.
        final View oldF = vp.findViewById(GSYVideoManager.FULLSCREEN_ID);
        if (oldF != null) {
            PdmiVideoPlayer gsyVideoPlayer = (PdmiVideoPlayer) oldF;
            int positionOld = adapter.getSelectedPosition();
            // Example: with 5 items and row 3 selected, position 4 is loaded into the player. With
            // row 4 selected, position 5 is out of range, so the next page is requested instead.
            int position = positionOld + 1;
            if (position < adapter.getItemCount()) {
                NewsItemBean nextItem = adapter.getItems().get(position);
                // Articles and subscription items keep their cover and video path on different
                // beans, so this branch picks which bean to read. The cover is loaded before the
                // lazy setup.
                if (nextItem.isArticle()) {
                    gsyVideoPlayer.loadRoundCover(nextItem.getArticleBean().getCoverImg(), R.drawable.vc_image_loading_16_9);

                    gsyVideoPlayer.setUpLazy(
                            nextItem.getArticleBean().getMoVideoPath(),
                            true, null, null, null);
                } else {
                    gsyVideoPlayer.loadRoundCover(nextItem.getMediaBean().getCoverImg(), R.drawable.vc_image_loading_16_9);
                    gsyVideoPlayer.setUpLazy(
                            nextItem.getMediaBean().getMoVideoPath(),
                            true, null, null, null);
                }
                // The selection moves before the start, so a later onFullscreenChanged resumes the
                // right row. Both scroll calls line the new row up at offset 0 under the
                // fullscreen player.
                adapter.setSelectedPosition(position);
                gsyVideoPlayer.startPlayLogic();
                recyclerView.scrollToPosition(position);
                layoutManager.scrollToPositionWithOffset(position, 0);
                pendingAutoPlay = true;
            } else {
                pageIndex ++;
                requestVideoList();
            }
        }
    }

    @Override
    public void setWindowStyle() {
        keepScreenOn();
    }

    /**
     * Finds the first fully visible player among the scanned child views. If its state is 0, 5 or
     * 7, an AutoPlayTask for it is scheduled 400 ms later. If that same player's task is still
     * pending, the task is cancelled instead: the player's item becomes selected with payload 4,
     * all other rows get payload 2, and nothing starts.
     */
    void checkAndAutoPlay(RecyclerView recyclerView, int lastVisiblePosition, int firstVisiblePosition) {
        if (recyclerView == null) {
            return;
        }
        GSYBaseVideoPlayer gsyBaseVideoPlayer = null;
        boolean canAuto = false;
        // The loop index counts laid-out children, not adapter positions, and runs
        // lastVisiblePosition minus firstVisiblePosition times. For example, first 2 and last 4
        // scan children 0 and 1. When first equals last, nothing is scanned and nothing is
        // scheduled.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // 找出视频对应的gsyBaseVideoPlayer
        for (int i = 0; i < lastVisiblePosition - firstVisiblePosition; i++) {
            if (layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(R.id.video_view) != null) {
                gsyBaseVideoPlayer = layoutManager.getChildAt(i).findViewById(R.id.video_view);
                Rect rect = new Rect();
                gsyBaseVideoPlayer.getLocalVisibleRect(rect);
                int height = gsyBaseVideoPlayer.getHeight();
                // A local visible rect running from 0 to the full height means the list does not
                // clip the player. The loop stops at the first such player even when its state
                // blocks auto play.
                if (rect.top == 0 && rect.bottom == height) {
                    // 第一个完整可见的播放器，仅在这些播放状态下自动播放
                    if (gsyBaseVideoPlayer.getCurrentPlayer().getCurrentState() == 0
                            || gsyBaseVideoPlayer.getCurrentPlayer().getCurrentState() == 7
                            || gsyBaseVideoPlayer.getCurrentPlayer().getCurrentState() == 5) {
                        canAuto = true;
                    }
                    break;
                }
            }
        }
        // A pending task for a different player is removed and replaced, so only the player found
        // by the latest idle check can start.
        if (gsyBaseVideoPlayer != null && canAuto) {
            GSYBaseVideoPlayer tmpPlayer = null;
            if (autoPlayTask != null) {
                tmpPlayer = autoPlayTask.player;
                handler.removeCallbacks(autoPlayTask);
                autoPlayTask = null;
                if (tmpPlayer == gsyBaseVideoPlayer) {
                    Log.e("vvvvvvvvvv", "tmpPlayer == gsyBaseVideoPlayer");
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        if (TextUtils.equals(gsyBaseVideoPlayer.getPlayTag(), adapter.getItems().get(i).getId())) {
                            Log.e("vvvvvvvvvv", "getPlayTag");
                            adapter.setSelectedPosition(i);
                            adapter.notifyItemChanged(i, 4);
                        } else {
                            adapter.notifyItemChanged(i, 2);
                        }
                    }
                    return;
                }
            }
            autoPlayTask = new AutoPlayTask(gsyBaseVideoPlayer);
            // Any later idle check within these 400 ms removes this task before it runs.
            handler.postDelayed(autoPlayTask, 400);
        }
    }

    /**
     * At most one task is pending at a time. checkAndAutoPlay removes it from handler before
     * replacing or cancelling it.
     */
    private AutoPlayTask autoPlayTask;
    /**
     * Created with the activity on the main thread. onDestroy removes all of its callbacks.
     */
    private Handler handler = new Handler();
    /**
     * When it runs, it starts its player only if the player's vertical center is inside the band
     * from topVisibleLimit to bottomVisibleLimit. If so, it releases every player, clears the
     * selection, rebinds the list and, 200 ms later, calls switchToPosition for each item whose id
     * equals the player's play tag.
     */
    private class AutoPlayTask implements Runnable {
        GSYBaseVideoPlayer player;
        public AutoPlayTask(GSYBaseVideoPlayer gsyBaseVideoPlayer) {
            player = gsyBaseVideoPlayer;
        }

        @Override
        public void run() {
            if (player == null) {
                return;
            }
            int[] location = new int[2];
            player.getLocationOnScreen(location);
            int halfHeight = player.getHeight() / 2;
            // Example: a top edge at 800 and a height of 600 put the center at 1100, which starts
            // the player when the band runs from 300 to 2090.
            int y = location[1] + halfHeight;
            boolean isCenter = y >= topVisibleLimit && y <= bottomVisibleLimit;
            if (isCenter) {
                // Selection -1 matches no row, so the full rebind puts every row in its unselected
                // state before the chosen one starts.
                PdmiVideoManager.releaseAllVideos();
                GSYVideoManager.releaseAllVideos();
                VideoPlayerHolder.releaseCurrentPlayer();
                // 1. 清除当前的position，2.全部pause
                adapter.setSelectedPosition(-1);
                adapter.notifyDataSetChanged();
                player.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < adapter.getItemCount(); i++) {
                            if (TextUtils.equals(player.getPlayTag(), adapter.getItems().get(i).getId())) {
                                // This goes through the same guarded path as a row request, so
                                // commentDialogShowing or an open dialog can still block the
                                // switch.
                                adapter.getListener().switchToPosition(i, false);
                            }
                        }
                    }
                }, 200);
                nextVideoView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Before closing, it releases row 0's holder if the adapter returns one, posts a
     * MediaTypeEntry with code 99 and row 0's id on EventBus, then releases both video managers.
     * Row 0 is the opening item or its page-1 replacement.
     */
    @Override
    public void finish() {
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            String newsId = adapter.getItems().get(0).getId();
            VideoSwitchListHolder holder = (VideoSwitchListHolder) adapter.getHolder(0, newsId);
            if (holder != null) {
                holder.release();
            }
            EventBus.getDefault().post(new MediaTypeEntry(99, newsId));
        }

        PdmiVideoManager.releaseAllVideos();
        GSYVideoManager.releaseAllVideos();
        super.finish();
    }

    /**
     * 请求视频列表
     */
    private void requestVideoList() {
        // Articles send the article id and subscription items send the content id. The channel
        // comes from styleCard when present, else from currentItem, and only styleCard supplies a
        // channel id.
        VideoSwitchParams params = new VideoSwitchParams();
        // pageIndex is advanced by load-more and by playNextVideo, and reset to 1 by
        // onAutoPlayStarted.
        params.setPageNum(pageIndex);
        params.setPageSize(pageSize);
        if (this.currentItem != null) {
            if (this.currentItem.isArticle()) {
                params.setContentId(this.currentItem.getArticleBean().getId());
                params.setSort(this.currentItem.getArticleBean().getSort());
            } else if (this.currentItem.isSubscribe()) {
                params.setContentId(this.currentItem.getContentId());
                params.setSort(this.currentItem.getMediaBean().getSort());
            }
        }

        if (styleCard != null) {
            params.setChannelCode(styleCard.getChannelCode());
            params.setChannelId(styleCard.getChannelId());
        } else if (this.currentItem != null) {
            params.setChannelCode(this.currentItem.getChannelCode());
        }

        params.setIsHome(isHome);
        presenter.requestVideoSwitchList(params);
    }

    /**
     * Always ends the load-more animation, and null or empty results add nothing. On page 1, an
     * entry matching the opening item is removed and its copy replaces row 0 with payload 1, so
     * the opening item is not listed twice. Articles match by id and subscription items by content
     * id.
     */
    @Override
    public void handleVideoSwitchList(NewsContentResult result) {
        refreshLayout.finishLoadMore();
        if (result != null && result.getList() != null && result.getList().size() > 0) {
            List<NewsItemBean> list = result.getList();
            // 删除重复的视频新闻
            if (pageIndex == 1 && currentItem != null) {
                Iterator<NewsItemBean> iterator = list.iterator();
                while (iterator.hasNext()) {
                    NewsItemBean bean = iterator.next();
                    if ((TextUtils.equals(currentItem.getId(), bean.getId()) && currentItem.isArticle() && bean.isArticle()) || (TextUtils.equals(currentItem.getContentId(), bean.getContentId()) && currentItem.isSubscribe() && bean.isSubscribe())) {
                        iterator.remove();

                        if (adapter.getItemCount() > 0) {
                            adapter.getItems().set(0, bean);
                            adapter.notifyItemChanged(0, 1);
                        }
                    }
                }
            }
            // Later pages are appended with no duplicate check.
            adapter.appendItems(list);

            // If the end of the list was reached while GSYVideoManager.isFullState(...) is true, playback continues with
            // the newly added items.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (GSYVideoManager.isFullState(VideoSwitchActivity.this)) {
                        playNextVideo();
                    }
                }
            });
        }
    }

    /**
     * Applies a successful praise to every row whose id matches the request. Subscription rows
     * compare against the content id and the other rows against the item id. Matching rows are
     * incremented, set to isPraise 1 and rebound with payload 0. Non-subscription rows dereference
     * their article bean.
     */
    @Override
    public void handleAddPraise(NewsPraiseBean result, NewsAddPraiseParams params) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).isSubscribe()) {
                // 公众号点赞
                if (TextUtils.equals(params.getId(), adapter.getItems().get(i).getContentId())) {
                    adapter.getItems().get(i).getMediaBean().addPraise(true);
                    adapter.getItems().get(i).getMediaBean().setIsPraise(1);
                    adapter.notifyItemChanged(i, 0);
                }
            } else {
                if (TextUtils.equals(params.getId(), adapter.getItems().get(i).getId())) {
                    adapter.getItems().get(i).getArticleBean().addPraise(true);
                    adapter.getItems().get(i).getArticleBean().setIsPraise(1);
                    adapter.notifyItemChanged(i, 0);
                }
            }

        }
    }

    /**
     * Mirror of handleAddPraise: it decrements through addPraise(false), sets isPraise to 0 and
     * rebinds with payload 0.
     */
    @Override
    public void handleCancelPraise(NewsPraiseBean result, NewsAddPraiseParams params) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).isSubscribe()) {
                // 公众号点赞
                if (TextUtils.equals(params.getId(), adapter.getItems().get(i).getContentId())) {
                    adapter.getItems().get(i).getMediaBean().addPraise(false);
                    adapter.getItems().get(i).getMediaBean().setIsPraise(0);
                    adapter.notifyItemChanged(i, 0);
                }
            } else {
                if (TextUtils.equals(params.getId(), adapter.getItems().get(i).getId())) {
                    adapter.getItems().get(i).getArticleBean().addPraise(false);
                    adapter.getItems().get(i).getArticleBean().setIsPraise(0);
                    adapter.notifyItemChanged(i, 0);
                }
            }

        }
    }

    /**
     * A request error only stops the load-more animation. The list and pageIndex are left as they
     * are.
     */
    @Override
    public void handleError(boolean show, String s, int code, String message) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Both managers are resumed here and paused in onPause, so playback follows whether the
     * activity is in the foreground.
     */
    @Override
    protected void onResume() {
        PdmiVideoManager.resumeVideo();
        GSYVideoManager.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        PdmiVideoManager.pauseVideo();
        GSYVideoManager.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending AutoPlayTask and any other posted callbacks, so none of them runs
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back first leaves fullscreen when PdmiVideoManager reports that it exited. A held comment
     * dialog window is then shown again, and the activity stays open. Only when fullscreen was not
     * exited does back fall through to the base class.
     */
    @Override
    public void onBackPressed() {
        // video 退出全屏
        if (PdmiVideoManager.exitFullscreen(context)) {
            if (videoCommentDialog != null && videoCommentDialog.getDialog() != null) {
                videoCommentDialog.getDialog().show();
                return;
            }
            if (mediaCommentDialog != null && mediaCommentDialog.getDialog() != null) {
                mediaCommentDialog.getDialog().show();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * 关注与取关操作
     *
     * @param isCancel true 取关、 false 关注
     */
    private void toggleFollow(String mediaId, boolean isCancel) {
        // The request carries the signed-in user's id. The only caller checks for a user id before
        // calling.
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserManager.getInstance().getUserId());
        if (isCancel) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    /**
     * 点赞与取消点赞
     *
     * @param isPraised isPraise 1 已点赞 0 未点赞
     */
    private void togglePraise(String newsId, int isPraised, NewsItemBean model) {
        NewsAddPraiseParams params = new NewsAddPraiseParams();
        params.setId(newsId);
        // The counter and points events are posted only when adding a praise with a user present.
        // They are posted when the request is sent, not when it succeeds.
        if (isPraised == 1) {
            presenter.cancelPraise(params);
        } else {
            presenter.addPraise(params);
            if (UserManager.getInstance().isUserIdPresent()) {
                EventBus.getDefault().post(new AddCountEvent(newsId, 0, 2));
                //点赞添加积分
                EventBus.getDefault().post(new AddIntegralEvent(newsId, 0, 2));
            }
        }
        // Tracking reports the requested direction, true for add, whatever the request's outcome.
        boolean isAddPraise = isPraised != 1;
        StatisticsUtils.trackPraise(isAddPraise, buildPageInfo(model));
    }

    /**
     * The channel id comes from the opening item for every row, while title, id, url, time and
     * type come from the praised row. The media id is added only for subscription items.
     */
    private PageInfoBean buildPageInfo(NewsItemBean model) {
        PageInfoBean infoBean = new PageInfoBean();
        if (currentItem != null) {
            infoBean.setChannelId(currentItem.getChannelId());
        }
        infoBean.setTitle(model.getTitle());
        infoBean.setContentId(model.getId());
        infoBean.setUrl(model.getUrl());
        infoBean.setPubTime(model.getPublishTime());
        if (model.isSubscribe()) {
            infoBean.setMediaId(model.getMediaBean().getMediaId());
        }
        infoBean.setContentType(model.getContentType());
        return infoBean;
    }

    @Override
    public void setPresenter(VideoSwitchWrapper.Presenter presenter) {
        // Casts to VideoSwitchPresenter, so any other Presenter implementation throws
        // ClassCastException.
        this.presenter = (VideoSwitchPresenter) presenter;
    }


    /**
     * Starts the given player and does nothing when it is null.
     */
    public void startPlayLogic(GSYBaseVideoPlayer player) {
        if (player != null) {
            player.startPlayLogic();
        }
    }
}
