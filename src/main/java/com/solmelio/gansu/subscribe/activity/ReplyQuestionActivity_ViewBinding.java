/*
 * Binds the activity's view fields to views in its layout and routes clicks on the back, submit,
 * cancel and record-close views to onViewClicked. The constructor looks up each id under a source
 * view and casts it to the field's type. unbind later nulls those fields and removes the
 * listeners, and each binding object can be unbound once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;
import com.solmelio.gansu.subscribe.R;

/**
 * Keeps the clickable views in its own fields so unbind can detach their listeners.
 */
public class ReplyQuestionActivity_ViewBinding implements Unbinder {
  private ReplyQuestionActivity target;

  private View leftBtnView;

  private View rightTvView;

  private View cancelView;

  private View recordCloseView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found.
   */
  @UiThread
  public ReplyQuestionActivity_ViewBinding(ReplyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyQuestionActivity_ViewBinding(ReplyQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // DebouncingOnClickListener drops a click that follows another before a re-enable is posted to
    // the main thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = Utils.castView(view, R.id.tv_confirm, "field 'rightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_fee_type = Utils.findRequiredViewAsType(source, R.id.tv_fee_type, "field 'tv_fee_type'", TextView.class);
    target.qaContent = Utils.findRequiredViewAsType(source, R.id.et_qa_content, "field 'qaContent'", EditText.class);
    target.qaLength = Utils.findRequiredViewAsType(source, R.id.tv_qa_length, "field 'qaLength'", TextView.class);
    target.bottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'bottomContent'", LinearLayout.class);
    target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_record_close, "field 'ivRecordClose' and method 'onViewClicked'");
    target.ivRecordClose = Utils.castView(view, R.id.iv_record_close, "field 'ivRecordClose'", ImageView.class);
    recordCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recordView = Utils.findRequiredViewAsType(source, R.id.record_view, "field 'recordView'", PdmiRecordPlayer.class);
    target.mTvRecordPrompt = Utils.findRequiredViewAsType(source, R.id.tv_record_prompt, "field 'mTvRecordPrompt'", TextView.class);
    target.mTvRecordPromptTop = Utils.findRequiredViewAsType(source, R.id.tv_record_prompt_top, "field 'mTvRecordPromptTop'", TextView.class);
    target.lottie_view = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottie_view'", LottieAnimationView.class);
    target.cl_record_container = Utils.findRequiredViewAsType(source, R.id.cl_record_container, "field 'cl_record_container'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyQuestionActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbinding.
    target.leftBtn = null;
    target.titleTv = null;
    target.rightTv = null;
    target.tvCancel = null;
    target.tv_fee_type = null;
    target.qaContent = null;
    target.qaLength = null;
    target.bottomContent = null;
    target.ivRecord = null;
    target.ivRecordClose = null;
    target.recordView = null;
    target.mTvRecordPrompt = null;
    target.mTvRecordPromptTop = null;
    target.lottie_view = null;
    target.cl_record_container = null;

    // The anonymous listeners capture target, so removing them drops those references from the
    // views.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    recordCloseView.setOnClickListener(null);
    recordCloseView = null;
  }
}
