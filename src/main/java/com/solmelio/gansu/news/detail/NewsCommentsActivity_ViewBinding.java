/*
 * Binds the comments screen's views to fields of a NewsCommentsActivity and wires two click
 * listeners to its click method, using ButterKnife helpers. The constructor looks up each view by
 * id in a source view and assigns it to the activity. unbind reverses this: it clears every bound
 * field, detaches both listeners, and may run only once.
 */
package com.solmelio.gansu.news.detail;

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
import com.solmelio.gansu.news.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsCommentsActivity_ViewBinding implements Unbinder {

  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private NewsCommentsActivity target;

  /**
   * Kept here so unbind can detach their listeners. commentView has no field on the activity and
   * is reachable only through this reference.
   */
  private View leftBtnView;
  private View commentView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * first required lookup throws.
   */
  @UiThread
  public NewsCommentsActivity_ViewBinding(NewsCommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCommentsActivity_ViewBinding(final NewsCommentsActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent. The typed variant also throws when the view is not of the given class.
    target.mRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'",
            SmartRefreshLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'",
        ImageView.class);
    target.tvUserName = Utils
        .findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'",
            TextView.class);
    target.tvPraiseNum = Utils
        .findRequiredViewAsType(source, R.id.tv_comment_praise, "field 'tvPraiseNum'",
            TextView.class);
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.rlv_child, "field 'mRecyclerView'",
            LRecyclerView.class);
    target.mRelativeLayout = Utils
        .findRequiredViewAsType(source, R.id.rl_comment_title, "field 'mRelativeLayout'",
            RelativeLayout.class);
    target.rlComment = Utils
        .findRequiredViewAsType(source, R.id.rl_comment, "field 'rlComment'",
            RelativeLayout.class);
    target.mEmptyLayout = Utils
        .findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyLayout'",
            EmptyLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'",
        TextView.class);
    // left_btn is fetched untyped first so the same View can be cast into the field and also
    // receive the listener.
    leftBtnView = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'click'");
    target.left_btn = Utils.castView(leftBtnView, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    // The debouncing listener drops a repeat click that arrives before its posted re-enable runs.
    // It then forwards to click, which receives the view and must tell the two buttons apart by
    // it.
    leftBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click(view);
      }
    });
      target.tv_comment_hot = Utils.findRequiredViewAsType(source, R.id.tv_comment_hot,"field 'tv_comment_hot'",TextView.class);
      target.tv_comment_list = Utils.findRequiredViewAsType(source, R.id.tv_comment_list,"field 'tv_comment_list'",TextView.class);
      target.hot_recycler = Utils.findRequiredViewAsType(source, R.id.hot_recycler,"field 'hot_recycler'",LRecyclerView.class);
      target.hot_divider = Utils.findRequiredView(source, R.id.hot_divider, "field 'hot_divider'");
      // tv_comment is a click target only: it is not stored on the activity, and its clicks go to
      // the same click method as left_btn.
      commentView = Utils.findRequiredView(source, R.id.tv_comment, "method 'click'");
      commentView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
              target.click(view);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing this.target first makes a second unbind fail here instead of nulling
    // the fields again.
    NewsCommentsActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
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
    target.left_btn = null;
      target.tv_comment_hot = null;
      target.tv_comment_list = null;
      target.hot_recycler = null;
      target.hot_divider = null;

    // Removing the listeners releases the anonymous classes' references to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
