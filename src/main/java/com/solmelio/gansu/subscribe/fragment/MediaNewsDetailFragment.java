/*
 * Shows one media article in the X5 web view and plays videos that the page reports through the JS
 * bridge in a player placed over the page. onLazyLoad reads the arguments, wires the bridge and
 * the floating recommend button, and then loads the URL. onClickVideo sizes a container at the
 * reported spot, moves a single reused player into it and starts playback. While the video plays,
 * onScrollChange moves the player between that inline container and the floating card handed over
 * by transferView. transferView must therefore run before any video is clicked.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.content.Context;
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
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.dao.model.others.VideoSingleBean;
import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.R2;
import com.solmelio.gansu.subscribe.activity.MediaNewsDetailActivity;
import com.tencent.smtt.sdk.WebView;

/**
 * 名称：媒体新闻详情页面
 */
@Route(path = "/subscribe/fragment/MediaNewsDetailFragment")
public class MediaNewsDetailFragment extends BaseWebViewFragment implements WebJsBridge.VideoClickListener {

    @BindView(R2.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Read from the arguments in onLazyLoad and passed on to the recommend list opened by the
     * floating button.
     */
    private String contentId;
    private MediaBean mediaBean;
    private ArticleDetailResult articleResult;
    @BindView(R2.id.btn_float)
    ImageView mFloatView;

    /**
     * Keeps initFontSize to one call per fragment, however many pages finish loading.
     */
    private boolean fontSizeInitialized;

    /**
     * Floating card supplied by the host through transferView; its first child holds the player
     * while the inline spot is scrolled out of view.
     */
    private CardView cardView;
    private FrameLayout videoContainer;
    private PdmiVideoPlayer videoPlayer;
    /**
     * Set in onStartPrepared and cleared on completion or a cover click; onScrollChange does
     * nothing while it is false.
     */
    private boolean videoPlaying;
    /**
     * Pixel bounds of the clicked video in page coordinates, set by updateVideoLayout and compared
     * with the scroll offset in onScrollChange.
     */
    private double videoTop,videoBottom;
    private VideoSingleBean videoBean;

    /**
     * 更新视频布局
     */
    private void updateVideoLayout() {
        // Coordinates are truncated to whole dp before conversion, and bottom is y plus h.
        videoTop = AndroidUtil.dp2px((int) videoBean.getY());
        videoBottom = AndroidUtil.dp2px((int) (videoBean.getY() + videoBean.getH()));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();

        // A portrait video (taller than wide) gets a 9:16 card a third of the screen wide;
        // otherwise it gets a 16:9 card three fifths wide. On a 1080 px screen that is 360x640 or
        // 648x364, since 648*9/16 = 364.5 is truncated.
        if (videoBean.getH() > videoBean.getW()) {
            layoutParams.width = ScreenUtils.getScreenWidth(requireActivity()) / 3;
            layoutParams.height = layoutParams.width * 16 / 9;
        } else {
            layoutParams.width = ScreenUtils.getScreenWidth(requireActivity()) * 3 / 5;
            layoutParams.height = layoutParams.width * 9 / 16;
        }

        cardView.setLayoutParams(layoutParams);
    }

    /**
     * start to load the media page
     */
    private void loadContentUrl() {
        webView.loadUrl(mediaBean.getUrl());
    }


    /**
     * ARouter builds the route with these extras and, for a fragment route, navigation() returns
     * the new instance. onLazyLoad later reads contentId and media_bean from its arguments.
     */
    public static MediaNewsDetailFragment newInstance(String contentId, String cId, MediaBean mediaBean) {
        return (MediaNewsDetailFragment) ARouter.getInstance().build("/subscribe/fragment/MediaNewsDetailFragment")
                .withString("contentId", contentId)
                .withString("cId", cId)
                .withParcelable("media_bean", mediaBean)
                .navigation();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_media_news_detail;
    }

    /**
     * Fraction of the page scrolled through, measured at the bottom of the viewport. With offset
     * 500, height 1000 and range 3000, it returns 1500/3000 = 0.5. It returns 1 when there is no
     * web view or the viewport already reaches the end.
     */
    public double getScrollProp() {
        if (webView != null) {
            long contentBottom = webView.computeVerticalScrollOffset() + getWebViewHeight();
            if (webView.computeVerticalScrollRange() - contentBottom > 0) {
                return (float) contentBottom / webView.computeVerticalScrollRange();
            }
        }
        return 1;
    }

    public int getWebViewHeight() {
        // Floored at 1, so an unmeasured view still counts as one pixel tall.
        return Math.max(webView.getMeasuredHeight(), 1);
    }

    @Override
    public boolean onBackPressed() {

        // Steps back through the page history first, finishes the host activity only when there is
        // none, and always reports the press as consumed.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
        return true;
    }

    @Override
    public void onClickVideo(VideoSingleBean clickVideo) {
        videoBean = clickVideo;
        Context context = getContext();
        // The first click creates the container and adds it to the web view, so it scrolls with
        // the page. Later clicks reuse it and only move or resize it.
        if (videoContainer == null) {
            videoContainer = new FrameLayout(requireActivity());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(params);


            // The page reports positions in dp. Both margins come straight from x and y.
            layoutParams.topMargin = AndroidUtil.dp2px((int) clickVideo.getY());
            layoutParams.leftMargin = AndroidUtil.dp2px((int) clickVideo.getX());

            if (clickVideo.getW() != 0 && clickVideo.getH() != 0) {
                layoutParams.height = AndroidUtil.dp2px((int) clickVideo.getH());
                layoutParams.width = AndroidUtil.dp2px((int) clickVideo.getW());
            } else if (clickVideo.getW() == 0 && clickVideo.getH() != 0) {
                layoutParams.height = AndroidUtil.dp2px((int) clickVideo.getH());
                layoutParams.width = layoutParams.height * 16 / 9;
                if (layoutParams.leftMargin > layoutParams.width / 2) {
                    layoutParams.leftMargin = layoutParams.leftMargin - layoutParams.width / 2;
                }
            } else if (clickVideo.getW() != 0 && clickVideo.getH() == 0) {
                layoutParams.width = AndroidUtil.dp2px((int) clickVideo.getW());
                layoutParams.height = layoutParams.width * 9 / 16;
            } else {
                //不设置
                videoContainer = null;
                return;
            }
            this.webView.addView(videoContainer, layoutParams);
        } else {
            // Hides the floating card because the player is about to be moved back inline.
            cardView.setVisibility(View.GONE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoContainer.getLayoutParams();
            layoutParams.topMargin = AndroidUtil.dp2px((int) clickVideo.getY());
            layoutParams.leftMargin = AndroidUtil.dp2px((int) clickVideo.getX());

            if (clickVideo.getW() != 0 && clickVideo.getH() != 0) {
                layoutParams.height = AndroidUtil.dp2px((int) clickVideo.getH());
                layoutParams.width = AndroidUtil.dp2px((int) clickVideo.getW());
            } else if (clickVideo.getW() == 0 && clickVideo.getH() != 0) {
                layoutParams.height = AndroidUtil.dp2px((int) clickVideo.getH());
                layoutParams.width = layoutParams.height * 16 / 9;
                if (layoutParams.leftMargin > layoutParams.width / 2) {
                    layoutParams.leftMargin = layoutParams.leftMargin - layoutParams.width / 2;
                }
            } else if (clickVideo.getW() != 0 && clickVideo.getH() == 0) {
                layoutParams.width = AndroidUtil.dp2px((int) clickVideo.getW());
                layoutParams.height = layoutParams.width * 9 / 16;
            } else {
                //不设置
                return;
            }
            videoContainer.setLayoutParams(layoutParams);
        }

        // One player is reused for every click; releasing it stops the previous video before the
        // new one is set up.
        if (videoPlayer == null) {
            videoPlayer = new PdmiVideoPlayer(context);
        } else {
            videoPlayer.release();
        }
        // Needs cardView from transferView, as well as the videoBean assigned above.
        updateVideoLayout();



        // A view can have only one parent, so the player is first detached from the card or from
        // the container.
        if (videoPlayer.getParent() != null) {
            ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        videoContainer.addView(videoPlayer, params);

        String videoUrl = clickVideo.getUrl();
        // An empty URL leaves the released player in the container with only a toast.
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShortRes(R.string.invalid_video_url);
            return;
        }
        videoPlayer.setShowSmall(false);
        videoPlayer.loadCover(clickVideo.getPoster(), R.drawable.vc_image_loading_3_2);
        videoPlayer.setUpLazy(videoUrl, true, null, null, null);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        videoPlayer.getFullscreenButton().setOnClickListener(v -> {
            videoPlayer.startWindowFullscreen(context, false, true);
        });

        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(true);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.showBottomControls();
        videoPlayer.showFullscreenButton();
        videoPlayer.setShowLoop(true);
        videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.VISIBLE);
        videoPlayer.getIvVoice().setVisibility(View.VISIBLE);
        // resume from the position saved in the application
        if (videoUrl.equals(CoreApplication.instance().getContentId())) {
            videoPlayer.seekTo(CoreApplication.instance().getCurrentPosition());
        }

        // These callbacks drive videoPlaying, which enables or disables the scroll handling, and
        // they clear the card once playback ends.
        videoPlayer.setVideoAllCallBack(new VideoPlayCallback() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (cardView.getVisibility() == View.VISIBLE) {
                    cardView.setVisibility(View.GONE);
                }
                videoPlayer.release();
                videoPlaying = false;
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                videoPlaying = true;
            }
        });
        videoPlayer.startPlayLogic();

    }

    @Override
    public void onProgressChanged(int progress) {
        if(progressBar != null) {
            progressBar.setProgress(progress);
            progressBar.setVisibility(progress >= 100 ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * The parameter t is the new vertical scroll offset and oldt the previous one, compared
     * against videoTop and videoBottom from updateVideoLayout.
     */
    public void onScrollChange(int t, int oldt) {
        if (videoPlaying) {
            // Inside the band the inline spot is taken as visible. If the card is showing, the
            // player returns to the container with full controls and the card hides.
            if (t > videoTop - oldt && t < videoBottom) {
                if (cardView.getVisibility() == View.VISIBLE) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                    if (videoPlayer.getParent() != null) {
                        ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
                    }

                    videoPlayer.showFullscreenButton();
                    videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.VISIBLE);
                    videoPlayer.getIvVoice().setVisibility(View.VISIBLE);
                    videoPlayer.showBottomControls();
                    videoContainer.addView(videoPlayer, params);
                    cardView.setVisibility(View.GONE);
                }

            } else {
                // Outside the band the player moves into the card once, sized to the card and
                // centred, with controls hidden. Later scroll events return early while the card
                // stays visible.
                if (cardView.getVisibility() == View.VISIBLE) return;
                if (videoPlayer.getParent() != null) {
                    ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.width = cardView.getLayoutParams().width;
                params.height = cardView.getLayoutParams().height;
                params.addRule(RelativeLayout.CENTER_IN_PARENT);

                ((RelativeLayout) cardView.getChildAt(0)).addView(videoPlayer, 0, params);
                videoPlayer.hideFullscreenButton();
                videoPlayer.findViewById(R.id.bottom_progressbar).setVisibility(View.GONE);
                videoPlayer.getIvVoice().setVisibility(View.GONE);
                videoPlayer.hideTitleAndControls();
                cardView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // A detached fragment skips all view work.
        if (getActivity() == null) return;

        progressBar.setVisibility(View.INVISIBLE);

        // For link type 0 the font size is applied after the first finished page only.
        if (mediaBean != null && mediaBean.getLinkType() == 0) {
            if (!fontSizeInitialized) {
                fontSizeInitialized = true;
                initFontSize();
            }
        }
        ((MediaNewsDetailActivity) activity).onWebViewPageFinished();

    }

    public void transferView(CardView cardView, ImageView cover) {
        this.cardView = cardView;

        // Tapping the card's cover closes the mini player: it hides the card, releases playback
        // and clears videoPlaying, so scrolling no longer brings the card back.
        cover.setOnClickListener(view -> {
            this.cardView.setVisibility(View.GONE);
            videoPlayer.release();
            videoPlaying = false;
        });
    }

    @Override
    protected void onLazyLoad() {
        // The web view field is assigned and made transparent before the base lazy load runs.
        webView = (X5WebView) rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        super.onLazyLoad();
        activity = getActivity();
        contentId = getArguments().getString("contentId");

        mediaBean = getArguments().getParcelable("media_bean");
        // Without a media bean nothing is wired or loaded.
        if (mediaBean == null) {
            return;
        }
        articleResult = new ArticleDetailResult();
        articleResult.setRelateTopic(mediaBean.getRelateTopic());
        articleResult.setRelateNews(mediaBean.getRelateNews());
        setNewPaperReset(mediaBean.getLinkType() == 0);

        // The floating button is made visible only when there is related news or a related topic
        // and the link type is not 0.
        if (articleResult.getRelateNews().size() > 0 || articleResult.getRelateTopic().size() > 0) {
            mFloatView.setVisibility(mediaBean.getLinkType() == 0 ? View.GONE : View.VISIBLE);
        }

        // The button can be dragged, and a tap opens the recommend list with the related items
        // gathered above.
        TouchUtils.bindDraggable(mFloatView, view -> {
            ARouter.getInstance()
                    .build("/subscribe/webDetailRecommendList")
                    .withString("contentId", contentId)
                    .withParcelable("result", articleResult)
                    .navigation();
        });

        // The bridge reports video clicks back to onClickVideo and is told which item is showing.
        // Content type 11 also gets a reduced media bean holding cover, id, type and title.
        if (jsBridge != null) {
            jsBridge.setVideoClickListener(this);
            NewsItemBean itemBean = new NewsItemBean();
            itemBean.setContentType(mediaBean.getContentType());
            itemBean.setId(mediaBean.getId());

            if (itemBean.getContentType() == 11) {
                MediaBean bean = new MediaBean();
                bean.setCoverImg_s(mediaBean.getCoverImg_s());
                bean.setId(mediaBean.getId());
                bean.setContentType(mediaBean.getContentType());
                bean.setTitle(mediaBean.getTitle());
                itemBean.setMediaBean(bean);
            }
            jsBridge.setCurrentNews(itemBean);
            jsBridge.setMediaFrom(mediaBean.getSiteId());
        }
        loadContentUrl();

    }
}
