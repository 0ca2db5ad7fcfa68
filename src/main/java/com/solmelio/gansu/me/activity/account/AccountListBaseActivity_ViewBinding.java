/*
 * Connects AccountListBaseActivity to its layout. The constructor looks up each bound id under the
 * source view, casts it and stores it in the activity's field. It also gives the left button, the
 * date label, the type label and the v_shadow view a debounced click listener that forwards to
 * onViewClicked. unbind undoes this by nulling every bound field and removing the four listeners,
 * and it may run only once.
 */
package com.solmelio.gansu.me.activity.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.me.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccountListBaseActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null after unbind.
   */
  private AccountListBaseActivity target;

  /**
   * Views that got click listeners are kept so unbind can remove those listeners.
   */
  private View leftBtnView;

  private View tvDateChoiceView;

  private View tvChoiceTypeView;

  private View vShadowView;

  @UiThread
  public AccountListBaseActivity_ViewBinding(AccountListBaseActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountListBaseActivity_ViewBinding(final AccountListBaseActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming this description, when the layout has no such id, so a missing
    // bound view fails at bind time.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // The debounced listener ignores further clicks until its re-enable step has run on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rvChoice = Utils.findRequiredViewAsType(source, R.id.rv_choice, "field 'rvChoice'", RecyclerView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'headerLayout'", StickyHeaderLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date_choice, "field 'tvDateChoice' and method 'onViewClicked'");
    target.tvDateChoice = Utils.castView(view, R.id.tv_date_choice, "field 'tvDateChoice'", TextView.class);
    tvDateChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choice_type, "field 'tvChoiceType' and method 'onViewClicked'");
    target.tvChoiceType = Utils.castView(view, R.id.tv_choice_type, "field 'tvChoiceType'", TextView.class);
    tvChoiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHeader = Utils.findRequiredViewAsType(source, R.id.fl_header, "field 'flHeader'", FrameLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.groupChoice = Utils.findRequiredViewAsType(source, R.id.group_choice, "field 'groupChoice'", Group.class);
    target.cardChoice = Utils.findRequiredViewAsType(source, R.id.card_choice, "field 'cardChoice'", CardView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.cardMonth = Utils.findRequiredViewAsType(source, R.id.card_month, "field 'cardMonth'", CardView.class);
    // v_shadow is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.v_shadow, "method 'onViewClicked'");
    vShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountListBaseActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.leftBtn = null;
    target.titleTv = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.rvChoice = null;
    target.headerLayout = null;
    target.tvDateChoice = null;
    target.tvChoiceType = null;
    target.flHeader = null;
    target.emptyLayout = null;
    target.groupChoice = null;
    target.cardChoice = null;
    target.llSelect = null;
    target.cardMonth = null;

    // Removing the listeners drops the forwarders that refer to the activity.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvDateChoiceView.setOnClickListener(null);
    tvDateChoiceView = null;
    tvChoiceTypeView.setOnClickListener(null);
    tvChoiceTypeView = null;
    vShadowView.setOnClickListener(null);
    vShadowView = null;
  }
}
