/*
 * Binds the comment list screen's views to MCommentsActivity's fields by id, and sends taps on the
 * back button and on the comment bar to the activity's click method. Each lookup needs the view to
 * exist with the expected type. unbind clears every bound field and detaches both listeners, and
 * it works only once per binding.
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
import com.solmelio.gansu.subscribe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MCommentsActivity_ViewBinding implements Unbinder {
  private MCommentsActivity target;

  /**
   * Held only so unbind can remove the back button's click listener.
   */
  private View leftBtnView;

  /**
   * Held only so unbind can remove the comment bar's click listener.
   */
  private View commentView;

  @UiThread
  public MCommentsActivity_ViewBinding(MCommentsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MCommentsActivity_ViewBinding(MCommentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_praise, "field 'tvPraiseNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'", LRecyclerView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_title, "field 'mRelativeLayout'", RelativeLayout.class);
    target.rlComment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    // left_btn is both a field and a click source, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'click'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debouncing listener keeps rapid repeated taps from all reaching click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.tv_comment_hot = Utils.findRequiredViewAsType(source, R.id.tv_comment_hot, "field 'tv_comment_hot'", TextView.class);
    target.hot_recycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hot_recycler'", LRecyclerView.class);
    target.hot_divider = Utils.findRequiredView(source, R.id.hot_divider, "field 'hot_divider'");
    target.tv_comment_list = Utils.findRequiredViewAsType(source, R.id.tv_comment_list, "field 'tv_comment_list'", TextView.class);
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
    MCommentsActivity target = this.target;
    // Clearing target first makes a second unbind fail at once, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvPraiseNum = null;
    target.mRecyclerView = null;
    target.mRelativeLayout = null;
    target.rlComment = null;
    target.mEmptyLayout = null;
    target.tvTitle = null;
    target.leftBtn = null;
    target.tv_comment_hot = null;
    target.hot_recycler = null;
    target.hot_divider = null;
    target.tv_comment_list = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which point
    // back at the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
