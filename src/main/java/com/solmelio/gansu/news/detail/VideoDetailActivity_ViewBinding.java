/*
 * Connects the video detail screen's layout to its activity. The constructor finds twenty-five
 * required views by id, casts each one to the widget type its field expects and stores it, then
 * routes taps on the back button and on iv_audio_detail_share to onViewClicked. A missing id or a
 * mismatched widget type throws during construction, so the layout and these lookups must change
 * together. unbind releases the activity once, nulls every field set in the constructor and
 * detaches the two click listeners; a second call throws.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.CustomerScrollView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.core.widget.comment.ShrinkHtmlTextView;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private VideoDetailActivity target;

  private View leftBtnView;

  /**
   * Holds the iv_audio_detail_share view so unbind can detach its listener after the activity's
   * field has been nulled.
   */
  private View shareBtnView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // The decor view is the root, so views in any part of the activity window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @CallSuper
  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails the null check.
    this.target = null;

    target.left_btn = null;
    target.scrollView = null;
    target.recyclerviewAbout = null;
    target.recyclerViewComment = null;
    target.emptyView = null;
    target.tvRelatedContent = null;
    target.videoPlayer = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvAI = null;
    target.mRefreshLayout = null;
    target.tvDesc = null;
    target.tvAuthor = null;
    target.lottieAnimationView = null;
    target.iv_audio_detail_share = null;
    target.mRewardRecycler = null;
    target.mBottomBar = null;
    target.tv_related_content = null;
    target.tv_comment_list = null;
    target.hot_divider = null;
    target.hot_recycler = null;
    target.commentEmptyLayout = null;
    target.tv_comment_hot = null;
    target.comment_divider = null;
    target.tvReadCount = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onViewClicked'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener ignores further taps until the current one has been handled on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomerScrollView.class);
    target.recyclerviewAbout = Utils.findRequiredViewAsType(source, R.id.recyclerview_about, "field 'recyclerviewAbout'", LRecyclerView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    // Watch the pairing: tvRelatedContent is the LinearLayout with id rl_related_content, while
    // tv_related_content further down is the TextView with id tv_related_content.
    target.tvRelatedContent = Utils.findRequiredViewAsType(source, R.id.rl_related_content, "field 'tvRelatedContent'", LinearLayout.class);
    // The view with this id must be a PdmiVideoPlayer in the layout, or the cast check throws.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVideoPlayer.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAI = Utils.findRequiredViewAsType(source, R.id.tv_ai, "field 'tvAI'", TextView.class);
    // The refresh container must be a SmartRefreshLayout; swapping the widget in the layout means
    // changing the class here too.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", ShrinkHtmlTextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    // Same pattern as the back button: one lookup fills the field and receives the click listener
    // that unbind later removes.
    view = Utils.findRequiredView(source, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share' and method 'onViewClicked'");
    target.iv_audio_detail_share = Utils.castView(view, R.id.iv_audio_detail_share, "field 'iv_audio_detail_share'", ImageView.class);
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mRewardRecycler = Utils.findRequiredViewAsType(source, R.id.rv_report_reward, "field 'mRewardRecycler'", RecyclerView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
    target.tv_related_content = Utils.findRequiredViewAsType(source, R.id.tv_related_content, "field 'tv_related_content'", TextView.class);
    target.tv_comment_list = Utils.findRequiredViewAsType(source, R.id.tv_comment_list, "field 'tv_comment_list'", TextView.class);
    // Bound as a plain View with no type check, so any widget with this id is accepted.
    target.hot_divider = Utils.findRequiredView(source, R.id.hot_divider, "field 'hot_divider'");
    target.hot_recycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hot_recycler'", LRecyclerView.class);
    target.commentEmptyLayout = Utils.findRequiredViewAsType(source, R.id.comment_empty_view, "field 'commentEmptyLayout'", EmptyLayout.class);
    target.tv_comment_hot = Utils.findRequiredViewAsType(source, R.id.tv_comment_hot, "field 'tv_comment_hot'", TextView.class);
    // Also bound without a type check.
    target.comment_divider = Utils.findRequiredView(source, R.id.comment_divider, "field 'comment_divider'");
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
  }
}
