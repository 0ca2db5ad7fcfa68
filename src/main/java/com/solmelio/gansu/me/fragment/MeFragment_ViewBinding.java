/*
 * Looks up the views of a MeFragment layout by id, stores them in the fragment's fields, and sends
 * clicks on thirteen of them to the fragment's single onViewClicked handler. The constructor does
 * every lookup at once on the UI thread. The clickable views are also kept in this object's own
 * fields so that unbind can later detach their listeners. unbind clears the fragment's fields and
 * these holders, and it works only once per binding: a second call finds target already null and
 * throws.
 */
package com.solmelio.gansu.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null as its guard against
   * running twice.
   */
  private MeFragment target;

  /**
   * Each clickable view is held here as well as in the fragment, because iv_message and
   * rl_read_history get no fragment field and unbind still needs to reach them.
   */
  private View viewIvPattern;

  private View viewIvUserLogo;

  private View viewTvUsername;

  private View viewIvModifyInfo;

  private View viewLlCollect;

  private View viewLlComment;

  private View viewLlSubscribe;

  private View viewSystemSettings;

  private View viewIvBack;

  private View viewIvChangeMediaId;

  private View viewTvScoreDetail;

  private View viewIvMessage;

  private View viewRlReadHistory;

  /**
   * source is the root view to search. Each required lookup throws if the id is missing, and
   * castView and findRequiredViewAsType also throw if the view is not of the stated class. The
   * description string names the fragment field in that error, so a layout change that removes or
   * retypes one of these ids fails here at bind time, not later as a null field.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pattern, "field 'ivPattern' and method 'onViewClicked'");
    target.ivPattern = Utils.castView(view, R.id.iv_pattern, "field 'ivPattern'", ImageView.class);
    viewIvPattern = view;
    // The debouncing listener collapses rapid repeat taps so onViewClicked runs once. It passes
    // the clicked View, which is how one handler serves all thirteen views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Here the id and the field differ (iv_modify_info binds ivPersonal, and system_settings below
    // binds rl_my_terms), so search by id when tracing a view to its field.
    view = Utils.findRequiredView(source, R.id.iv_modify_info, "field 'ivPersonal' and method 'onViewClicked'");
    target.ivPersonal = Utils.castView(view, R.id.iv_modify_info, "field 'ivPersonal'", TextView.class);
    viewIvModifyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", TextView.class);
    viewLlCollect = view;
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
    view = Utils.findRequiredView(source, R.id.system_settings, "field 'rl_my_terms' and method 'onViewClicked'");
    target.rl_my_terms = Utils.castView(view, R.id.system_settings, "field 'rl_my_terms'", ImageView.class);
    viewSystemSettings = view;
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
    // These views only get a field and no listener, so this binding keeps no holder for them;
    // there is nothing to detach at unbind.
    target.tv_use_integral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'tv_use_integral'", TextView.class);
    target.tv_use_integral_level = Utils.findRequiredViewAsType(source, R.id.tv_use_integral_level, "field 'tv_use_integral_level'", TextView.class);
    target.ivIntegralBac = Utils.findRequiredViewAsType(source, R.id.iv_integral_bac, "field 'ivIntegralBac'", ImageView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.me_recycle = Utils.findRequiredViewAsType(source, R.id.me_recycle, "field 'me_recycle'", RecyclerView.class);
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
    target.tvIntegralPrompt = Utils.findRequiredViewAsType(source, R.id.tv_me_integral_prompt, "field 'tvIntegralPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_score_detail, "field 'tv_score_detail' and method 'onViewClicked'");
    target.tv_score_detail = Utils.castView(view, R.id.tv_score_detail, "field 'tv_score_detail'", TextView.class);
    viewTvScoreDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    target.ivUserLogoWarning = Utils.findRequiredViewAsType(source, R.id.iv_user_logo_warning, "field 'ivUserLogoWarning'", ImageView.class);
    // logo_border is bound as a plain View with no cast, so any view class with that id is
    // accepted.
    target.logo_border = Utils.findRequiredView(source, R.id.logo_border, "field 'logo_border'");
    // Only the listener is bound for this id and rl_read_history; the fragment has no field for
    // either, so the local holders are the only references kept.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    viewIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read_history, "method 'onViewClicked'");
    viewRlReadHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPattern = null;
    target.ivUserLogo = null;
    target.tvUsername = null;
    target.ivPersonal = null;
    target.llCollect = null;
    target.llComment = null;
    target.llSubscribe = null;
    target.rl_my_terms = null;
    target.ivBack = null;
    target.tv_use_integral = null;
    target.tv_use_integral_level = null;
    target.ivIntegralBac = null;
    target.llScore = null;
    target.me_recycle = null;
    target.ivChangeMedia = null;
    target.clHead = null;
    target.tvIntegralPrompt = null;
    target.tv_score_detail = null;
    target.tvCoinCount = null;
    target.ivUserLogoWarning = null;
    target.logo_border = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the fragment reachable; every holder must be non-null here, which the constructor
    // ensures.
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
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlSubscribe.setOnClickListener(null);
    viewLlSubscribe = null;
    viewSystemSettings.setOnClickListener(null);
    viewSystemSettings = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvChangeMediaId.setOnClickListener(null);
    viewIvChangeMediaId = null;
    viewTvScoreDetail.setOnClickListener(null);
    viewTvScoreDetail = null;
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewRlReadHistory.setOnClickListener(null);
    viewRlReadHistory = null;
  }
}
