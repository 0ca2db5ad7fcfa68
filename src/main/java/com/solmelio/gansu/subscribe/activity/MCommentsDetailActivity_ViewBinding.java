/*
 * Links MCommentsDetailActivity's view fields to the laid-out views by id, and sends taps on the
 * praise count, back button, comment-action icon and comment bar to the activity's click method.
 * Each lookup needs the view to exist with the expected type, or construction throws. unbind
 * clears every bound field and detaches all four listeners, and it can run only once per binding.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.comment.ShrinkTextView;
import com.solmelio.gansu.subscribe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MCommentsDetailActivity_ViewBinding implements Unbinder {
  private MCommentsDetailActivity target;

  /**
   * These four click views are held only so unbind can remove their listeners.
   */
  private View praiseView;

  private View leftButtonView;

  private View commentActionView;

  private View commentView;

  @UiThread
  public MCommentsDetailActivity_ViewBinding(MCommentsDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCommentsDetailActivity_ViewBinding(MCommentsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", ShrinkTextView.class);
    // tv_comment_praise is both a field and a click source, so it is found once and then cast to
    // TextView separately.
    view = Utils.findRequiredView(source, R.id.tv_comment_praise, "field 'tvPraiseNum' and method 'click'");
    target.tvPraiseNum = Utils.castView(view, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
    praiseView = view;
    // The debouncing listener keeps rapid repeated taps from all reaching click, which would
    // otherwise send several praise toggles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftButton' and method 'click'");
    target.leftButton = Utils.castView(view, R.id.left_btn, "field 'leftButton'", ImageButton.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tvCommentDate = Utils.findRequiredViewAsType(source, R.id.tv_comment_date, "field 'tvCommentDate'", TextView.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // The action icon is bound like the praise count: one lookup serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_comment_action, "field 'iv_comment_action' and method 'click'");
    target.iv_comment_action = Utils.castView(view, R.id.iv_comment_action, "field 'iv_comment_action'", ImageView.class);
    commentActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.logo_border = Utils.findRequiredView(source, R.id.logo_border, "field 'logo_border'");
    // tv_comment has no field and is looked up only to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MCommentsDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail at once, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvCommentContent = null;
    target.tvPraiseNum = null;
    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.leftButton = null;
    target.tvCommentDate = null;
    target.rlComment = null;
    target.tvTitle = null;
    target.iv_comment_action = null;
    target.logo_border = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which point
    // back at the activity.
    praiseView.setOnClickListener(null);
    praiseView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    commentActionView.setOnClickListener(null);
    commentActionView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
