/*
 * Binds the views of MeFragmentNewStyle's layout to its fields and sends their taps to its
 * onViewClicked, using ButterKnife. The constructor finds each view by id in the source view and
 * casts it to the field's type. Views that need a click handler get a debouncing listener. Some
 * views are only assigned to fields, and six only get a listener. Each clickable view is also kept
 * in a private field here so that unbind can detach its listener later. unbind clears the target's
 * fields and all listeners, and it can succeed only once per binding.
 */
package com.solmelio.gansu.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.MyToggleButton;
import com.solmelio.gansu.me.R;

public class MeFragmentNewStyle_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private MeFragmentNewStyle target;

  /**
   * This and the 19 view fields below each hold a view this binding gave a click listener, kept
   * only so unbind can remove it; several of them, such as the one for tv_about_us, have no
   * matching field on the target.
   */
  private View viewIvPattern;

  private View viewIvUserLogo;

  private View viewTvUsername;

  private View viewIvModifyInfo;

  private View viewLlCollect;

  private View viewRlReadHistory;

  private View viewLlComment;

  private View viewLlSubscribe;

  private View viewIvBack;

  private View viewTvUseIntegral;

  private View viewIvChangeMediaId;

  private View viewTvMeIntegralPrompt;

  private View viewTvMeBalancePrompt;

  private View viewTvUseBalance;

  private View viewTvAboutUs;

  private View viewTvInviteCode;

  private View viewTvPromotion;

  private View viewTvSetting;

  private View viewTvFeedback;

  private View viewIvMessage;

  @UiThread
  public MeFragmentNewStyle_ViewBinding(MeFragmentNewStyle target, View source) {
    this.target = target;

    View view;
    // Pattern for each clickable field: find the view, cast it to the declared type, keep it for
    // unbind, then attach a listener that forwards to onViewClicked. DebouncingOnClickListener
    // ignores further taps on any view bound this way until the current tap has been handled.
    view = Utils.findRequiredView(source, R.id.iv_pattern, "field 'ivPattern' and method 'onViewClicked'");
    target.ivPattern = Utils.castView(view, R.id.iv_pattern, "field 'ivPattern'", ImageView.class);
    viewIvPattern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onViewClicked with the tapped view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
    target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    viewIvUserLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    viewTvUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView throws unless the view under iv_modify_info is a TextView, since ivPersonal is
    // declared as one.
    view = Utils.findRequiredView(source, R.id.iv_modify_info, "field 'ivPersonal' and method 'onViewClicked'");
    target.ivPersonal = Utils.castView(view, R.id.iv_modify_info, "field 'ivPersonal'", TextView.class);
    viewIvModifyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views under ll_collect, rl_read_history, ll_comment and ll_subscribe are cast to
    // TextView, so each of those ids must refer to a TextView in the layout.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", TextView.class);
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read_history, "field 'rlReadHistory' and method 'onViewClicked'");
    target.rlReadHistory = Utils.castView(view, R.id.rl_read_history, "field 'rlReadHistory'", TextView.class);
    viewRlReadHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", TextView.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", TextView.class);
    viewLlSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_use_integral is both a field and a click target, while tv_use_integral_level next to it
    // is display only.
    view = Utils.findRequiredView(source, R.id.tv_use_integral, "field 'tv_use_integral' and method 'onViewClicked'");
    target.tv_use_integral = Utils.castView(view, R.id.tv_use_integral, "field 'tv_use_integral'", TextView.class);
    viewTvUseIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call to findRequiredViewAsType and get no
    // listener, so unbind only nulls their fields.
    target.tv_use_integral_level = Utils.findRequiredViewAsType(source, R.id.tv_use_integral_level, "field 'tv_use_integral_level'", TextView.class);
    target.ivIntegralBac = Utils.findRequiredViewAsType(source, R.id.iv_integral_bac, "field 'ivIntegralBac'", ImageView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    // vLine, lineGold, spGold and logo_border are kept as plain View, with no cast to a narrower
    // type.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.me_recycle = Utils.findRequiredViewAsType(source, R.id.me_recycle, "field 'me_recycle'", RecyclerView.class);
    // iv_change_media_id is bound to the field ivChangeMedia and also forwards its taps.
    view = Utils.findRequiredView(source, R.id.iv_change_media_id, "field 'ivChangeMedia' and method 'onViewClicked'");
    target.ivChangeMedia = Utils.castView(view, R.id.iv_change_media_id, "field 'ivChangeMedia'", ImageView.class);
    viewIvChangeMediaId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clHead = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'clHead'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_me_integral_prompt, "field 'tvIntegralPrompt' and method 'onViewClicked'");
    target.tvIntegralPrompt = Utils.castView(view, R.id.tv_me_integral_prompt, "field 'tvIntegralPrompt'", TextView.class);
    viewTvMeIntegralPrompt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The Group under group_score must exist in the layout even though it is only assigned and
    // never clicked.
    target.group_score = Utils.findRequiredViewAsType(source, R.id.group_score, "field 'group_score'", Group.class);
    target.rl_night_switch = Utils.findRequiredViewAsType(source, R.id.rl_night_switch, "field 'rl_night_switch'", RelativeLayout.class);
    target.scrollMe = Utils.findRequiredViewAsType(source, R.id.scroll_me, "field 'scrollMe'", NestedScrollView.class);
    // The view under btn_night_switch must be a MyToggleButton, or the cast fails when the binding
    // is created.
    target.btn_night_switch = Utils.findRequiredViewAsType(source, R.id.btn_night_switch, "field 'btn_night_switch'", MyToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tv_me_balance_prompt, "field 'tvMeBalancePrompt' and method 'onViewClicked'");
    target.tvMeBalancePrompt = Utils.castView(view, R.id.tv_me_balance_prompt, "field 'tvMeBalancePrompt'", TextView.class);
    viewTvMeBalancePrompt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_balance, "field 'tvUseBalance' and method 'onViewClicked'");
    target.tvUseBalance = Utils.castView(view, R.id.tv_use_balance, "field 'tvUseBalance'", TextView.class);
    viewTvUseBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headWarn = Utils.findRequiredViewAsType(source, R.id.iv_warn_head, "field 'headWarn'", ImageView.class);
    target.nameWarn = Utils.findRequiredViewAsType(source, R.id.iv_warn_name, "field 'nameWarn'", ImageView.class);
    target.lineGold = Utils.findRequiredView(source, R.id.v_gold_line, "field 'lineGold'");
    target.spGold = Utils.findRequiredView(source, R.id.sp_gold, "field 'spGold'");
    target.logo_border = Utils.findRequiredView(source, R.id.logo_border, "field 'logo_border'");
    // These last six views only get a listener and have no target field, so the reference kept
    // here is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_code, "method 'onViewClicked'");
    viewTvInviteCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promotion, "method 'onViewClicked'");
    viewTvPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper makes any subclass that overrides unbind call this version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragmentNewStyle target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first; the local copy is used for the rest of the method.
    this.target = null;

    // Every one of the 29 target fields assigned in the constructor is nulled, so the fragment
    // keeps no references to the old views.
    target.ivPattern = null;
    target.ivUserLogo = null;
    target.tvUsername = null;
    target.ivPersonal = null;
    target.llCollect = null;
    target.rlReadHistory = null;
    target.llComment = null;
    target.llSubscribe = null;
    target.ivBack = null;
    target.tv_use_integral = null;
    target.tv_use_integral_level = null;
    target.ivIntegralBac = null;
    target.llScore = null;
    target.vLine = null;
    target.me_recycle = null;
    target.ivChangeMedia = null;
    target.clHead = null;
    target.tvIntegralPrompt = null;
    target.group_score = null;
    target.rl_night_switch = null;
    target.scrollMe = null;
    target.btn_night_switch = null;
    target.tvMeBalancePrompt = null;
    target.tvUseBalance = null;
    target.headWarn = null;
    target.nameWarn = null;
    target.lineGold = null;
    target.spGold = null;
    target.logo_border = null;

    // Each of the 20 stored views loses its listener, which holds the target, and then the
    // reference is dropped; the views here match one for one the listeners set in the constructor.
    viewIvPattern.setOnClickListener(null);
    viewIvPattern = null;
    viewIvUserLogo.setOnClickListener(null);
    viewIvUserLogo = null;
    viewTvUsername.setOnClickListener(null);
    viewTvUsername = null;
    viewIvModifyInfo.setOnClickListener(null);
    viewIvModifyInfo = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewRlReadHistory.setOnClickListener(null);
    viewRlReadHistory = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlSubscribe.setOnClickListener(null);
    viewLlSubscribe = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvUseIntegral.setOnClickListener(null);
    viewTvUseIntegral = null;
    viewIvChangeMediaId.setOnClickListener(null);
    viewIvChangeMediaId = null;
    viewTvMeIntegralPrompt.setOnClickListener(null);
    viewTvMeIntegralPrompt = null;
    viewTvMeBalancePrompt.setOnClickListener(null);
    viewTvMeBalancePrompt = null;
    viewTvUseBalance.setOnClickListener(null);
    viewTvUseBalance = null;
    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;
    viewTvInviteCode.setOnClickListener(null);
    viewTvInviteCode = null;
    viewTvPromotion.setOnClickListener(null);
    viewTvPromotion = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
  }
}
