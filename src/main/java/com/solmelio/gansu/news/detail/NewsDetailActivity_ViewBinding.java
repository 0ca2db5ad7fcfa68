/*
 * Connects the news detail screen's views to fields of a NewsDetailActivity through ButterKnife
 * lookups. Clicks on four of those views go to a single onViewClicked method: the left and right
 * buttons, the audio button and the content container. The constructor resolves every id against a
 * source view and stores each result on the activity, so the activity's fields are usable only
 * after construction. unbind undoes all of this in one pass: it clears the bound fields, detaches
 * the four listeners and rejects any second call.
 */
package com.solmelio.gansu.news.detail;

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
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. Afterward it is null, which marks the bindings as
   * cleared.
   */
  private NewsDetailActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners. This contentView
   * is separate from the activity's field of the same name.
   */
  private View leftBtnView;
    private View rightBtnView;
    private View icAudioView;
  private View contentView;

  /**
   * Searches from the window's decor view, so setContentView must already have run. A missing id
   * makes the required lookups throw IllegalStateException with the quoted field name in the
   * message.
   */
  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    // The description names both the field and the method, so an error for a missing left_btn
    // reports both uses.
    leftBtnView = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
    target.left_btn = Utils.castView(leftBtnView, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    // All four listeners forward to the same onViewClicked, so that method must branch on the
    // clicked view, for example by its id. The debouncing base class drops a repeat click that
    // lands before its posted re-enable runs.
    leftBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
      rightBtnView = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onViewClicked'");
      target.rightBtn = Utils.castView(rightBtnView, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
      rightBtnView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.onViewClicked(view);
          }
      });
      // The audio button is cast to ImageButton like the two side buttons. castView throws if the
      // layout declares a different view class for ic_audio.
      icAudioView = Utils.findRequiredView(source,R.id.ic_audio,"field 'icAudio' and method 'onViewClicked'");
    target.icAudio = Utils.castView(icAudioView, R.id.ic_audio, "field 'icAudio'", ImageButton.class);
    icAudioView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
      target.linkFrameLayout = Utils.findRequiredViewAsType(source, R.id.link_frame_layout, "field 'linkFrameLayout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
    // The content container is both stored as a LinearLayout and used as a click target, so its
    // cast must succeed before the listener is attached.
    contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView' and method 'onViewClicked'");
    target.contentView = Utils.castView(contentView, R.id.content_view, "field 'contentView'", LinearLayout.class);
    contentView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.rlReward = Utils.findRequiredViewAsType(source, R.id.rl_reward, "field 'rlReward'", RelativeLayout.class);
    target.mRewardRecycler = Utils.findRequiredViewAsType(source, R.id.rv_report_reward, "field 'mRewardRecycler'", RecyclerView.class);
    // rlRelatedLayout, rlSpecialLayout and the two dividers are bound as plain View with no cast,
    // so the layout may use any view class for them.
    target.rlRelatedLayout = Utils.findRequiredView(source, R.id.rl_related_content, "field 'rlRelatedLayout'");
    target.recyclerViewRelated = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'recyclerViewRelated'", RecyclerView.class);
    target.rlSpecialLayout = Utils.findRequiredView(source, R.id.rl_special_content, "field 'rlSpecialLayout'");
    target.recyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recyclerview_special, "field 'recyclerViewTopic'", RecyclerView.class);
    // Typed only as ViewGroup, so any container class in the layout satisfies the cast for
    // rl_comment_list.
    target.rlCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_list, "field 'rlCommentLayout'", ViewGroup.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
    // Two EmptyLayout fields come from distinct ids: empty_view here and comment_empty_view
    // further down. Swapping the ids would bind each field to the other view.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
    target.rl_news_container = Utils.findRequiredViewAsType(source, R.id.rl_news_container, "field 'rl_news_container'", RelativeLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.tv_comment_list =Utils.findRequiredViewAsType(source, R.id.tv_comment_list,"field 'tv_comment_list'",TextView.class);
    target.tv_comment_hot =Utils.findRequiredViewAsType(source, R.id.tv_comment_hot,"field 'tv_comment_hot'",TextView.class);
    target.hot_recycler =Utils.findRequiredViewAsType(source, R.id.hot_recycler,"field 'hot_recycler'",LRecyclerView.class);
      target.comment_divider = Utils.findRequiredView(source, R.id.comment_divider, "field 'comment_divider'");
      target.hot_divider = Utils.findRequiredView(source, R.id.hot_divider, "field 'hot_divider'");
      target.tv_special_content = Utils.findRequiredViewAsType(source,R.id.tv_special_content,"field 'tv_special_content'",TextView.class);
      target.tv_related_content = Utils.findRequiredViewAsType(source,R.id.tv_related_content,"field 'tv_related_content'",TextView.class);
      target.commentEmptyLayout = Utils.findRequiredViewAsType(source, R.id.comment_empty_view, "field 'commentEmptyLayout'", EmptyLayout.class);
      target.video_container = Utils.findRequiredViewAsType(source,R.id.video_container,"field 'video_container'",CardView.class);
      target.iv_video_close = Utils.findRequiredViewAsType(source,R.id.iv_video_close,"field 'iv_video_close'",ImageView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Reading and clearing this.target up front makes a repeated unbind throw rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops holding views after
    // unbind. Any field added to the constructor needs a matching line here.
    target.left_btn = null;
      target.rightBtn = null;
      target.icAudio = null;
      target.linkFrameLayout = null;
    target.mRefreshLayout = null;
    target.scrollView = null;
    target.contentView = null;
    target.frameLayout = null;
    target.rlReward = null;
    target.mRewardRecycler = null;
    target.rlRelatedLayout = null;
    target.recyclerViewRelated = null;
    target.rlSpecialLayout = null;
    target.recyclerViewTopic = null;
    target.rlCommentLayout = null;
    target.recyclerViewComment = null;
    target.emptyLayout = null;
    target.lottieAnimationView = null;
    target.mBottomBar = null;
    target.rl_news_container = null;
    target.appbar_layout = null;
    target.tv_comment_list = null;
    target.tv_comment_hot = null;
    target.hot_recycler = null;
      target.comment_divider = null;
    target.hot_divider = null;
      target.tv_special_content = null;
      target.tv_related_content = null;
      target.commentEmptyLayout = null;
      target.video_container = null;
      target.iv_video_close = null;

    // Each listener is removed before its reference is dropped, since every anonymous listener
    // holds the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
      rightBtnView.setOnClickListener(null);
      rightBtnView = null;
      icAudioView.setOnClickListener(null);
      icAudioView = null;
    contentView.setOnClickListener(null);
    contentView = null;
  }
}
