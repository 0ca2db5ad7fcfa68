/*
 * Binds the views of a NewsCommentDetailActivity to its fields and sends clicks on six views to
 * its click(View) method, then undoes both in unbind. The constructor finds each view by id under
 * a root view, casts it to the field's type and assigns it. Clickable views are also kept in
 * fields of this class so that unbind can detach their listeners. Binding must happen on the UI
 * thread after the layout is in place, and unbind may run only once.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsCommentDetailActivity_ViewBinding implements Unbinder {
  private NewsCommentDetailActivity target;

  /**
   * These six fields each hold a view that received a click listener, and they exist only so that
   * unbind can remove it.
   */
  private View viewPraise;

  private View viewBack;

  private View viewCommentAction;

  private View viewPraiseIcon;

  private View viewReply;

  private View viewComment;

  @UiThread
  public NewsCommentDetailActivity_ViewBinding(NewsCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommentDetailActivity_ViewBinding(final NewsCommentDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or if the view is not of the
    // given class. The quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ShrinkTextView.class);
    View view;
    // A view that also takes a click is found once, cast for the field, saved for unbind and then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_comment_praise, "field 'tvPraiseNum' and method 'click'");
    target.tvPraiseNum = Utils.castView(view, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
    viewPraise = view;
    // DebouncingOnClickListener filters out rapid repeat clicks. Every listener here forwards to
    // the same target.click, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'backView' and method 'click'");
    target.backView = Utils.castView(view, R.id.left_btn, "field 'backView'", ImageButton.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_action, "field 'iv_comment_action' and method 'click'");
    target.iv_comment_action = Utils.castView(view, R.id.iv_comment_action, "field 'iv_comment_action'", ImageView.class);
    viewCommentAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_user_level = Utils.findRequiredViewAsType(source, R.id.iv_user_level, "field 'iv_user_level'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_praise, "field 'iv_comment_praise' and method 'click'");
    target.iv_comment_praise = Utils.castView(view, R.id.iv_comment_praise, "field 'iv_comment_praise'", ImageView.class);
    viewPraiseIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // logo_border, and tv_reply below, are plain View fields, so they are assigned without a cast.
    target.logo_border = Utils.findRequiredView(source, R.id.logo_border, "field 'logo_border'");
    view = Utils.findRequiredView(source, R.id.tv_reply, "field 'tv_reply' and method 'click'");
    target.tv_reply = view;
    viewReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_emotion = Utils.findRequiredViewAsType(source, R.id.iv_emotion, "field 'iv_emotion'", AppCompatImageView.class);
    // tv_comment is bound only for its click, since the target has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
    viewComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before anything else, so a second unbind fails the null check and
    // throws instead of touching the views again.
    NewsCommentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields are null, so the activity must not use them once unbind
    // has run.
    target.mRefreshLayout = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvCommentContent = null;
    target.tvPraiseNum = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.backView = null;
    target.tvCommentDate = null;
    target.rlComment = null;
    target.tvTitle = null;
    target.iv_comment_action = null;
    target.iv_user_level = null;
    target.iv_comment_praise = null;
    target.logo_border = null;
    target.tv_reply = null;
    target.iv_emotion = null;

    // Each listener is removed from its saved view, so a later click on those views no longer
    // reaches the target.
    viewPraise.setOnClickListener(null);
    viewPraise = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommentAction.setOnClickListener(null);
    viewCommentAction = null;
    viewPraiseIcon.setOnClickListener(null);
    viewPraiseIcon = null;
    viewReply.setOnClickListener(null);
    viewReply = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
  }
}
