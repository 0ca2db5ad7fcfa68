/*
 * Shows a news article in an X5 web view and lays a native video player over the page when the
 * page's script bridge reports a video tap. onLazyLoad finds and clears the web view, runs the
 * base lazy load and registers this fragment as the bridge's video listener. It then calls
 * initArticleData, which reads the article argument, sets up the floating recommendation button
 * and the bridge's current item, and loads the article URL. onClickVideo places a FrameLayout at
 * the reported page position and starts playback, and onScrollChange moves the playing player
 * between that container and the CardView passed in through transferView. transferView must
 * therefore run before any video tap.
 */
package com.solmelio.gansu.news.fragment;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.media.utils.AndroidUtil;
import com.luck.picture.lib.tools.ScreenUtils;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.core.CoreApplication;
import com.solmelio.gansu.core.base.BaseWebViewFragment;
import com.solmelio.gansu.core.base.WebJsBridge;
import com.solmelio.gansu.core.player.VideoPlayCallback;
import com.solmelio.gansu.core.utils.TouchUtils;
import com.solmelio.gansu.core.widget.X5WebView;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.model.others.VideoSingleBean;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsArticleBean;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.R2;
import com.solmelio.gansu.news.detail.NewsDetailActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

/**
 * 新闻详情Fragment
 */
@Route(path = "/news/NewsDetailFragment")
public class NewsDetailFragment extends BaseWebViewFragment implements WebJsBridge.VideoClickListener {
    /**
     * Bound from the layout; it tracks page load progress and is hidden at 100 percent, or on the
     * annual report page.
     */
    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;

    /**
     * Read from the fragment arguments in initArticleData. It stays null if the argument is
     * missing, and then no page is loaded and the null checks below skip their work.
     */
    private ArticleDetailResult articleDetail;

    /**
     * The last video reported by the bridge; updateVideoLayout reads its Y, W and H, so it is
     * assigned before that call.
     */
    private VideoSingleBean videoBean;

    /**
     * Created on the first video tap and added as a child of the web view; later taps only
     * reposition it.
     */
    private FrameLayout videoContainer;
    private PdmiVideoPlayer videoPlayer;
    private CardView videoCard;
    /**
     * Pixel bounds of the video's vertical span, set in updateVideoLayout and compared against the
     * scroll position in onScrollChange.
     */
    private double videoTop;
    private double videoBottom;
    /**
     * Set true when playback is being prepared, and false on completion or when the card's close
     * button is pressed; while false, onScrollChange does nothing.
     */
    private boolean videoPlaying; //当前是否为播放状态

    //悬浮按钮
    @BindView(R2.id.btn_float)
    ImageView mFloatView;

    /**
     * 初始化视频窗口
     */
    private void updateVideoLayout() {
        // The dp values are cut to int before conversion; videoBottom adds Y and H first, so Y
        // 100.6 and H 50.6 give 151 dp, not 150.
        videoTop = AndroidUtil.dp2px((int) videoBean.getY());
        videoBottom = AndroidUtil.dp2px((int) (videoBean.getY() + videoBean.getH()));

        // The cast requires the card to sit in a RelativeLayout. Width and height are changed on
        // the same params object that is set back below. A tall video (H greater than W) gets a
        // third of the screen width at 9:16, so a 1080 px screen gives 360 by 640. Any other
        // shape, including a square, gets three fifths at 16:9, which is 648 by 364 after integer
        // division.
        ViewGroup.LayoutParams params = videoCard.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) params;
        if (videoBean.getH() > videoBean.getW()) {
            layoutParams.width = ScreenUtils.getScreenWidth(requireActivity()) / 3;
            layoutParams.height = layoutParams.width * 16 / 9;
        }else {

            layoutParams.width = ScreenUtils.getScreenWidth(requireActivity()) * 3 / 5;
            layoutParams.height = layoutParams.width * 9 / 16;
        }

        videoCard.setLayoutParams(params);
    }

    /**
     * Only called after initArticleData has checked that articleDetail is non-null.
     */
    private void loadContentUrl() {
        webView.loadUrl(articleDetail.getUrl());
    }

    /**
     * @param articleDetailResult 文章内容
     * @return 新闻详情Fragment实例
     */
    public static NewsDetailFragment newInstance(ArticleDetailResult articleDetailResult) {
        // Builds the fragment through its ARouter route and puts the article under
        // "article_detail_result", the same key initArticleData reads back. The cast expects
        // navigation() to return the fragment instance.
        return (NewsDetailFragment) ARouter.getInstance().build("/news/NewsDetailFragment").withParcelable("article_detail_result",articleDetailResult).navigation();
    }

    @Override
    public int getContentView() {
        // The layout must provide webView, progress_bar and btn_float, since these views are
        // looked up or bound without checks.
        return R.layout.fragment_news_detail;
    }

    @Override
    protected void onLazyLoad() {

        ARouter.getInstance().inject(this);

        // webView is an inherited field; it is assigned and made fully transparent here, before
        // the base lazy-load step runs.
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(0); // 设置背景色
        webView.getBackground().setAlpha(0); // 设置填充透明度

        super.onLazyLoad();

        // Kept for onWebViewPageFinished, which casts it to NewsDetailActivity.
        activity = getActivity();

        jsBridge.setVideoClickListener(this);
        initArticleData();
    }

    protected void initArticleData() {
        // getArguments() must not be null here. A missing parcelable returns early, leaving the
        // web view empty and the float button untouched.
        articleDetail = getArguments().getParcelable("article_detail_result");
        if (articleDetail == null) {
            return;
        }

        // A link type of 0 is passed to setNewPaperReset; the same test also hides the float
        // button and triggers initFontSize when the page finishes.
        setNewPaperReset(articleDetail.getLinkType() == 0);
        // The button's visibility changes only when there are related news or topics; otherwise it
        // keeps its state from the layout.
        if (articleDetail.getRelateNews().size() > 0 || articleDetail.getRelateTopic().size() > 0) {
            mFloatView.setVisibility(articleDetail.getLinkType() == 0 ? View.GONE : View.VISIBLE);
        }
        // A tap on the draggable button opens the recommendation list with the article id and the
        // whole article result.
        TouchUtils.bindDraggable(mFloatView, v -> ARouter.getInstance().build("/subscribe/webDetailRecommendList")
                .withString("contentId", articleDetail.getId())
                .withParcelable("result", articleDetail)
                .navigation());

        // Builds a NewsItemBean for the bridge. Content type 1 gets an article bean and type 11
        // gets a media bean; any other type carries only its id and type.
        if (jsBridge != null) {
            NewsItemBean newsItemBean = new NewsItemBean();
            newsItemBean.setContentType(articleDetail.getContentType());
            newsItemBean.setId(articleDetail.getId());
            if (newsItemBean.getContentType() == 1) {
                NewsArticleBean articleBean = new NewsArticleBean();
                articleBean.setCoverImg_s(articleDetail.getMCoverImg_s());
                articleBean.setId(articleDetail.getId());
                articleBean.setContentType(articleDetail.getContentType());
                articleBean.setTitle(articleDetail.getTitle());
                newsItemBean.setArticleBean(articleBean);
            } else if (newsItemBean.getContentType() == 11) {
                MediaBean mediaBean = new MediaBean();
                mediaBean.setCoverImg_s(articleDetail.getMCoverImg_s());
                mediaBean.setId(articleDetail.getId());
                mediaBean.setContentType(articleDetail.getContentType());
                mediaBean.setTitle(articleDetail.getTitle());
                newsItemBean.setMediaBean(mediaBean);
            }
            jsBridge.setCurrentNews(newsItemBean);

            jsBridge.setMediaFrom(articleDetail.getSiteId());
        }
        // The URL loads even when jsBridge is null.
        loadContentUrl();
    }

    /**
     * 获取文章滚动距离的比例
     *
     * @return 返回比例
     */
    public double getScrollProp() {
        // Returns (scroll offset + visible height) / scroll range. For example, a range of 5000,
        // an offset of 1000 and a height of 1500 give 2500 / 5000 = 0.5. Once the bottom is
        // reached the remainder is 0 or less and the result is 1, and it is also 1 when there is
        // no web view.
        if (webView != null) {
            long currentPosition = webView.computeVerticalScrollOffset() + getWebViewHeight();
            long calculation = webView.computeVerticalScrollRange() - currentPosition;

            return calculation > 0 ? ((float) currentPosition / (float) webView.computeVerticalScrollRange()) : 1;
        } else {
            return 1;
        }
    }

    public int getWebViewHeight() {
        // Never below 1, so a view that has not been measured yet still counts as 1 px.
        return Math.max(webView.getMeasuredHeight(), 1);
    }

    @Override
    public boolean onBackPressed() {
        // With history, back normally steps back. When ryLogin is set and the page's original URL
        // equals ryLogicUrl, the activity finishes instead. Without history the activity also
        // finishes, and the event is consumed in every case.
        if (webView.canGoBack()) {
            if (!TextUtils.isEmpty(ryLogin)) {
                if (TextUtils.equals(webView.getOriginalUrl(), ryLogicUrl)) {
                    getActivity().finish();
                } else {
                    webView.goBack();
                }
            } else {
                webView.goBack();
            }
        } else {
            getActivity().finish();
        }
        return true;
    }

    /**
     * 接受到视频播放的事件
     *
     * @param videoSingleBean 视频实体类
     */
    @Override
    public void onClickVideo(VideoSingleBean videoSingleBean) {
        // Stored first because updateVideoLayout reads it further down.
        videoBean = videoSingleBean;

        Context context = getContext();

        // First tap: the margins come from the page coordinates in dp. If W and H are both set,
        // both are used. If only H is set, the width is 16:9 of the height, and the box is shifted
        // left by half its width when the left margin is larger than that; for example, a height
        // of 540 gives a width of 960, and a left margin of 600 becomes 120. If only W is set, the
        // height is 9:16 of the width. If neither is set, the container is dropped and no player
        // is created.
        if (videoContainer == null) {
            videoContainer = new FrameLayout(requireActivity());

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(layoutParams);
            containerParams.topMargin = AndroidUtil.dp2px((int) videoSingleBean.getY());
            containerParams.leftMargin = AndroidUtil.dp2px((int) videoSingleBean.getX());
            if (videoSingleBean.getW() != 0 && videoSingleBean.getH() != 0) {
                containerParams.height = AndroidUtil.dp2px((int) videoSingleBean.getH());
                containerParams.width = AndroidUtil.dp2px((int) videoSingleBean.getW());
            } else if (videoSingleBean.getW() == 0 && videoSingleBean.getH() != 0) {
                containerParams.height = AndroidUtil.dp2px((int) videoSingleBean.getH());
                containerParams.width = containerParams.height * 16 / 9;
                if (containerParams.leftMargin > containerParams.width / 2) {
                    containerParams.leftMargin = containerParams.leftMargin - containerParams.width / 2;
                }
            } else if (videoSingleBean.getW() != 0 && videoSingleBean.getH() == 0) {
                containerParams.width = AndroidUtil.dp2px((int) videoSingleBean.getW());
                containerParams.height = containerParams.width * 9 / 16;
            } else {
                videoContainer = null;
                return;
            }

            webView.addView(videoContainer, containerParams);
        } else {
            // Later taps hide the floating card and resize the existing container by the same
            // rules. When both sizes are 0 the method returns, and the old container and player
            // stay as they were.
            videoCard.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
            layoutParams.topMargin = AndroidUtil.dp2px((int) videoSingleBean.getY());
            layoutParams.leftMargin = AndroidUtil.dp2px((int) videoSingleBean.getX());
            if (videoSingleBean.getW() != 0 && videoSingleBean.getH() != 0) {
                layoutParams.height = AndroidUtil.dp2px((int) videoSingleBean.getH());
                layoutParams.width = AndroidUtil.dp2px((int) videoSingleBean.getW());
            } else if (videoSingleBean.getW() == 0 && videoSingleBean.getH() != 0) {
                layoutParams.height = AndroidUtil.dp2px((int) videoSingleBean.getH());
                layoutParams.width = layoutParams.height * 16 / 9;
                if (layoutParams.leftMargin > layoutParams.width / 2) {
                    layoutParams.leftMargin = layoutParams.leftMargin - layoutParams.width / 2;
                }
            } else if (videoSingleBean.getW() != 0 && videoSingleBean.getH() == 0) {
                layoutParams.width = AndroidUtil.dp2px((int) videoSingleBean.getW());
                layoutParams.height = layoutParams.width * 9 / 16;
            } else {
                return;
            }

            videoContainer.setLayoutParams(layoutParams);
        }

        // 视频播放器判空后重复使用
        if (videoPlayer == null) {
            // One player is kept for the fragment; on reuse, the previous playback is released
            // before the player is configured again.
            videoPlayer = new PdmiVideoPlayer(context);
        } else {
            videoPlayer.release();
        }

        // 根据视频的高度和宽度调整显示宽度
        updateVideoLayout();
        // 判空视频父布局并移除
        if (videoPlayer.getParent() != null) {
            ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
        }
        FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        videoContainer.addView(videoPlayer, itemParams);

        String url = videoSingleBean.getUrl();
        // With an empty URL the player is already inside the container but is never started.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShortRes(R.string.invalid_video_url);
            return;
        }

        videoPlayer.setShowSmall(false);
        //加载封面
        videoPlayer.loadCover(videoSingleBean.getPoster(), R.drawable.vc_image_loading_3_2);
        //设置播放URL
        videoPlayer.setUpLazy(url, true, null, null, null);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(v ->
                videoPlayer.startWindowFullscreen(context, false, true)
        );
        //根据视频尺寸，自动选择竖屏全屏或者横屏全屏
        videoPlayer.setAutoFullWithSize(true);
        //设置暂停后封面显示，否则暂停后返回黑色背景
        videoPlayer.setShowPauseCover(true);
        //失去音频焦点时不释放
        videoPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        videoPlayer.setShowFullAnimation(true);
        //关闭触摸滑动控制
        videoPlayer.setIsTouchWiget(false);
        //隐藏标题
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        // 显示进度条
        videoPlayer.showBottomControls();
        // In-page mode shows the fullscreen button, bottom progress bar and voice icon;
        // onScrollChange hides these in the card and shows them again when the player moves back.
        videoPlayer.showFullscreenButton();
        videoPlayer.setShowLoop(true);
        videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.VISIBLE);
        videoPlayer.getIvVoice().setVisibility(View.VISIBLE);

        //判断当前播放的内容是否是当前内容
        if (url.equals(CoreApplication.instance().getContentId())) {
            //当前播放位置
            videoPlayer.seekTo(CoreApplication.instance().getCurrentPosition());
        }

        //视频播放的回调监听
        videoPlayer.setVideoAllCallBack(new VideoPlayCallback() {
            // Setting videoPlaying here makes later scroll events move the player.
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                videoPlaying = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // On completion the card is hidden, the player is released and scrolling stops
                // moving it.
                super.onAutoComplete(url, objects);
                if (videoCard.getVisibility() == View.VISIBLE) {
                    videoCard.setVisibility(View.GONE);
                }
                videoPlayer.release();
                videoPlaying = false;
            }
        });

        // Started after the callback is attached, so onStartPrepared is received.
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // Hidden with INVISIBLE at 100 so it keeps its space; for the annual report URL the check
        // below overrides this with GONE.
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
        // 年报页面隐藏进度条
        if (articleDetail != null && !TextUtils.isEmpty(articleDetail.getUrl()) && articleDetail.getUrl().equals(AppThemeInstance.getInstance().getAnnualReportUrl())) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 滑动变化
     *
     * @param x       x轴坐标
     * @param scrollY y轴坐标
     */
    public void onScrollChange(int x, int scrollY) {
        // The player stays in the page when the first argument is above videoTop minus scrollY and
        // below videoBottom. For example, with videoTop 600, videoBottom 1200 and scrollY 200, the
        // value 500 keeps it in the page and 1300 moves it to the card. Each branch acts only on a
        // change of card visibility, so repeated scroll events do not re-add the player.
        if (videoPlaying) {
            if (x > videoTop - scrollY && x < videoBottom) {
                if (videoCard.getVisibility() == View.VISIBLE) {
                    FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    if (videoPlayer.getParent() != null) {
                        ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
                    }
                    videoPlayer.showFullscreenButton();
                    videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.VISIBLE);
                    videoPlayer.getIvVoice().setVisibility(View.VISIBLE);
                    videoPlayer.showBottomControls();
                    videoContainer.addView(videoPlayer, itemParams);
                    videoCard.setVisibility(View.GONE);
                }
            } else {
                if (videoCard.getVisibility() != View.VISIBLE) {
                    if (videoPlayer.getParent() != null) {
                        ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
                    }
                    // The player takes the card's size, which updateVideoLayout set earlier.
                    ViewGroup.LayoutParams layoutParams = videoCard.getLayoutParams();
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.width = layoutParams.width;
                    params.height = layoutParams.height;
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    // The card's first child must be a RelativeLayout. Inserting at index 0 puts
                    // the player beneath that layout's other children.
                    RelativeLayout relativeLayout = (RelativeLayout) videoCard.getChildAt(0);
                    relativeLayout.addView(videoPlayer, 0, params);
                    videoPlayer.hideFullscreenButton();
                    videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.GONE);
                    videoPlayer.getIvVoice().setVisibility(View.GONE);
                    videoPlayer.hideTitleAndControls();
                    videoCard.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        // When the page finishes, the progress bar is hidden, link type 0 pages get the font size
        // applied, and the host activity is told. The cast requires the host to be a
        // NewsDetailActivity.
        if (articleDetail != null && !TextUtils.isEmpty(articleDetail.getUrl()) && articleDetail.getUrl().equals(AppThemeInstance.getInstance().getAnnualReportUrl())) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
        }
        if (articleDetail != null && articleDetail.getLinkType() == 0) {
            initFontSize();
        }
        ((NewsDetailActivity) activity).onWebViewPageFinished();
    }

    /**
     * Passes the scroll value to the page's giveScrollHeight function. Below API 18 it goes
     * through a javascript: URL, otherwise through evaluateJavascript with the result ignored.
     * Nothing happens without a web view.
     */
    public void setScrollY(int scrollY) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT < 18) {
                webView.loadUrl("javascript:giveScrollHeight(" + scrollY + ")");
            } else {
                webView.evaluateJavascript("javascript:giveScrollHeight(" + scrollY + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        }
    }

    /**
     * 初始化视频View
     *
     * @param videoCard 视频卡片
     * @param closeBtn  视频关闭按钮
     */
    public void transferView(CardView videoCard, ImageView closeBtn) {
        // Supplies the floating card that onClickVideo, updateVideoLayout and onScrollChange use
        // unchecked. The close button hides the card, stops the current playback and clears the
        // playing flag, so scrolling no longer moves the player.
        this.videoCard = videoCard;
        closeBtn.setOnClickListener(v -> {
            this.videoCard.setVisibility(View.GONE);
            PdmiVideoManager.stopCurrent();
            videoPlaying = false;
        });
    }

}
