/*
 * Binds the gift dialog fragment's fields to views in an inflated layout and routes clicks from
 * seven of those views to the fragment's single onViewClicked handler. The constructor must run on
 * the UI thread with a source view that holds every listed id. It fills the target's fields and
 * keeps its own references to the clickable views. unbind later clears both the fields and the
 * listeners, and it may be called only once.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.solmelio.gansu.core.R;

public class AlLiveGiftDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call can tell that the bindings are already gone.
   */
  private AlLiveGiftDialogFragment target;

  /**
   * This and the six view fields below hold the binding's own reference to each clickable view,
   * separate from the target's fields, so unbind can detach the listeners even after the target's
   * fields are cleared.
   */
  private View viewTvRecharge;

  private View viewTvGiftCountInput;

  private View viewBtnSend;

  private View viewLlGiftView;

  private View viewRlGiftView;

  private View viewRlContinuousHit;

  private View viewBtnEtSend;

  /**
   * Every lookup is required, so a layout that lacks any of these ids makes construction fail part
   * way, with some target fields already set and others still null.
   */
  @UiThread
  public AlLiveGiftDialogFragment_ViewBinding(final AlLiveGiftDialogFragment target, View source) {
    this.target = target;

    View view;
    // When the id is missing or the view has the wrong type, the lookup throws, and the error
    // message includes the quoted field description.
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    // The lookup and the cast are done in separate steps, so one view instance serves the typed
    // field, the saved reference and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    viewTvRecharge = view;
    // Each debounced listener forwards the clicked view itself, so the fragment's one handler must
    // tell the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name tvGiftCount is bound to the id tv_gift_count_input, so a search by field name
    // will not find the id.
    view = Utils.findRequiredView(source, R.id.tv_gift_count_input, "field 'tvGiftCount' and method 'onViewClicked'");
    target.tvGiftCount = Utils.castView(view, R.id.tv_gift_count_input, "field 'tvGiftCount'", TextView.class);
    viewTvGiftCountInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountRight = Utils.findRequiredViewAsType(source, R.id.tv_gift_count_right, "field 'tvCountRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    viewBtnSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // v_split is bound as a plain View with no cast, so any view type under that id is accepted.
    target.v_split = Utils.findRequiredView(source, R.id.v_split, "field 'v_split'");
    target.rlGiftBottom = Utils.findRequiredViewAsType(source, R.id.rl_gift_bottom, "field 'rlGiftBottom'", RelativeLayout.class);
    // Container layouts are also made clickable here, so taps on the whole gift area reach
    // onViewClicked, not only taps on buttons.
    view = Utils.findRequiredView(source, R.id.ll_gift_view, "field 'llGiftView' and method 'onViewClicked'");
    target.llGiftView = Utils.castView(view, R.id.ll_gift_view, "field 'llGiftView'", LinearLayout.class);
    viewLlGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llGiftViewTop = Utils.findRequiredViewAsType(source, R.id.ll_gift_view_top, "field 'llGiftViewTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_gift_view, "field 'rlGiftView' and method 'onViewClicked'");
    target.rlGiftView = Utils.castView(view, R.id.rl_gift_view, "field 'rlGiftView'", RelativeLayout.class);
    viewRlGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivContinuousBg = Utils.findRequiredViewAsType(source, R.id.iv_continuous_bg, "field 'ivContinuousBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_continuous_hit, "field 'rlContinuousHit' and method 'onViewClicked'");
    target.rlContinuousHit = Utils.castView(view, R.id.rl_continuous_hit, "field 'rlContinuousHit'", RelativeLayout.class);
    viewRlContinuousHit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text field gets no listener; only btnEtSend below sends its contents through
    // onViewClicked.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_et_send, "field 'btnEtSend' and method 'onViewClicked'");
    target.btnEtSend = Utils.castView(view, R.id.btn_et_send, "field 'btnEtSend'", Button.class);
    viewBtnEtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last four fields are lookups only, with no click handling.
    target.llEtGiftCount = Utils.findRequiredViewAsType(source, R.id.ll_et_gift_count, "field 'llEtGiftCount'", LinearLayout.class);
    target.llEtGiftCountRoot = Utils.findRequiredViewAsType(source, R.id.ll_et_gift_count_root, "field 'llEtGiftCountRoot'", LinearLayout.class);
    target.iv_no_gift = Utils.findRequiredViewAsType(source, R.id.iv_no_gift, "field 'iv_no_gift'", ImageView.class);
    target.rl_recharge = Utils.findRequiredViewAsType(source, R.id.rl_recharge, "field 'rl_recharge'", RelativeLayout.class);
  }

  /**
   * Releases the bindings when the fragment's view is destroyed. The target is cleared first, so
   * the binding is marked as released before any field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is set to null on the next line but is still used
    // to clear the fragment's fields.
    AlLiveGiftDialogFragment target = this.target;
    // A repeated call throws here, before anything is touched, so callers must call unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's fields to null stops it from holding the destroyed view tree; code
    // that reads these fields after unbind sees null.
    target.tvGift = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvCoinCount = null;
    target.tvRecharge = null;
    target.tvGiftCount = null;
    target.tvCountRight = null;
    target.btnSend = null;
    target.v_split = null;
    target.rlGiftBottom = null;
    target.llGiftView = null;
    target.llGiftViewTop = null;
    target.rlGiftView = null;
    target.ivContinuousBg = null;
    target.rlContinuousHit = null;
    target.etComment = null;
    target.btnEtSend = null;
    target.llEtGiftCount = null;
    target.llEtGiftCountRoot = null;
    target.iv_no_gift = null;
    target.rl_recharge = null;

    // Listeners are removed through the saved references, because the target fields that pointed
    // at the same views were set to null above.
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvGiftCountInput.setOnClickListener(null);
    viewTvGiftCountInput = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
    viewLlGiftView.setOnClickListener(null);
    viewLlGiftView = null;
    viewRlGiftView.setOnClickListener(null);
    viewRlGiftView = null;
    viewRlContinuousHit.setOnClickListener(null);
    viewRlContinuousHit = null;
    viewBtnEtSend.setOnClickListener(null);
    viewBtnEtSend = null;
  }
}
