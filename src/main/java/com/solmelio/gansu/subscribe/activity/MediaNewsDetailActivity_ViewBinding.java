/*
 * Binds the news detail screen's views into MediaNewsDetailActivity fields and sends clicks on
 * four of them to the activity's onViewClicked. These views include the title buttons, scroll and
 * refresh containers, related, topic, reward and comment lists, bottom bar, animation, empty views
 * and video card. The constructor resolves every id under one root view and stops with an
 * exception at the first missing or mistyped view. It keeps the four clickable views so unbind can
 * remove their listeners after nulling the activity's fields, and unbind may run once per binding.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.AppreciatesLayout;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.old.OldTextView;
import com.solmelio.gansu.subscribe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * One instance serves one activity and holds it until unbind.
 */
public class MediaNewsDetailActivity_ViewBinding implements Unbinder {
  private MediaNewsDetailActivity target;

  /**
   * These four View fields exist only so unbind can remove the listeners set on left_btn,
   * right_btn, ic_audio and tv_reward.
   */
  private View leftBtnView;

  private View rightBtnView;

  private View icAudioView;

  private View tvRewardView;

  @UiThread
  public MediaNewsDetailActivity_ViewBinding(MediaNewsDetailActivity target) {
    // Uses the window's decor view as the root, so all ids below must be present in the activity's
    // layout when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaNewsDetailActivity_ViewBinding(final MediaNewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found first as plain Views, then cast into the field, because the same
    // instance also receives the listener.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnView = view;
    // All four listeners call the same onViewClicked with the clicked view, so that method must
    // branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_audio, "field 'icAudio' and method 'onViewClicked'");
    target.icAudio = Utils.castView(view, R.id.ic_audio, "field 'icAudio'", ImageButton.class);
    icAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linkFrameLayout = Utils.findRequiredViewAsType(source, R.id.link_frame_layout, "field 'linkFrameLayout'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.mRewardRecycler = Utils.findRequiredViewAsType(source, R.id.rv_report_reward, "field 'mRewardRecycler'", RecyclerView.class);
    target.rlRelatedLayout = Utils.findRequiredViewAsType(source, R.id.rl_related_content, "field 'rlRelatedLayout'", RelativeLayout.class);
    // Bound as a plain RecyclerView, so the layout may use any RecyclerView subclass for this id.
    target.mLRecyclerViewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'mLRecyclerViewAbout'", RecyclerView.class);
    target.rlSpecialLayout = Utils.findRequiredViewAsType(source, R.id.rl_special_content, "field 'rlSpecialLayout'", LinearLayout.class);
    target.recyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recyclerview_special, "field 'recyclerViewTopic'", RecyclerView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.rl_news_container = Utils.findRequiredViewAsType(source, R.id.rl_news_container, "field 'rl_news_container'", RelativeLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Typed only as ViewGroup, so any container class under rl_comment_list passes the cast.
    target.rlCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_list, "field 'rlCommentLayout'", ViewGroup.class);
    // Unlike the plain RecyclerView fields, this one and hot_recycler must be LRecyclerView
    // instances or binding fails.
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
    target.tv_comment_hot = Utils.findRequiredViewAsType(source, R.id.tv_comment_hot, "field 'tv_comment_hot'", TextView.class);
    target.hot_recycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hot_recycler'", LRecyclerView.class);
    // Bound with no type check, since the field takes any View.
    target.hot_divider = Utils.findRequiredView(source, R.id.hot_divider, "field 'hot_divider'");
    target.commentEmptyLayout = Utils.findRequiredViewAsType(source, R.id.comment_empty_view, "field 'commentEmptyLayout'", EmptyLayout.class);
    target.rl_reward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rl_reward'", RelativeLayout.class);
    // tv_reward is the fourth and last view given a listener, which makes tvRewardView the last
    // reference unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_reward, "field 'tv_reward' and method 'onViewClicked'");
    target.tv_reward = Utils.castView(view, R.id.tv_reward, "field 'tv_reward'", TextView.class);
    tvRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.base_appreciates_layout = Utils.findRequiredViewAsType(source, R.id.base_appreciates_layout, "field 'base_appreciates_layout'", LinearLayout.class);
    target.appreciates_layout = Utils.findRequiredViewAsType(source, R.id.appreciates_layout, "field 'appreciates_layout'", AppreciatesLayout.class);
    target.appreciates_tv = Utils.findRequiredViewAsType(source, R.id.appreciates_tv, "field 'appreciates_tv'", TextView.class);
    target.tv_special_content = Utils.findRequiredViewAsType(source, R.id.tv_special_content, "field 'tv_special_content'", TextView.class);
    target.tv_related_content = Utils.findRequiredViewAsType(source, R.id.tv_related_content, "field 'tv_related_content'", TextView.class);
    target.tvCommentList = Utils.findRequiredViewAsType(source, R.id.tv_comment_list, "field 'tvCommentList'", OldTextView.class);
    target.video_container = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'video_container'", CardView.class);
    // iv_video_close gets a field but no listener from this binding.
    target.iv_video_close = Utils.findRequiredViewAsType(source, R.id.iv_video_close, "field 'iv_video_close'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaNewsDetailActivity target = this.target;
    // A second unbind throws instead of clearing fields on a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later call fails the check above, while the local copy finishes this
    // one.
    this.target = null;

    target.left_btn = null;
    target.rightBtn = null;
    target.icAudio = null;
    target.linkFrameLayout = null;
    target.scrollView = null;
    target.frameLayout = null;
    target.mRewardRecycler = null;
    target.rlRelatedLayout = null;
    target.mLRecyclerViewAbout = null;
    target.rlSpecialLayout = null;
    target.recyclerViewTopic = null;
    target.mBottomBar = null;
    target.lottieAnimationView = null;
    target.emptyLayout = null;
    target.rl_news_container = null;
    target.appbar_layout = null;
    target.mRefreshLayout = null;
    target.rlCommentLayout = null;
    target.recyclerViewComment = null;
    target.tv_comment_hot = null;
    target.hot_recycler = null;
    target.hot_divider = null;
    target.commentEmptyLayout = null;
    target.rl_reward = null;
    target.tv_reward = null;
    target.base_appreciates_layout = null;
    target.appreciates_layout = null;
    target.appreciates_tv = null;
    target.tv_special_content = null;
    target.tv_related_content = null;
    target.tvCommentList = null;
    target.video_container = null;
    target.iv_video_close = null;

    // Listener removal goes through the binding's references because the matching activity fields
    // are already null. Without this step, each view would keep a listener that points at the
    // activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    icAudioView.setOnClickListener(null);
    icAudioView = null;
    tvRewardView.setOnClickListener(null);
    tvRewardView = null;
  }
}
