/*
 * Connects a BurstSubmitActivity to its views. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields. It attaches a click listener that
 * forwards every tap to the activity's single onViewClick method, which has to tell the views
 * apart by id. The clickable views are also kept here so unbind can later detach their listeners.
 * Binding happens on the UI thread before the activity reads its fields, and unbind may follow at
 * most once, after which those fields are null.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class BurstSubmitActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is also what rejects a second
   * unbind.
   */
  private BurstSubmitActivity target;

  /**
   * Each View field below holds a clickable view so unbind can clear its listener. The
   * delete-video, play-video, video-button and image-button views have no activity field, so these
   * are their only references.
   */
  private View leftBtnView;

  private View clearTitleView;

  private View clearPhoneView;

  private View tvLocationView;

  private View tvSendView;

  private View delVideoView;

  private View playVideoView;

  private View btnVideoView;

  private View btnImgView;

  /**
   * Uses the window's decor view as the search root, so every id must be in the layout the
   * activity has already set as its content.
   */
  @UiThread
  public BurstSubmitActivity_ViewBinding(BurstSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BurstSubmitActivity_ViewBinding(final BurstSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout missing any of these views fails at
    // bind time and not later with a null field. The string is only the text for that error.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClick'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // Every listener forwards to the same onViewClick. The debouncing wrapper drops repeated taps
    // in quick succession, so a fast double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // findRequiredViewAsType finds and casts in one step. A view of another type under this id
    // fails binding with an error naming the field.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_title, "field 'clearTitle' and method 'onViewClick'");
    target.clearTitle = Utils.castView(view, R.id.clear_title, "field 'clearTitle'", ImageView.class);
    clearTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_phone, "field 'clearPhone' and method 'onViewClick'");
    target.clearPhone = Utils.castView(view, R.id.clear_phone, "field 'clearPhone'", ImageView.class);
    clearPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The id right_tv is bound to the field tvSend, so the right-hand title-bar text is what acts
    // as the send control.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'tvSend' and method 'onViewClick'");
    target.tvSend = Utils.castView(view, R.id.right_tv, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_video_layout, "field 'mVideoLayout'", RelativeLayout.class);
    target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'mVideoImg'", ImageView.class);
    // From here on, views get a listener but no activity field. The activity can only tell them
    // apart by v.getId() inside onViewClick.
    view = Utils.findRequiredView(source, R.id.iv_del_video, "method 'onViewClick'");
    delVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_video, "method 'onViewClick'");
    playVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "method 'onViewClick'");
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_img, "method 'onViewClick'");
    btnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstSubmitActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call hit the check above.
    this.target = null;

    // Nulling the view fields lets the views be released while the activity object lives on. Code
    // that touches them after unbind gets a NullPointerException.
    target.leftBtn = null;
    target.titleTv = null;
    target.etTitle = null;
    target.clearTitle = null;
    target.etContent = null;
    target.tvLength = null;
    target.recyclerView = null;
    target.etPhone = null;
    target.clearPhone = null;
    target.tvLocation = null;
    target.tvSend = null;
    target.mVideoLayout = null;
    target.mVideoImg = null;

    // Each anonymous listener captured target, so removing it breaks the link from the view back
    // to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    clearTitleView.setOnClickListener(null);
    clearTitleView = null;
    clearPhoneView.setOnClickListener(null);
    clearPhoneView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    delVideoView.setOnClickListener(null);
    delVideoView = null;
    playVideoView.setOnClickListener(null);
    playVideoView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
    btnImgView.setOnClickListener(null);
    btnImgView = null;
  }
}
