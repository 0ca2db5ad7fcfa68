/*
 * Binds PaiPreviewActivity's views by id under a root view. It connects the big state icon, the
 * back button and the small state icon to onViewClicked through debouncing click listeners. Those
 * three views are also kept in fields of their own, so unbind can detach their listeners after
 * clearing the activity's fields. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.widget.media.PdmiVerticalVideoPlayer;
import com.solmelio.gansu.subscribe.R;

public class PaiPreviewActivity_ViewBinding implements Unbinder {
  private PaiPreviewActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view in the constructor.
   */
  private View viewLeftBtn;

  private View viewIvPStateBig;

  private View viewIvPState;

  @UiThread
  public PaiPreviewActivity_ViewBinding(PaiPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiPreviewActivity_ViewBinding(final PaiPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVerticalVideoPlayer.class);
    target.ll_detail_comment = Utils.findRequiredViewAsType(source, R.id.ll_detail_comment, "field 'll_detail_comment'", LinearLayout.class);
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView. The quoted descriptions name the field and method in those errors.
    view = Utils.findRequiredView(source, R.id.iv_p_state_big, "field 'iv_p_state_big' and method 'onViewClicked'");
    target.iv_p_state_big = Utils.castView(view, R.id.iv_p_state_big, "field 'iv_p_state_big'", ImageView.class);
    viewIvPStateBig = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.video_seekBar = Utils.findRequiredViewAsType(source, R.id.video_seekBar, "field 'video_seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_p_state, "field 'videoBtn' and method 'onViewClicked'");
    target.videoBtn = Utils.castView(view, R.id.iv_p_state, "field 'videoBtn'", ImageView.class);
    viewIvPState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.tv_p_current_time, "field 'currentTime'", TextView.class);
    target.toalTime = Utils.findRequiredViewAsType(source, R.id.tv_p_total_time, "field 'toalTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiPreviewActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.ll_detail_comment = null;
    target.iv_p_state_big = null;
    target.leftBtn = null;
    target.video_seekBar = null;
    target.videoBtn = null;
    target.currentTime = null;
    target.toalTime = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // set to null above.
    viewIvPStateBig.setOnClickListener(null);
    viewIvPStateBig = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewIvPState.setOnClickListener(null);
    viewIvPState = null;
  }
}
