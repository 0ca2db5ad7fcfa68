/*
 * Wires the question detail layout into QuestionDetailActivity: each view is found by id under a
 * root view, checked against its expected type and stored on the activity. Fourteen of these views
 * also get a debounced click listener that forwards to the activity's single onClick(View). The
 * binding keeps those fourteen views, because unbind() has to detach their listeners after it
 * nulls every activity field. Build it on the UI thread once the layout is in place, and call
 * unbind() at most once.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.media.PdmiRecordPlayer;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.subscribe.R;

/**
 * Binds QuestionDetailActivity's views and click handlers, and releases them in unbind(). Each
 * lookup is required: if an id is missing from the layout, binding fails and names the field.
 */
public class QuestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private QuestionDetailActivity target;

  /**
   * This and the other View fields hold only the views that got a click listener, so unbind() can
   * detach them. Views bound without a listener are not kept here.
   */
  private View rightTvView;

  private View leftBtnView;

  private View emptyViewView;

  private View praiseCountView;

  private View tvFeeStatusView;

  private View qaListPicView;

  private View qaListPic2View;

  private View qaListPic3View;

  private View qaListPic4View;

  private View qaListPic5View;

  private View qaListPic6View;

  private View praiseServiceCountView;

  private View tvServiceDetailEditView;

  private View rightBtnView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // The decor view is the window's root, so lookups cover the whole content view. If this runs
    // before the layout is set, the first required lookup throws because the ids are not under the
    // root yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    // unbind() reads the activity back from this field; a null here means the views are already
    // released.
    this.target = target;

    // Reused for every view that also needs a listener. The view is found untyped first so that
    // the same instance can be cast, stored in a field and given a click handler.
    View view;
    // The description names both the field and the method, and it is the text that the exception
    // carries if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onClick'");
    // castView fails if the view under this id is not an ImageView; the message names the field,
    // not the id.
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    leftBtnView = view;
    // The clicked view is passed on, so the activity's onClick must branch on v.getId(); all
    // fourteen listeners call that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The field rightImg is bound from the id right_btn, and its listener view is kept as
    // rightBtnView. A rename on either side must keep this id.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, R.id.right_btn, "field 'rightImg'", ImageView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'rightContent' and method 'onClick'");
    target.rightContent = Utils.castView(view, R.id.right_tv, "field 'rightContent'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain typed lookups with no listener: nothing is kept in this class, so unbind() only nulls
    // the matching activity field.
    target.ivQuestImg = Utils.findRequiredViewAsType(source, R.id.iv_question_img, "field 'ivQuestImg'", ImageView.class);
    target.tvQuestName = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tvQuestName'", TextView.class);
    target.tvQuestSign = Utils.findRequiredViewAsType(source, R.id.tv_question_sign, "field 'tvQuestSign'", TextView.class);
    target.ivReplyImg = Utils.findRequiredViewAsType(source, R.id.iv_reply_img, "field 'ivReplyImg'", ImageView.class);
    target.tvReplyName = Utils.findRequiredViewAsType(source, R.id.tv_reply_name, "field 'tvReplyName'", TextView.class);
    target.tvReplyDepartment = Utils.findRequiredViewAsType(source, R.id.tv_reply_department, "field 'tvReplyDepartment'", TextView.class);
    target.tvQuestTime = Utils.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestTime'", TextView.class);
    target.includePersonalBig = Utils.findRequiredViewAsType(source, R.id.include_personal_big, "field 'includePersonalBig'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The two record players use ids spelled exactly as the activity fields; the spelling must
    // match the layout.
    target.rpv_question = Utils.findRequiredViewAsType(source, R.id.rpv_question, "field 'rpv_question'", PdmiRecordPlayer.class);
    target.rpv_anwser = Utils.findRequiredViewAsType(source, R.id.rpv_anwser, "field 'rpv_anwser'", PdmiRecordPlayer.class);
    target.llEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'llEditContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.praise_count, "field 'praiseCount' and method 'onClick'");
    target.praiseCount = Utils.castView(view, R.id.praise_count, "field 'praiseCount'", TextView.class);
    praiseCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'mLottieAnimationView'", LottieAnimationView.class);
    // The whole EmptyLayout is a click target, so taps on it reach the same onClick as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    emptyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.detailAnswer = Utils.findRequiredViewAsType(source, R.id.detail_answer, "field 'detailAnswer'", TextView.class);
    target.triangle = Utils.findRequiredViewAsType(source, R.id.triangle, "field 'triangle'", ImageView.class);
    target.replayParent = Utils.findRequiredViewAsType(source, R.id.replay_parent, "field 'replayParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service_detail_edit, "field 'tvServiceDetailEdit' and method 'onClick'");
    target.tvServiceDetailEdit = Utils.castView(view, R.id.tv_service_detail_edit, "field 'tvServiceDetailEdit'", TextView.class);
    tvServiceDetailEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    // The field tvPayPrompt is bound from the id tv_fee_status, and its listener view is kept as
    // tvFeeStatusView.
    view = Utils.findRequiredView(source, R.id.tv_fee_status, "field 'tvPayPrompt' and method 'onClick'");
    target.tvPayPrompt = Utils.castView(view, R.id.tv_fee_status, "field 'tvPayPrompt'", TextView.class);
    tvFeeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.praise_service_count, "field 'praiseServiceCount' and method 'onClick'");
    target.praiseServiceCount = Utils.castView(view, R.id.praise_service_count, "field 'praiseServiceCount'", TextView.class);
    praiseServiceCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.tv_quest_content, "field 'questionContent'", TextView.class);
    target.pic_layout = Utils.findRequiredViewAsType(source, R.id.pic_layout, "field 'pic_layout'", LinearLayout.class);
    target.pic_one_layout = Utils.findRequiredViewAsType(source, R.id.pic_one_layout, "field 'pic_one_layout'", FrameLayout.class);
    // picOne, picTwo and picThree come from the ids ending in _layout_pone. They are containers
    // only and have no handlers.
    target.picOne = Utils.findRequiredViewAsType(source, R.id.pic_one_layout_pone, "field 'picOne'", ConstraintLayout.class);
    target.picTwo = Utils.findRequiredViewAsType(source, R.id.pic_two_layout_pone, "field 'picTwo'", ConstraintLayout.class);
    target.picThree = Utils.findRequiredViewAsType(source, R.id.pic_three_layout_pone, "field 'picThree'", ConstraintLayout.class);
    // The first list picture uses the unsuffixed id qa_list_pic, while pictures 2 to 6 use _2 to
    // _6. All six route to onClick and are told apart by id.
    view = Utils.findRequiredView(source, R.id.qa_list_pic, "field 'listPic1' and method 'onClick'");
    target.listPic1 = Utils.castView(view, R.id.qa_list_pic, "field 'listPic1'", ImageView.class);
    qaListPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_list_pic_2, "field 'listPic2' and method 'onClick'");
    target.listPic2 = Utils.castView(view, R.id.qa_list_pic_2, "field 'listPic2'", ImageView.class);
    qaListPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_list_pic_3, "field 'listPic3' and method 'onClick'");
    target.listPic3 = Utils.castView(view, R.id.qa_list_pic_3, "field 'listPic3'", ImageView.class);
    qaListPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_list_pic_4, "field 'listPic4' and method 'onClick'");
    target.listPic4 = Utils.castView(view, R.id.qa_list_pic_4, "field 'listPic4'", ImageView.class);
    qaListPic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_list_pic_5, "field 'listPic5' and method 'onClick'");
    target.listPic5 = Utils.castView(view, R.id.qa_list_pic_5, "field 'listPic5'", ImageView.class);
    qaListPic5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qa_list_pic_6, "field 'listPic6' and method 'onClick'");
    target.listPic6 = Utils.castView(view, R.id.qa_list_pic_6, "field 'listPic6'", ImageView.class);
    qaListPic6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // Fails fast on a second call instead of passing over already-cleared fields without an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind() hits the check above.
    this.target = null;

    // After this, the activity holds no views. Activity code that touches these fields after
    // unbind() gets a NullPointerException.
    target.leftBtn = null;
    target.title = null;
    target.rightImg = null;
    target.rightContent = null;
    target.ivQuestImg = null;
    target.tvQuestName = null;
    target.tvQuestSign = null;
    target.ivReplyImg = null;
    target.tvReplyName = null;
    target.tvReplyDepartment = null;
    target.tvQuestTime = null;
    target.includePersonalBig = null;
    target.mRecyclerView = null;
    target.rpv_question = null;
    target.rpv_anwser = null;
    target.llEditContainer = null;
    target.praiseCount = null;
    target.mLottieAnimationView = null;
    target.mEmptyLayout = null;
    target.refreshLayout = null;
    target.detailAnswer = null;
    target.triangle = null;
    target.replayParent = null;
    target.tvServiceDetailEdit = null;
    target.tvReplyTime = null;
    target.tvPayPrompt = null;
    target.praiseServiceCount = null;
    target.questionContent = null;
    target.pic_layout = null;
    target.pic_one_layout = null;
    target.picOne = null;
    target.picTwo = null;
    target.picThree = null;
    target.listPic1 = null;
    target.listPic2 = null;
    target.listPic3 = null;
    target.listPic4 = null;
    target.listPic5 = null;
    target.listPic6 = null;

    // Each anonymous listener captures the final target, so removing the listeners drops the
    // views' references back to the activity.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    emptyViewView.setOnClickListener(null);
    emptyViewView = null;
    praiseCountView.setOnClickListener(null);
    praiseCountView = null;
    tvFeeStatusView.setOnClickListener(null);
    tvFeeStatusView = null;
    qaListPicView.setOnClickListener(null);
    qaListPicView = null;
    qaListPic2View.setOnClickListener(null);
    qaListPic2View = null;
    qaListPic3View.setOnClickListener(null);
    qaListPic3View = null;
    qaListPic4View.setOnClickListener(null);
    qaListPic4View = null;
    qaListPic5View.setOnClickListener(null);
    qaListPic5View = null;
    qaListPic6View.setOnClickListener(null);
    qaListPic6View = null;
    praiseServiceCountView.setOnClickListener(null);
    praiseServiceCountView = null;
    tvServiceDetailEditView.setOnClickListener(null);
    tvServiceDetailEditView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
