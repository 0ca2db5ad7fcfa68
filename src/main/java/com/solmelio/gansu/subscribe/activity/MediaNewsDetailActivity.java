/*
 * Shows one subscribed-media article. It reads a NewsItemBean from the launching intent, asks the
 * presenter for the full detail, and hosts a MediaNewsDetailFragment for the body. For link type 0
 * the body sits inside the scrolling page, with comments, related lists and rewards below it; for
 * any other link type it sits alone in a separate frame. Comments go through a CommentDispatcher
 * that initCommentViews creates, and its results come back to this class, which splits the first
 * page into a hot list and a normal list. Praise, collect, share and reward start from the bottom
 * bar and the top buttons, and their presenter callbacks update mediaBean and the bar.
 * Text-to-speech runs on the shared audio player held by PdmiVideoManager, and setupFragment may
 * only run once mediaBean is set.
 */
package com.solmelio.gansu.subscribe.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.AudioStateHolder;
import com.solmelio.gansu.common.util.FileUtils;
import com.solmelio.gansu.common.util.ImageLoader2;
import com.solmelio.gansu.common.util.StringUtils2;
import com.solmelio.gansu.common.util.ThemeManager;
import com.solmelio.gansu.common.util.ToastUtils;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.DividerItemDecoration;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.adapter.BaseItemAdapter;
import com.solmelio.gansu.core.adapter.NewsCommentAdapter;
import com.solmelio.gansu.core.adapter.NewsRelatedAdapter;
import com.solmelio.gansu.core.adapter.ReporterAdapter;
import com.solmelio.gansu.core.base.BaseActivity;
import com.solmelio.gansu.core.utils.DividerUtils;
import com.solmelio.gansu.core.utils.NavigationUtils;
import com.solmelio.gansu.core.utils.ShareDialogHelper;
import com.solmelio.gansu.core.utils.StatisticsUtils;
import com.solmelio.gansu.core.utils.comment.CommentDispatcher;
import com.solmelio.gansu.core.utils.pay.PayController;
import com.solmelio.gansu.core.widget.AppreciatesLayout;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.comment.EmoticonCommentDialog;
import com.solmelio.gansu.core.widget.floatUtil.FloatWindowUtils;
import com.solmelio.gansu.core.widget.media.MediaType2;
import com.solmelio.gansu.core.widget.media.PdmiListAudioPlayer;
import com.solmelio.gansu.core.widget.media.PdmiVideoManager;
import com.solmelio.gansu.core.widget.old.OldTextView;
import com.solmelio.gansu.dao.appConifg.AppThemeInstance;
import com.solmelio.gansu.dao.appConifg.UserManager;
import com.solmelio.gansu.dao.constant.AppConstants;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.model.events.AddCollectionEvent;
import com.solmelio.gansu.dao.model.events.AddIntegralEvent;
import com.solmelio.gansu.dao.model.events.MediaFollowEvent;
import com.solmelio.gansu.dao.model.events.StateEvent;
import com.solmelio.gansu.dao.model.others.ShareInfo;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.news.CommentActionBean;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.news.ReporterArrBean;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentResponse;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.RwdUserBean;
import com.solmelio.gansu.dao.presenter.subscribe.MediaContentDetailPresenter;
import com.solmelio.gansu.dao.utils.DeviceIdUtils;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.solmelio.gansu.subscribe.R;
import com.solmelio.gansu.subscribe.fragment.MediaNewsDetailFragment;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;
import com.solmelio.module_uar.bean.param.PageInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Routed screen that is both the view for MediaContentDetailWrapper and the listener for comment,
 * praise and load-more events, so every presenter and dispatcher result lands here and updates the
 * shared fields below.
 */
@Route(path = "/subscribe/contentDetailActivity")
public class MediaNewsDetailActivity extends BaseActivity<MediaContentDetailPresenter> implements
    MediaContentDetailWrapper.View,
    CommentDispatcher.MCommentCallback,
    CommentDispatcher.PraiseListener,
    OnRefreshLoadMoreListener,
    CommentDispatcher.MCommentListener {
  @BindView(9502)
  ImageButton left_btn;
  @BindView(9915)
  ImageButton rightBtn;
  @BindView(9466)
  ImageView iv_video_close;
  @BindView(10546)
  CardView video_container;
  @BindView(8755)
  AppBarLayout appbar_layout;
  @BindView(9217)
  ImageButton icAudio;
  @BindView(9209)
  View hot_divider;
  @BindView(9210)
  LRecyclerView hot_recycler;
  @BindView(8794)
  BottomBar mBottomBar;

  @BindView(9957)
  RelativeLayout rlRelatedLayout;
  @BindView(9959)
  RelativeLayout rl_reward;
  @BindView(10010)
  CustomerScrollView scrollView;

  @BindView(9903)
  SmartRefreshLayout mRefreshLayout;
  @BindView(8788)
  LinearLayout base_appreciates_layout;
  @BindView(9965)
  LinearLayout rlSpecialLayout;
  @BindView(9996)
  RecyclerView mRewardRecycler;
  @BindView(9898)
  RecyclerView mLRecyclerViewAbout;
  @BindView(9901)
  RecyclerView recyclerViewTopic;
  @BindView(9900)
  LRecyclerView recyclerViewComment;
  @BindView(9028)
  EmptyLayout emptyLayout;
  @BindView(8900)
  EmptyLayout commentEmptyLayout;

  @BindView(9149)
  FrameLayout frameLayout;
  @BindView(9515)
  FrameLayout linkFrameLayout;
  @BindView(10279)
  OldTextView tvCommentList;
  @BindView(9948)
  RelativeLayout rl_news_container;
  @BindView(9635)
  LottieAnimationView lottieAnimationView;

  @BindView(10278)
  TextView tv_comment_hot;
  @BindView(10431)
  TextView tv_reward;
  @BindView(8759)
  TextView appreciates_tv;
  @BindView(10453)
  TextView tv_special_content;
  @BindView(10425)
  TextView tv_related_content;
  @BindView(8758)
  AppreciatesLayout appreciates_layout;

  @BindView(9932)
  ViewGroup rlCommentLayout;

  /**
   * hotCommentAdapter holds up to five comments with a positive hot sort taken from the first
   * page, and commentAdapter holds the rest of every page. The recycler views show the
   * LRecyclerViewAdapter wrappers, so inner indexes are converted before notifying a wrapper.
   */
  private NewsCommentAdapter commentAdapter;
  private NewsCommentAdapter hotCommentAdapter;
  private LRecyclerViewAdapter commentWrapperAdapter;
  private LRecyclerViewAdapter hotCommentWrapperAdapter;

  /**
   * Starts as the bean carried by the intent item and is replaced by the bean from
   * handleContentDetail. The bottom-bar listeners return early while it is null.
   */
  private MediaBean mediaBean;
  private NewsItemBean newsItem;
  /**
   * Created lazily by setupFragment. handleContentDetail drops it when the link type changes, so
   * the next setupFragment builds a fresh one.
   */
  private MediaNewsDetailFragment detailFragment;
  private EmoticonCommentDialog commentDialog;
  private CommentDispatcher commentPresenter;
  private NewsRelatedAdapter relatedAdapter;
  private NewsRelatedAdapter topicAdapter;
  private ReporterAdapter rewardAdapter;
  private PayController rewardHelper;

  /**
   * Deepest scrollY seen by the scroll listener. onDestroy adds it to the viewport height to
   * estimate how much of the body was read.
   */
  private double maxScrollY;
  /**
   * 0 means the body is shown inside the scrolling page together with comments and related lists.
   * Any other value puts the fragment in linkFrameLayout and hides the scrolling part.
   */
  private int linkType;
  /**
   * Set by the first onWebViewPageFinished call, so related lists and the reward row are filled
   * once. handleContentDetail also refreshes the reward row only after this is true.
   */
  private boolean webViewLoaded = false;
  /**
   * Comment switch read from mediaBean.getIsComment(). It is pushed into both comment adapters and
   * combined with the shield flag to decide whether load-more and the comment block stay on.
   */
  private int commentEnabled;

  /**
   * Decides in submitComment between a child reply and a first-level comment. The reply icon in
   * either list sets it true, and the bottom bar's comment text sets it false.
   */
  private boolean isChildReply;
  private MediaContentDetailWrapper.Presenter detailPresenter;
  private com.github.jdsjlzx.ItemDecoration.DividerDecoration dividerDecoration;

  /**
   * Backing list handed once to rewardAdapter. setupFragment clears it and refills it in place
   * from mediaBean.getReporterArr().
   */
  private List<ReporterArrBean> reporterList = new ArrayList<>();
  /**
   * True once a fragment was added on the intent fast path. handleContentDetail skips
   * setupFragment while it is true and clears it when the link type changes.
   */
  private boolean isFragmentAdded;
  /**
   * Comment total shown on the bottom bar. It is seeded from the detail response, incremented for
   * each posted comment or reply, and overwritten by the total returned in onActivityResult.
   */
  private int commentCount;

  /**
   * Time of the last successful praise, set in handleAddPraise. togglePraise refuses to remove a
   * praise until PRAISE_INTERVAL_MS has passed since then; starting at zero lets a removal through
   * when nothing was praised on this screen.
   */
  private long lastPraiseTime = 0L;
  private static final long PRAISE_INTERVAL_MS = 5 * 1000L;

  /**
   * Deletes any local file at mediaBean's url path, tears down the comment dispatcher and detaches
   * this screen from the shared audio player, all before the default back handling runs.
   */
  @Override
  public void onBackPressed() {
    if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl())) {
      File videoFile = new File(mediaBean.getUrl());
      FileUtils.deleteFile(videoFile);
    }
    if (commentPresenter != null) {
      commentPresenter.destroy();
    }
    audioListener = null;
    if (PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
      PdmiVideoManager.getInstance().getAudioListPlayer().setListener(null);
    }
    super.onBackPressed();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_media_news_detail;
  }

  @Override
  public void setPresenter(MediaContentDetailWrapper.Presenter presenter) {
    detailPresenter = presenter;
  }

  /**
   * Also runs again from onNewIntent, so EventBus registration is guarded, because registering the
   * same subscriber twice makes EventBus throw. The reward recycler and the related/topic adapters
   * are built before parseIntentNews because its fast path calls setupFragment, which fills
   * rewardAdapter.
   */
  @Override
  protected void initData() {
    ARouter.getInstance().inject(this);
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    left_btn.setVisibility(View.VISIBLE);
    left_btn.setImageResource(R.drawable.ic_left_back_black);
    rightBtn = findViewById(R.id.right_btn);
    // The share button starts with its icon only; handleContentDetail shows it and the error paths
    // hide it.
    rightBtn.setImageResource(R.drawable.ic_share_black);
    icAudio.setImageResource(R.drawable.vc_headset);

    // Pull-to-refresh stays off, and the layout drives comment paging through load-more.
    mRefreshLayout.setEnableRefresh(false);
    initRewardRecycler();
    initAdapters();

    mBottomBar.setBottomClickListener(new BottomBar.OnBottomClickListener() {
      @Override
      public void onCollectClick(int isCollect) {
        // Clicks before any bean exists are ignored. isCollect 1 means the item is already
        // collected, so the click removes it; any other value adds it and reports the collect to
        // statistics.
        if (mediaBean == null) return;
        MediaAddCollectParams params = new MediaAddCollectParams();
        params.setUserId(UserManager.getInstance().getUserId());
        params.setContentId(mediaBean.getId());
        params.setMediaId(mediaBean.getMediaId());
        if (isCollect != 1) {
          detailPresenter.mediaAddCollect(params);
          StatisticsUtils.reportCollect(MediaNewsDetailActivity.this.buildPageInfoBean());
        } else {
          detailPresenter.mediaDelCollect(params);
        }
      }

      @Override
      public void onCommentShownClick() {
        if (mediaBean == null) return;
        CommentActionBean commentActionEntity = new CommentActionBean();
        commentActionEntity.setMediaBean(mediaBean);
        commentActionEntity.setCommentTotal(commentCount);
        // Opens the full comments screen with the bean, the local total and this page's info.
        NavigationUtils.openCommentsActivity(commentActionEntity, activity, buildPageInfoBean());
      }

      @Override
      public void onPraiseClick(int isPraise) {
        togglePraise(isPraise);
      }

      @Override
      public void onCommentHiddenClick() {
        scrollToComments();
      }

      @Override
      public void onCommentTextClick() {
        // A fresh first-level comment. Clearing isChildReply makes submitComment send
        // MAddFirstCommentParams, and the empty arguments give the dialog no reply target and no
        // preset emoticon.
        isChildReply = false;
        showCommentDialog("", "", "", "");
      }
    });
    parseIntentNews();
    // Reads the comment switch from the intent bean after parseIntentNews. On the fast path the
    // comment adapters were already built with the earlier value, and handleContentDetail later
    // pushes the server value into both.
    if (mediaBean != null) {
      commentEnabled = mediaBean.getIsComment();
    }
  }

  /**
   * isPraise 1 means already praised, so the click asks to remove it, but only more than five
   * seconds after the last successful praise. For example, praising at t and tapping again at t +
   * 3000 ms shows the repeat toast and sends nothing. Adding plays the Lottie animation at once,
   * before the server answers, and posts an AddIntegralEvent. The statistics call runs on every
   * path, with true meaning an add.
   */
  private void togglePraise(int isPraise) {
    if (mediaBean == null) return;
    AddPraiseParams params = new AddPraiseParams();
    params.setContentId(mediaBean.getId());
    params.setUserId(UserManager.getInstance().getUserId());
    if (isPraise == 1) {
      if (System.currentTimeMillis() > lastPraiseTime + PRAISE_INTERVAL_MS) {
        detailPresenter.mediaDelPraise(params);
      } else {
        ToastUtils.showShort(getString(R.string.string_repeat_praise));
      }
    } else {
      detailPresenter.mediaAddPraise(params);
      lottieAnimationView.setVisibility(View.VISIBLE);
      lottieAnimationView.playAnimation();
      EventBus.getDefault().post(new AddIntegralEvent(mediaBean.getId(), 0, 2));
    }
    StatisticsUtils.reportPraise(isPraise != 1, buildPageInfoBean());
  }

  /**
   * Fast path: when the intent item has a media bean with a url, a price of zero or less and link
   * type 0, the fragment is built straight from that bean and the loading layout is hidden. Detail
   * is still requested so the bean gets refreshed. Otherwise the loading layout shows and the
   * fragment waits for handleContentDetail.
   */
  private void parseIntentNews() {
    newsItem = getIntent().getParcelableExtra("newsItemBean");
    if (newsItem != null) {
      mediaBean = newsItem.getMediaBean();
      if (mediaBean != null) {
        // The content type is copied onto the bean because later code reads it from mediaBean: the
        // headset visibility, PayController and the page info.
        mediaBean.setContentType(newsItem.getContentType());
      }
    }
    if (newsItem != null
        && mediaBean != null
        && !TextUtils.isEmpty(mediaBean.getUrl())
        && mediaBean.getPrice() <= 0
        && mediaBean.getLinkType() == 0) {
      emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
      if (!TextUtils.isEmpty(mediaBean.getUrl())) {
        linkType = mediaBean.getLinkType();
        setupFragment();
        // Marks the fragment as added, so handleContentDetail does not add another one while the
        // link type stays the same.
        isFragmentAdded = true;
      }
      requestContentDetail();
    } else {
      emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
      requestContentDetail();
    }
    // Attaches this screen's listener to an already existing shared player, so its state changes
    // reach the headset icon.
    if (PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
      PdmiVideoManager.getInstance().getAudioListPlayer().setListener(audioListener);
    }
  }

  /**
   * Builds the related and topic adapters once; showRelatedContent and showTopicList attach them
   * to their recycler views later. Related items are stamped with this page's PageInfoBean before
   * opening, which is what reportPageView reads back from newsItem as the source page. Topic items
   * open without it.
   */
  private void initAdapters() {
    dividerDecoration = DividerUtils.getDivider();

    relatedAdapter = new NewsRelatedAdapter(context);
    relatedAdapter.viewType = 1;
    relatedAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
      @Override
      public void itemClick(int position, Object datas) {
        NewsItemBean newsItemBean = (NewsItemBean) datas;
        newsItemBean.setPageInfoBean(buildPageInfoBean());
        NavigationUtils.openNewsItemDefault(newsItemBean);
      }
    });

    topicAdapter = new NewsRelatedAdapter(context);
    topicAdapter.viewType = 3;
    topicAdapter.setItemClickListener(new BaseItemAdapter.ItemClickListener() {
      @Override
      public void itemClick(int position, Object datas) {
        NavigationUtils.openNewsItemDefault((NewsItemBean) datas);
      }
    });
  }

  /**
   * Horizontal strip of reporters backed by reporterList. A reporter opens its media page only
   * when it has a reporter media id.
   */
  private void initRewardRecycler() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRewardRecycler.setLayoutManager(linearLayoutManager);
    rewardAdapter = new ReporterAdapter(this, reporterList);
    mRewardRecycler.setAdapter(rewardAdapter);
    rewardAdapter.setListener(new ReporterAdapter.OnReporterClickListener() {
      @Override
      public void onReporterClick(ReporterArrBean bean) {
        if (!TextUtils.isEmpty(bean.getReporterMediaId())) {
          NavigationUtils.openMediaById(bean.getReporterMediaId());
        }
      }
    });
  }

  /**
   * Creates a PayController from mediaBean's content type and id, so the bean must be non-null;
   * handleContentDetail calls this after every successful detail response. On a successful reward
   * the callback rebuilds the supporter list locally instead of refetching. The loop removes
   * entries whose user id matches the current user, and the current user is then put in front with
   * their avatar. The reward count goes up by one before refreshRewardInfo redraws the row.
   */
  private void initRewardHelper() {
    rewardHelper = new PayController(this, new PayController.PayCallback() {
      @Override
      public void onCheckResult(CommonResponse commonResponse, boolean isRepeatRequest) {
        ToastUtils.showShort(getResources().getString(R.string.string_appreciate_success));

        if (mediaBean != null) {
          String userId = "";
          List<RwdUserBean> persons = new ArrayList<>();
          if (mediaBean.getRwdUserList() != null) {
            persons.addAll(mediaBean.getRwdUserList());
          }
          if (persons.size() > 0) {
            for (int i = 0; i < persons.size(); i++) {
              userId = persons.get(i).getUserId();
              if (TextUtils.equals(UserManager.getInstance().getUserId(), userId)) {
                persons.remove(i);
              }
            }
            if (persons.size() > 6) {
              // For example, 8 supporters become 5 here, then 6 once the current user is inserted
              // at index 0.
              persons = persons.subList(0, 5);
            }
          }
          RwdUserBean rewardUserBean = new RwdUserBean();
          rewardUserBean.setHeadImg(UserManager.getInstance().getUserInfo().getHeadimg());
          rewardUserBean.setUserId(UserManager.getInstance().getUserId());
          persons.add(0, rewardUserBean);
          mediaBean.setRwdUserList(persons);
          mediaBean.setRewardCount(mediaBean.getRewardCount() + 1);
          refreshRewardInfo();
        }
      }

      @Override
      public void onMessage(String s, boolean isError) {
        ToastUtils.showShort(s);
      }
    }, mediaBean.getContentType(), mediaBean.getId(), false);
    // Draws the reward row right away from the detail bean, before any payment.
    refreshRewardInfo();
  }

  /**
   * Called from setupFragment, so the comment adapters and commentPresenter do not exist until a
   * fragment is set up; some handlers null-check them for that reason. Both lists use the same
   * item type and click handling. Pull and load-more are off on the recycler views because
   * mRefreshLayout drives paging. The method ends by requesting the first comment page.
   */
  private void initCommentViews() {
    tvCommentList.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    tv_special_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    tv_related_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    commentAdapter = new NewsCommentAdapter<MNewsCommentResponse>(context);
    commentAdapter.setItemType(21);
    commentAdapter.setIsComment(commentEnabled);
    recyclerViewComment.setLayoutManager(new LinearLayoutManager(context));
    recyclerViewComment.addItemDecoration(new DividerItemDecoration(activity));
    commentWrapperAdapter = new LRecyclerViewAdapter(commentAdapter);
    recyclerViewComment.setAdapter(commentWrapperAdapter);
    recyclerViewComment.setPullRefreshEnabled(false);
    recyclerViewComment.setLoadMoreEnabled(false);
    commentAdapter.setItemViewClickListener(
        (baseViewHolder, view, position) -> {
          MNewsCommentResponse commentResponse = (MNewsCommentResponse) commentAdapter.getItems().get(position);
          if (R.id.iv_comment_action == view.getId()) {
            isChildReply = true;
            showCommentDialog(commentResponse.getUserName(),
                commentResponse.getId(),
                commentResponse.getId(),
                "");
          } else if (R.id.rlv_child_comment == view.getId()) {
            CommentActionBean commentActionEntity = new CommentActionBean();
            commentActionEntity.setPosition(position);
            commentActionEntity.setMediaBean(mediaBean);
            commentActionEntity.setCommentTotal(commentCount);
            commentActionEntity.setMNewsCommentResponse(commentResponse);
            NavigationUtils.openCommentsDetailActivity(commentActionEntity, activity, buildPageInfoBean());
          } else if (R.id.tv_comment_praise == view.getId()) {
            MCommentPraiseParams commentPraiseParams = new MCommentPraiseParams();
            commentPraiseParams.setId(commentResponse.getId());
            commentPraiseParams.setLevel(commentResponse.getLevel());
            commentPresenter.toggleMCommentPraise(commentResponse.getIsPraise() == 0, commentPraiseParams);
          }
        });
    hotCommentAdapter = new NewsCommentAdapter<MNewsCommentResponse>(context);
    hotCommentAdapter.setItemType(21);
    hotCommentAdapter.setIsComment(commentEnabled);
    hot_recycler.setLayoutManager(new LinearLayoutManager(context));
    hot_recycler.addItemDecoration(new DividerItemDecoration(activity));
    hotCommentWrapperAdapter = new LRecyclerViewAdapter(hotCommentAdapter);
    hot_recycler.setAdapter(hotCommentWrapperAdapter);
    hot_recycler.setPullRefreshEnabled(false);
    hot_recycler.setLoadMoreEnabled(false);
    hotCommentAdapter.setItemViewClickListener(
        (baseViewHolder, view, position) -> {
          MNewsCommentResponse commentResponse = (MNewsCommentResponse) hotCommentAdapter.getItems().get(position);
          if (R.id.iv_comment_action == view.getId()) {
            isChildReply = true;
            showCommentDialog(commentResponse.getUserName(),
                commentResponse.getId(),
                commentResponse.getId(),
                "");
          } else if (R.id.rlv_child_comment == view.getId()) {
            CommentActionBean commentActionEntity = new CommentActionBean();
            commentActionEntity.setPosition(position);
            commentActionEntity.setMediaBean(mediaBean);
            commentActionEntity.setCommentTotal(commentCount);
            commentActionEntity.setMNewsCommentResponse(commentResponse);
            NavigationUtils.openCommentsDetailActivity(commentActionEntity, activity, buildPageInfoBean());
          } else if (R.id.tv_comment_praise == view.getId()) {
            MCommentPraiseParams commentPraiseParams = new MCommentPraiseParams();
            commentPraiseParams.setId(commentResponse.getId());
            commentPraiseParams.setLevel(commentResponse.getLevel());
            commentPresenter.toggleMCommentPraise(commentResponse.getIsPraise() == 0, commentPraiseParams);
          }
        });

    // The dispatcher reports results back through the three listener roles this class implements,
    // so it must be wired before loadComments sends the first query.
    commentPresenter = new CommentDispatcher(activity);
    commentPresenter.setMCommentCallback(this);
    commentPresenter.setPraiseListener(this);
    commentPresenter.setMCommentListener(this);

    mRefreshLayout.setOnRefreshLoadMoreListener(this);
    // handleMComments splits out hot comments only while pageIndex is 1, so the first response
    // fills both lists.
    loadComments();
  }

  /**
   * Shared by the add and remove praise responses. It adjusts mediaBean's count through addPraise
   * and stores the new state. It then redraws the bottom bar and posts a StateEvent with id, count
   * and state, so EventBus subscribers can match it by id.
   */
  private void updatePraiseState(int isPraise, boolean isAdd) {
    mediaBean.addPraise(isAdd);
    mediaBean.setIsPraise(isPraise);
    mBottomBar.updatePraise(mediaBean.getPraiseCount(), isPraise, mediaBean.getOpenPraise());
    StateEvent stateEvent = new StateEvent();
    stateEvent.setPraiseCount(mediaBean.getPraiseCount());
    stateEvent.setId(mediaBean.getId());
    stateEvent.setPraiseState(isPraise);
    EventBus.getDefault().post(stateEvent);
  }

  /**
   * Both lists are scanned by comment id, not by the index the dispatcher passes, since a comment
   * may sit in either list. getAdapterPosition(false, i) turns the inner index into the wrapper's
   * position, and passing a payload lets RecyclerView rebind the row partially.
   */
  private void updateCommentPraise(int praiseNum, String id, int isPraise) {
    MNewsCommentResponse commentResponse;
    for (int i = 0; i < commentAdapter.getItems().size(); i++) {
      commentResponse = (MNewsCommentResponse) commentAdapter.getItems().get(i);
      if (TextUtils.equals(commentResponse.getId(), id)) {
        commentResponse.setPraiseNum(praiseNum);
        commentResponse.setIsPraise(isPraise);
        commentWrapperAdapter.notifyItemChanged(commentWrapperAdapter.getAdapterPosition(false, i), 2);
      }
    }
    for (int i = 0; i < hotCommentAdapter.getItems().size(); i++) {
      commentResponse = (MNewsCommentResponse) hotCommentAdapter.getItems().get(i);
      if (TextUtils.equals(commentResponse.getId(), id)) {
        commentResponse.setPraiseNum(praiseNum);
        commentResponse.setIsPraise(isPraise);
        hotCommentWrapperAdapter.notifyItemChanged(hotCommentWrapperAdapter.getAdapterPosition(false, i),
            2);
      }
    }
  }

  /**
   * With no bean, or a shielded article (any non-zero getIsShield), load-more is switched off and
   * nothing is requested. Otherwise it asks for page pageIndex of size pageSize. pageIndex is
   * advanced in handleMComments and reset to 1 in onRefresh.
   */
  private void loadComments() {
    if (mediaBean == null
        || mediaBean.getIsShield() != 0) {
      mRefreshLayout.setEnableLoadMore(false);
      mRefreshLayout.finishRefresh();
      return;
    }
    MQueryCommentsParams mQueryCommentsParams = new MQueryCommentsParams();
    mQueryCommentsParams.setId(mediaBean.getId());
    mQueryCommentsParams.setPageNum(pageIndex);
    mQueryCommentsParams.setPageSize(pageSize);
    commentPresenter.queryMComments(mQueryCommentsParams);
  }

  /**
   * Every response stops the load-more and refresh spinners. Once pageIndex reaches the server's
   * page count, load-more is closed; with 3 pages it closes on the reply to page 3. Page 1
   * replaces the normal list's items and later pages append. pageIndex advances after every
   * response, including empty ones.
   */
  @Override
  public void handleMComments(MNewsCommentListResponse mNewsCommentListResponse) {
    mRefreshLayout.finishLoadMore();
    mRefreshLayout.finishRefresh();
    if (pageIndex >= mNewsCommentListResponse.getPages()) {
      mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
    if (mNewsCommentListResponse.getList().size() > 0
        && mediaBean.getIsShield() == 0) {
      commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
      if (pageIndex == 1) {
        List<MNewsCommentResponse> hotcommentList = new ArrayList<>();
        int index = 0;
        // at most five hot comments are moved out of the normal list
        while (index < mNewsCommentListResponse.getList().size() && hotcommentList.size() < 5) {
          MNewsCommentResponse commentBean = mNewsCommentListResponse.getList().get(index);
          if (commentBean.getHotSort() > 0) {
            hotcommentList.add(commentBean);
            mNewsCommentListResponse.getList().remove(commentBean);
            // Removing shifts the next item into the same index, so stepping back cancels the
            // increment below. For [A hot, B hot, C], index stays 0 while A and then B are taken;
            // C, now at index 0, is skipped, and the loop ends.
            index -= 1;
          }
          index += 1;
        }
        // The hot section is shown only when the page held at least one hot comment; otherwise its
        // views keep whatever visibility they had.
        if (hotcommentList.size() > 0) {
          hot_recycler.setVisibility(View.VISIBLE);
          tv_comment_hot.setVisibility(View.VISIBLE);
          hotCommentAdapter.updateItems(true, hotcommentList);
        }
      }
      if (mNewsCommentListResponse.getList().size() > 0) {
        recyclerViewComment.setVisibility(View.VISIBLE);
        commentAdapter.updateItems(pageIndex == 1, mNewsCommentListResponse.getList());
        tvCommentList.setVisibility(View.VISIBLE);
      }
      // The divider between the two sections appears only when both lists hold items.
      if (commentAdapter.getItems().size() > 0
          && hotCommentAdapter.getItems().size() > 0) {
        hot_divider.setVisibility(View.VISIBLE);
      }
    } else {
      // An empty page shows the no-comment placeholder and hides every comment view only when
      // neither list holds anything yet. Otherwise comments from earlier pages stay visible.
      if (commentAdapter.getItems().isEmpty() && hotCommentAdapter.getItems().isEmpty()) {
        commentEmptyLayout.showError(10, getString(R.string.error_no_comment));
        hot_recycler.setVisibility(View.GONE);
        hot_divider.setVisibility(View.GONE);
        tv_comment_hot.setVisibility(View.GONE);
        tvCommentList.setVisibility(View.GONE);
        recyclerViewComment.setVisibility(View.GONE);
      } else {
        commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
      }
    }
    // Runs last and overrides the visibility set above. INVISIBLE keeps the title's space, whereas
    // the empty branch uses GONE.
    if (mediaBean.getIsShield() == 1 || commentAdapter.getItems().size() == 0) {
      tvCommentList.setVisibility(View.INVISIBLE);
    } else {
      tvCommentList.setVisibility(View.VISIBLE);
    }
    pageIndex++;
  }

  @Override
  public void handleMChildComments(MNewsCommentListResponse mNewsCommentListResponse,
                                   String id) {

  }

  /**
   * Both ids come from newsItem, so the intent must have carried one. The loading layout is shown
   * on every request, including the fast path, until handleContentDetail dismisses it or an error
   * replaces it.
   */
  private void requestContentDetail() {
    final MediaContentDetailParams params = new MediaContentDetailParams();
    params.setContentId(newsItem.getId());
    params.setCId(newsItem.getContentId());
    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    detailPresenter.requestContentDetail(params);
  }

  @Override
  public void handleContentDetail(final MediaBean mediaBean) {
    if (mediaBean != null) {
      commentEnabled = mediaBean.getIsComment();
      // Load-more stays on unless comments are off and the article is shielded. For example,
      // isComment 0 with isShield 1 turns it off, while isComment 0 with isShield 0 keeps it on.
      mRefreshLayout.setEnableLoadMore((commentEnabled != 0 || mediaBean.getIsShield() != 1));
      if (commentAdapter != null) {
        commentAdapter.setIsComment(commentEnabled);
        commentAdapter.notifyDataSetChanged();
      }
      if (hotCommentAdapter != null) {
        hotCommentAdapter.setIsComment(commentEnabled);
        hotCommentAdapter.notifyDataSetChanged();
      }
      // Fills the intent item from the response when the launch carried no media bean, so code
      // that reads newsItem, such as startVoice and setupFragment, sees the same content.
      if (newsItem.getMediaBean() == null) {
        newsItem.setMediaBean(mediaBean);
        newsItem.setContentType(mediaBean.getContentType());
        newsItem.setId(mediaBean.getId());
      }
      emptyLayout.dismiss();
      rightBtn.setVisibility(View.VISIBLE);
      // From here on the field holds the server bean. The parameter shadows the field in this
      // method, which is why this.mediaBean is spelled out below.
      this.mediaBean = mediaBean;
      // A changed link type means the fragment must go into the other container, so the reference
      // is dropped and setupFragment below builds and adds a new one. On the slow path linkType
      // still holds its initial 0.
      if (linkType != mediaBean.getLinkType()) {
        linkType = mediaBean.getLinkType();
        detailFragment = null;
        isFragmentAdded = false;
      }
      // The headset button shows only for in-page bodies (link type 0) of content type 1 or 11,
      // the same two types startVoice accepts.
      icAudio.setVisibility(
          linkType != 0
              || (this.mediaBean.getContentType() != 1 && this.mediaBean.getContentType() != 11) ? View.GONE : View.VISIBLE);
      scrollView.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
      commentCount = this.mediaBean.getCommentCount();
      mBottomBar.updatePraise(this.mediaBean.getPraiseCount(), this.mediaBean.getIsPraise(), this.mediaBean.getOpenPraise());
      mBottomBar.setIsCollect(this.mediaBean.getIsCollect());
      mBottomBar.updateComment(commentCount, linkType == 1,
          this.mediaBean.getIsShield(),
          this.mediaBean.getIsComment());
      // Viewport height for the body, measured once when the response arrives: container height
      // minus bottom bar and app bar.
      final int scrollMax = rl_news_container.getMeasuredHeight() - mBottomBar.getMeasuredHeight() - appbar_layout.getMeasuredHeight();
      // The listener calls detailFragment directly, so a fragment has to exist by the time the
      // user scrolls. It also records the deepest scroll for onDestroy.
      scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        maxScrollY = Math.max(maxScrollY, scrollY);
        detailFragment.transferView(video_container, iv_video_close);
        detailFragment.onScrollChange(scrollY, scrollMax);
        if (linkType == 0) {
          // Comment state 1 marks the comments as reached. For a body taller than the viewport,
          // they are reached once scrollY plus the viewport passes the body's end; for example,
          // body 4000, viewport 1500 and scrollY 2600 give 4100 ≥ 4000. For a shorter body,
          // scrollY itself must pass the body height.
          if (scrollY + scrollMax >= frameLayout.getHeight() && frameLayout.getHeight() > scrollMax) {
            mBottomBar.setCommentInfo(1, commentCount);
          } else if (scrollY > frameLayout.getHeight() && frameLayout.getHeight() < scrollMax) {
            mBottomBar.setCommentInfo(1, commentCount);
          } else {
            mBottomBar.setCommentInfo(0, commentCount);
          }
        }
      });
      // Adds the fragment on the slow path or after a link-type change; on the fast path
      // parseIntentNews already added it.
      if (!isFragmentAdded) {
        setupFragment();
      }
      //开启打赏
      if (webViewLoaded) {
        // Refreshes the reward row only after the page has loaded; before that,
        // onWebViewPageFinished decides it with the same test.
        if (this.mediaBean.getIsReward() == 0 || AppThemeInstance.getInstance().getPayAbility() == 0) {
          rl_reward.setVisibility(View.GONE);
        } else {
          rl_reward.setVisibility(View.VISIBLE);
        }
      }
      // Runs after the field is replaced because PayController reads content type and id from
      // mediaBean. It then reports the page view and syncs the headset icon with the shared
      // player.
      initRewardHelper();
      reportPageView();
      setVoiceState();
    } else {
      // A null bean shows the network error layout and hides the share button.
      emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
      rightBtn.setVisibility(View.GONE);
    }
  }

  @Override
  public void handleRelatedContent(NewsContentResult result) {
    showRelatedContent(result.getList());
  }

  /**
   * A non-empty list shows the section and attaches the adapter, divider and layout manager each
   * time this is called. An empty or null list hides both the section and the recycler. The
   * adapter's items are replaced in both cases.
   */
  private void showRelatedContent(List<NewsItemBean> list) {
    if (list != null && list.size() > 0) {
      rlRelatedLayout.setVisibility(View.VISIBLE);
      mLRecyclerViewAbout.setAdapter(relatedAdapter);
      mLRecyclerViewAbout.addItemDecoration(dividerDecoration);
      mLRecyclerViewAbout.setLayoutManager(new LinearLayoutManager(context));
    } else {
      rlRelatedLayout.setVisibility(View.GONE);
      mLRecyclerViewAbout.setVisibility(View.GONE);
    }
    relatedAdapter.updateItems(true, list);
  }

  /**
   * Same pattern for topics, except an empty list hides only the section.
   */
  private void showTopicList(List<NewsItemBean> list) {
    if (list != null && list.size() > 0) {
      rlSpecialLayout.setVisibility(View.VISIBLE);
      recyclerViewTopic.setAdapter(topicAdapter);
      recyclerViewTopic.addItemDecoration(dividerDecoration);
      recyclerViewTopic.setLayoutManager(new LinearLayoutManager(context));
    } else {
      rlSpecialLayout.setVisibility(View.GONE);
    }
    topicAdapter.updateItems(true, list);
  }

  /**
   * The reward row is hidden when the article has rewards off or the app's pay ability is 0.
   * Avatars and the count appear only when the bean has a non-empty supporter list. Counts above
   * 10000 are shown in 万 with one decimal: 12345 becomes "1.2万人已支持", while 10000 itself stays
   * "10000人已支持".
   */
  private void refreshRewardInfo() {
    if (mediaBean != null) {
      if (mediaBean.getIsReward() == 0 || AppThemeInstance.getInstance().getPayAbility() == 0) {
        rl_reward.setVisibility(View.GONE);
      } else {
        rl_reward.setVisibility(View.VISIBLE);
      }
      if (mediaBean.getRwdUserList() != null
          && mediaBean.getRwdUserList().size() > 0) {
        base_appreciates_layout.setVisibility(View.VISIBLE);
        List<String> urlList = new ArrayList<>();
        for (RwdUserBean user : mediaBean.getRwdUserList()) {
          urlList.add(user.getHeadImg());
        }
        appreciates_layout.setUrls(urlList);
        int appreciatesCount = mediaBean.getRewardCount();
        String text;
        if (appreciatesCount > 10000) {
          text = format(appreciatesCount / 10000.0) + "万人已支持";
        } else {
          text = appreciatesCount + "人已支持";
        }
        appreciates_tv.setText(text);
      }
    }
  }

  public String format(double number) {
    // String.format without a Locale formats in the default locale, with one decimal place.
    return String.format("%.1f", number);
  }

  /**
   * Entry point for the body's page-finished signal. Only the first call fills the related and
   * topic lists and decides the reward row, and only if mediaBean is known by then. Every call
   * schedules a check 100 ms later that hides the comment block only when comments are off and the
   * article is shielded.
   */
  public void onWebViewPageFinished() {
    if (!webViewLoaded) {
      webViewLoaded = true;
      if (mediaBean != null) {
        showRelatedLists();

        if (mediaBean.getIsReward() != 0 && AppThemeInstance.getInstance().getPayAbility() != 0) {
          rl_reward.setVisibility(View.VISIBLE);
        } else {
          rl_reward.setVisibility(View.GONE);
        }
      }
    }

    rlCommentLayout.postDelayed(() -> {
      if (rlCommentLayout != null && mediaBean != null) {
        int visibility = (commentEnabled == 0 && mediaBean.getIsShield() == 1) ? View.GONE : View.VISIBLE;
        rlCommentLayout.setVisibility(visibility);
      }
    }, 100);
  }

  /**
   * Uses the lists carried in mediaBean rather than a request. The topic list is passed through
   * even when null, so showTopicList hides its section.
   */
  private void showRelatedLists() {
    if (mediaBean.getRelatedContentList() != null
        && !mediaBean.getRelatedContentList().isEmpty()) {
      showRelatedContent(mediaBean.getRelatedContentList());
    } else {
      rlRelatedLayout.setVisibility(View.GONE);
      mLRecyclerViewAbout.setVisibility(View.GONE);
    }
    showTopicList(mediaBean.getRelatedTopicList());
  }

  private void requestRelatedRecommend() {
    final GetRelatedRecomListParams params = new GetRelatedRecomListParams();
    params.setAppId(AppThemeInstance.getInstance().getSiteId());
    params.setDevId(DeviceIdUtils.getDeviceId());
    params.setItemNumber(5);
    params.setUserId(UserManager.getInstance().getUserId());
    params.setContentId(newsItem.getId());
    detailPresenter.requestRelatedContent(params);
  }

  /**
   * Any open dialog is dismissed first, allowing state loss, so only one comment dialog exists at
   * a time. A preset emoticon text starts the dialog with that text. If an emoticon can be
   * extracted from it, the emoticon panel opens 500 ms after show. The send callback captures
   * replyId and firstCommentId and always passes isForcePublish as false.
   */
  private void showCommentDialog(String user, final String replyId, final String firstCommentId,
                                 String emoticon) {
    if (commentDialog != null) {
      commentDialog.dismissAllowingStateLoss();
      commentDialog = null;
    }
    if (!TextUtils.isEmpty(emoticon)) {
      commentDialog = EmoticonCommentDialog.newInstanceWithText(user, emoticon);
    } else {
      commentDialog = EmoticonCommentDialog.newInstance(user);
    }
    commentDialog.setCommentListener((view, text) -> submitComment(replyId, text, firstCommentId, false));
    commentDialog.show(getSupportFragmentManager(), MediaNewsDetailActivity.class.getSimpleName());
    String extraString = StringUtils2.extractEmoticon(emoticon);
    if (!TextUtils.isEmpty(extraString)) {
      new Handler().postDelayed(() -> {
        commentDialog.showEmoticonPanel();
        commentDialog.showEmoticon(emoticon);
      }, 500);
    }
  }

  /**
   * Three gates run in order. Without a user id it starts one-key login; with an id but not logged
   * in it opens the phone-binding route; empty text only shows a prompt. Only after all three is a
   * request sent through the dispatcher and the comment reported to statistics.
   */
  private void submitComment(final String replyId, String commentText, final String firstCommentId,
                             boolean isForcePublish) {
    if (UserManager.getInstance().isUserIdPresent()) {
      if (UserManager.getInstance().isLoggedIn()) {
        if (TextUtils.isEmpty(commentText)) {
          ToastUtils.showShort(getString(R.string.comment_empty_prompt));
        } else {
          // isChildReply is set by the reply icon in either comment list and cleared by 写评论. It
          // decides whether a child reply or a first-level comment is sent.
          if (isChildReply) {
            MAddChildCommentParams mAddChildCommentParams = new MAddChildCommentParams();
            mAddChildCommentParams.setContent(commentText);
            // Both kinds are attached to mediaBean's id, so a bean must exist. The child form also
            // carries the parent ids captured when the dialog opened.
            mAddChildCommentParams.setContentId(mediaBean.getId());
            mAddChildCommentParams.setReplyId(replyId);
            mAddChildCommentParams.setFirstCommentId(firstCommentId);
            mAddChildCommentParams.setForcePublish(isForcePublish);
            commentPresenter.submitMChildComment(mAddChildCommentParams);
          } else {
            MAddFirstCommentParams mAddFirstCommentParams = new MAddFirstCommentParams();
            mAddFirstCommentParams.setContent(commentText);
            mAddFirstCommentParams.setContentId(mediaBean.getId());
            mAddFirstCommentParams.setForcePublish(isForcePublish);
            commentPresenter.submitMComment(mAddFirstCommentParams);
          }
          StatisticsUtils.reportComment(buildPageInfoBean());
        }
      } else {
        ARouter.getInstance().build("/me/bindPhone").navigation();
      }
    } else {
      NavigationUtils.startOneKeyLogin();
    }
  }

  /**
   * Toggles between the body and the comments using the bar's comment state. At state 1 it jumps
   * back to the top; otherwise it scrolls past the body and the related block, so body 3000 and
   * related 800 scroll to 3800. For other link types the link frame's height and the related
   * recycler's height are used instead.
   */
  private void scrollToComments() {
    if (mBottomBar.getCommentState() == 1) {
      mBottomBar.setCommentInfo(0, commentCount);
      scrollView.scrollTo(0, 0);
    } else {
      mBottomBar.setCommentInfo(1, commentCount);
      int webViewHeight;
      int relatedHeight;
      if (linkType == 0) {
        webViewHeight = frameLayout.getHeight();
        relatedHeight = rlRelatedLayout.getHeight();
      } else {
        webViewHeight = linkFrameLayout.getHeight();
        relatedHeight = mLRecyclerViewAbout == null ? 0 : mLRecyclerViewAbout.getHeight();
      }
      scrollView.scrollTo(0, webViewHeight + relatedHeight);
    }
  }

  /**
   * Returns an empty bean while mediaBean is null, so statistics sent before the detail loads
   * carry no content fields.
   */
  private PageInfoBean buildPageInfoBean() {
    PageInfoBean pageInfoBean = new PageInfoBean();
    if (mediaBean != null) {
      pageInfoBean.setContentId(mediaBean.getId());
      pageInfoBean.setContentType(mediaBean.getContentType());
      pageInfoBean.setTitle(mediaBean.getTitle());
      pageInfoBean.setUrl(mediaBean.getUrl());
      pageInfoBean.setPubTime(mediaBean.getPublishTime());
      pageInfoBean.setMediaId(mediaBean.getMediaId());
    }
    return pageInfoBean;
  }

  private void reportPageView() {
    PageInfoBean viewInfo = buildPageInfoBean();
    // Pairs this page with the source page info the launching item carried, or null when the
    // intent gave no item.
    PageInfoBean fromInfo = newsItem == null ? null : newsItem.getPageInfoBean();
    StatisticsUtils.reportPageView(viewInfo, fromInfo);
  }

  @Override
  public void handleAddCollect(CommonResponse commonResponse) {
    // Marks the item collected and posts AddCollectionEvent; removal in handleDelCollect posts no
    // event.
    mBottomBar.setIsCollect(1);
    ToastUtils.showShort(getString(R.string.coll_success));
    EventBus.getDefault().post(new AddCollectionEvent());
  }

  @Override
  public void handleDelCollect(CommonResponse commonResponse) {
    mBottomBar.setIsCollect(0);
    ToastUtils.showShort(getString(R.string.coll_cancel));
  }

  @Override
  public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
    // Stamps the time used by togglePraise's five-second guard, then updates the count and the
    // bar.
    lastPraiseTime = System.currentTimeMillis();
    updatePraiseState(1, true);
  }

  @Override
  public void handleDelPraise(NewsPraiseBean newsPraiseBean) {
    updatePraiseState(0, false);
  }

  @Override
  public void handleDelMedia(CommonResponse commonResponse) {

  }

  @Override
  public void handleFollowMedia(CommonResponse commonResponse) {

  }

  @Override
  public void handleArticlesTxtInfo(GetArticlesTxtInfoResponse response) {
    // Reads only the first entry and joins its title and text with nothing between them. The
    // result is stored on newsItem before playback starts.
    String txt = response.getList().get(0).getTitle() + response.getList().get(0).getTxt();
    newsItem.setTxt(txt);
    startVoice();
  }

  /**
   * Plays only free in-page content: type 1 with an article bean of link type 0 and pay amount 0,
   * or type 11 with a media bean of link type 0 and price 0. && binds tighter than ||, so each
   * group is tested on its own. Any float window is closed and any video released first. If the
   * shared player is already on this item, the listener is reattached and its start button
   * clicked. Otherwise the player gets a one-item playlist, or a new player is created, registered
   * and shown in a delayed float window.
   */
  public void startVoice() {
    if (FloatWindowUtils.isShowing()) {
      FloatWindowUtils.dismiss();
    }
    List<NewsItemBean> newsItemArrayList = new ArrayList<>();
    if (newsItem.getContentType() == 1
        && newsItem.getArticleBean() != null
        && newsItem.getArticleBean().getLinkType() == 0
        && newsItem.getArticleBean().getPayAmount() == 0
        || newsItem.getContentType() == 11
        && newsItem.getMediaBean() != null
        && newsItem.getMediaBean().getLinkType() == 0
        && newsItem.getMediaBean().getPrice() == 0) {
      newsItemArrayList.add(newsItem);
      if (PdmiVideoManager.getInstance().getVideoPlayer() != null) {
        PdmiVideoManager.releaseAllVideos();
        PdmiVideoManager.getInstance().setVideoPlayer(null);
      }
      if (PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
        PdmiListAudioPlayer listAudioPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
        if (listAudioPlayer.getPlayList() != null
            && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition()) {
          NewsItemBean itemBean = listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition());
          if (itemBean != null
              && TextUtils.equals(itemBean.getId(), newsItem.getId())) {
            // Same item as the current track: it clicks the player's start button instead of
            // loading the list again.
            PdmiVideoManager.getInstance().getAudioListPlayer().setListener(audioListener);
            listAudioPlayer.getStartButton().performClick();
            return;
          }
        }
        // Another item was playing, so the shared player's list is replaced by this single item at
        // index 0 and tagged as voice with this item's id.
        listAudioPlayer.setDataAndPlay(newsItemArrayList, 0);
        listAudioPlayer.playAtIndex(0);
        listAudioPlayer.setMediaTypeAndTag(MediaType2.voice, newsItem.getId());
      } else {
        PdmiListAudioPlayer listAudioPlayer = new PdmiListAudioPlayer(context);
        listAudioPlayer.setListener(audioListener);
        listAudioPlayer.setDataAndPlay(newsItemArrayList, 0);
        listAudioPlayer.playAtIndex(0);
        listAudioPlayer.setMediaTypeAndTag(MediaType2.voice, newsItem.getId());
        PdmiVideoManager.getInstance().setAudioListPlayer(listAudioPlayer);
        ((BaseActivity) (context)).showFloatWindowDelay();
      }
    }
  }


  /**
   * Shared-player listener. Start events switch the headset icon to the playing animation only
   * when the current track's id matches mediaBean. Completion, close and pause always reset the
   * icon. It is attached in parseIntentNews, startVoice and setVoiceState, and detached in
   * onBackPressed and onDestroy.
   */
  PdmiListAudioPlayer.AudioStateListener audioListener = new PdmiListAudioPlayer.AudioStateListener() {
    @Override
    public void onStart() {
      PdmiListAudioPlayer listAudioPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
      // Checks the play position against the playlist size before indexing.
      if (listAudioPlayer.getPlayList() != null
          && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition()) {
        NewsItemBean itemBean = listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition());
        if (itemBean != null
            && TextUtils.equals(itemBean.getId(), mediaBean.getId())) {
          updateVoiceIcon();
        }
      }
    }

    @Override
    public void onSpeechCompleted() {
      if (icAudio != null) {
        icAudio.setImageResource(R.drawable.vc_headset);
      }
    }

    @Override
    public void onSpeechBegin() {
      if (PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
        PdmiListAudioPlayer listAudioPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
        if (listAudioPlayer.getPlayList() != null
            && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition()) {
          NewsItemBean itemBean = listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition());
          if (itemBean != null
              && TextUtils.equals(itemBean.getId(), mediaBean.getId())) {
            updateVoiceIcon();
          }
        }
      }
    }

    @Override
    public void onClosed() {
      if (icAudio != null) {
        icAudio.setImageResource(R.drawable.vc_headset);
      }
    }

    @Override
    public void onPause() {
      if (icAudio != null) {
        icAudio.setImageResource(R.drawable.vc_headset);
      }
    }
  };

  public void setVoiceState() {
    // When AudioStateHolder reports state 1 and a shared player exists, it reattaches the listener
    // and shows the playing animation if the current track is this content. Every other case falls
    // through to the plain headset icon.
    if (AudioStateHolder.getInstance().getState() == 1
        && PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
      PdmiListAudioPlayer listAudioPlayer = PdmiVideoManager.getInstance().getAudioListPlayer();
      PdmiVideoManager.getInstance().getAudioListPlayer().setListener(audioListener);
      if (listAudioPlayer.getPlayList() != null
          && listAudioPlayer.getPlayList().size() > listAudioPlayer.getPlayPosition()) {
        NewsItemBean itemBean = listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition());
        if (itemBean != null
            && TextUtils.equals(itemBean.getId(), mediaBean.getId())) {
          updateVoiceIcon();
          return;
        }
      }
    }
    icAudio.setImageResource(R.drawable.vc_headset);
  }

  private void updateVoiceIcon() {
    // Picks the dark or light playing animation from the current theme.
    if (ThemeManager.getInstance().isDarkMode()) {
      ImageLoader2.loadImage(8,
          activity,
          icAudio,
          R.drawable.gif_voice_playing_dark);
    } else {
      ImageLoader2.loadImage(8,
          activity,
          icAudio,
          R.drawable.gif_voice_playing);
    }
  }

  public void handleShare() {
    if (mediaBean != null) {
      // Sharing does nothing before a bean exists; the flag passed is whether the link type is 0.
      ShareInfo contentBean = ShareInfo.getShareInfo(mediaBean);
      ShareDialogHelper.getInstance().showShare(this, contentBean, mediaBean.getLinkType() == 0);
    }
  }

  @Override
  protected void onDestroy() {
    // Reports read progress before teardown. For an in-page body taller than the viewport, the
    // deepest visible point is divided by the body height and capped at 1; viewport 1500, deepest
    // scroll 3000 and body 6000 give 0.75. Shorter bodies count as 1, other link types use the
    // fragment's own proportion, and with no fragment the value stays 1.
    PdmiVideoManager.releaseAllVideos();
    double mScrollProportion = 1;
    final int scrollMax = rl_news_container.getMeasuredHeight() - mBottomBar.getMeasuredHeight() - appbar_layout.getMeasuredHeight();
    if (detailFragment != null) {
      if (linkType == 0) {
        if (detailFragment != null && detailFragment.getWebViewHeight() > scrollMax) {
          mScrollProportion = Math.min(1.0,
              ((double) scrollMax + maxScrollY) / detailFragment.getWebViewHeight());
        }
      } else if (detailFragment != null) {
        mScrollProportion = detailFragment.getScrollProp();
      }

    }
    StatisticsUtils.reportReadProgress(buildPageInfoBean(), mScrollProportion, enterTime);

    // Like onBackPressed, it removes the local url file and detaches the audio listener. EventBus
    // is unregistered after the base teardown.
    if (mediaBean != null && !TextUtils.isEmpty(mediaBean.getUrl())) {
      File videoFile = new File(mediaBean.getUrl());
      FileUtils.deleteFile(videoFile);
    }
    if (PdmiVideoManager.getInstance().getAudioListPlayer() != null) {
      PdmiVideoManager.getInstance().getAudioListPlayer().setListener(null);
    }
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Requires newsItem and mediaBean. When no fragment exists, it builds one through ARouter with
   * the content ids and the bean. It shows either the refresh layout or the link frame, depending
   * on linkType, and adds the fragment to the matching container, allowing state loss. It then
   * fills the bottom bar and the reporter strip and builds the comment views, which starts the
   * first comment request.
   */
  private void setupFragment() {
    if (detailFragment == null) {
      detailFragment = (MediaNewsDetailFragment) ARouter.getInstance().build("/subscribe/fragment/MediaNewsDetailFragment")
          .withString("contentId", newsItem.getId())
          .withString("cId", newsItem.getContentId())
          .withParcelable("media_bean", mediaBean).navigation();
    }
    mRefreshLayout.setVisibility(linkType == 0 ? View.VISIBLE : View.GONE);
    linkFrameLayout.setVisibility(linkType == 0 ? View.GONE : View.VISIBLE);
    getSupportFragmentManager().beginTransaction().add(linkType == 0 ? R.id.frame_layout : R.id.link_frame_layout, detailFragment).commitAllowingStateLoss();
    mBottomBar.updatePraise(mediaBean.getPraiseCount(), mediaBean.getIsPraise(), mediaBean.getOpenPraise());
    mBottomBar.setIsCollect(mediaBean.getIsCollect());
    // reporterList is the adapter's backing list, so it is cleared and refilled in place rather
    // than replaced.
    reporterList.clear();
    if (mediaBean.getReporterArr() != null
        && mediaBean.getReporterArr().size() > 0) {
      reporterList.addAll(mediaBean.getReporterArr());
      mRewardRecycler.setVisibility(View.VISIBLE);
      rewardAdapter.updateReporters(true, reporterList);
    } else {
      mRewardRecycler.setVisibility(View.GONE);
    }
    initCommentViews();
  }

  /**
   * Runs on the main thread for every MediaFollowEvent while this screen is registered, and
   * forwards the subscribe flag and media id to the presenter.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void MediaFollowHandle(MediaFollowEvent event) {
    if (detailPresenter != null) {
      FollowMediaParams followMediaParams = new FollowMediaParams();
      followMediaParams.setIsSubscribe(event.getIsSubscribe());
      followMediaParams.setMediaId(event.getMediaId());
      detailPresenter.notifyFollowMedia(followMediaParams);
    }
  }

  @Override
  public void addMCommentSuccess(String message) {
    ToastUtils.showShort(message);
  }

  @Override
  public void addMCommentSuccess(String message, MNewsCommentResponse commentResponse) {
    ToastUtils.showShort(message);
    // A new first-level comment is put at the top of the normal list without reloading, unless the
    // article is shielded or the comment views are not built yet. The local count and the bar go
    // up by one.
    if (mediaBean.getIsShield() == 1
        || commentAdapter == null) {
      return;
    }
    if (commentAdapter.getItems().isEmpty()) {
      commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
      recyclerViewComment.setVisibility(View.VISIBLE);
    }
    commentAdapter.addItem(0, commentResponse);
    commentAdapter.notifyDataSetChanged();
    commentCount++;
    mBottomBar.setCommentNum(commentCount);
  }

  @Override
  public void addMCommentFailure(int code, String msg) {
    ToastUtils.showShort(msg);
  }

  @Override
  public void addMChildCommentSuccess(String message,
                                      String id,
                                      MNewsCommentResponse commentAnalyze) {
    // The total on the bar rises even when no parent is found below.
    ToastUtils.showShort(message);
    commentCount++;
    mBottomBar.setCommentNum(commentCount);
    // Finds the parent by id in the normal list and updates its inline reply preview. When the
    // parent already counts two or more replies, the entry at index 1 is dropped before the new
    // reply goes in front, so a two-entry preview stays at two; the child count rises by one.
    for (int i = 0; i < commentAdapter.getItems().size(); i++) {
      MNewsCommentResponse commentBean = (MNewsCommentResponse) commentAdapter.getItems().get(i);
      if (TextUtils.equals(commentBean.getId(), id)) {
        List<MNewsCommentResponse> commentList = commentBean.getList();
        int childNum = commentBean.getChildNum();
        if (childNum >= 2) {
          commentList.remove(1);
        }
        childNum = childNum + 1;
        commentList.add(0, commentAnalyze);
        commentBean.setList(commentList);
        commentBean.setChildNum(childNum);
        commentAdapter.notifyItemChanged(i);
      }
    }
  }

  @Override
  public void handleError(boolean isMock, String tag, int errorCode, String msg) {
    // Only errors tagged with the content-detail request change the page: the message is toasted,
    // the error layout shown and sharing hidden. Other tags are ignored here.
    if (TextUtils.equals(tag, RequestMediaContentDetailLogic.class.getName())) {
      ToastUtils.showShort(msg);
      emptyLayout.showError(1, msg);
      emptyLayout.show();
      rightBtn.setVisibility(View.GONE);
    }
  }

  @Override
  public void praiseSuccess(int praiseNum, int commentIndex, String commentId) {
    // commentIndex is not used; the comment is found by id in both lists.
    updateCommentPraise(praiseNum, commentId, 1);
  }

  @Override
  public void delPraiseSuccess(int praiseNum, int commentIndex, String commentId) {
    updateCommentPraise(praiseNum, commentId, 0);
  }

  @Override
  public void handleRequestError(String msg, int code) {
    ToastUtils.showShort(msg);
    // Shows the no-comment placeholder only when the normal list is empty, so comments already
    // loaded stay visible after a failed request.
    if (commentAdapter.getItems().isEmpty()) {
      commentEmptyLayout.showError(10, getString(R.string.error_no_comment));
      recyclerViewComment.setVisibility(View.GONE);
    } else {
      commentEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
      recyclerViewComment.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void handleErrorMsg(int code, String msg) {
    ToastUtils.showShort(msg);
  }

  @Override
  public void closePop() {

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles request code 10001 with result code 10002 when the result carries a
    // "comment_article" CommentActionBean. The returned total replaces the local count on the bean
    // and the bar. If a comment is included, its replies, child count and praise are copied onto
    // the matching item in the normal list. The total is applied even when no comment comes back.
    if (10001 == requestCode && 10002 == resultCode) {
      if (data == null) {
        return;
      }
      CommentActionBean commentActionEntity = data.getParcelableExtra("comment_article");
      if (commentActionEntity == null) {
        return;
      }
      commentCount = commentActionEntity.getCommentTotal();
      if (mediaBean != null) {
        mediaBean.setCommentCount(commentCount);
      }

      if (mBottomBar != null) {
        mBottomBar.setCommentNum(commentCount);
      }

      final MNewsCommentResponse commentEntity = commentActionEntity.getMNewsCommentResponse();
      if (commentEntity == null) {
        return;
      }
      if (commentAdapter != null && commentAdapter.getItems().size() > 0) {
        MNewsCommentResponse comment;
        for (int i = 0; i < commentAdapter.getItems().size(); i++) {
          comment = (MNewsCommentResponse) commentAdapter.getItems().get(i);
          if (TextUtils.equals(comment.getId(), commentEntity.getId())) {
            comment.setList(commentEntity.getList());
            comment.setChildNum(commentEntity.getChildNum());
            comment.setIsPraise(commentEntity.getIsPraise());
            comment.setPraiseNum(commentEntity.getPraiseNum());
            commentAdapter.notifyItemChanged(i);
          }
        }
      }
    }
  }

  @OnClick({
      9502,
      9915,
      9217,
      10431})
  public void onViewClicked(View view) {
    // The headset button plays at once when the shared player's current item is this one.
    // Otherwise it first fetches the article text, with ids formatted as id and content type
    // joined by an underscore (for example 123_11), and handleArticlesTxtInfo starts playback. The
    // reward button does nothing until initRewardHelper has run.
    int id = view.getId();
    if (R.id.left_btn == id) {
      this.onBackPressed();
    } else if (R.id.right_btn == id) {
      handleShare();
    } else if (id == R.id.ic_audio) {
      if (PdmiVideoManager.getInstance().getAudioListPlayer() != null
          && PdmiVideoManager.getInstance().getAudioListPlayer().getCurrentPositionId().equals(newsItem.getId())) {
        startVoice();
      } else {
        GetArticlesTxtInfoParams getArticlesTxtInfoParams = new GetArticlesTxtInfoParams();
        getArticlesTxtInfoParams.setIds(String.format("%s_%d", newsItem.getId(), newsItem.getContentType()));
        detailPresenter.requestArticlesTxtInfo(getArticlesTxtInfoParams);
      }
    } else if (id == R.id.tv_reward) {
      if (rewardHelper != null) {
        rewardHelper.showRewardPay();
      }
    }
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Asks for the next page; the previous response already advanced pageIndex.
    loadComments();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Reruns the whole setup, including intent parsing and the detail request, for a new launch of
    // this screen.
    initData();
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Restarts comments at page 1, so the reply goes through the first-page path of
    // handleMComments, with the hot split and replacement of the normal list.
    pageIndex = 1;
    loadComments();
  }
}
