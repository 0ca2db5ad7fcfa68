/*
 * Wires NewPoliticFragment to its inflated layout: the constructor finds each view by id, casts it
 * to the field's type and stores it in the fragment. Eight of those views also get a debounced
 * click listener that forwards to target.onViewClicked, and this class keeps its own reference to
 * each so it can detach it later. unbind reverses everything: it nulls the target's view fields,
 * clears those listeners and drops its references. A binding may be cleared only once.
 */
package com.solmelio.module_politics.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.module_politics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewPoliticFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private NewPoliticFragment target;

  /**
   * This and the seven similar fields exist only so unbind can remove the click listeners set in
   * the constructor.
   */
  private View ivQuestionView;

  private View ivLetterView;

  private View tvMyPoliticView;

  private View tvCheckAllView;

  private View ivPoliticAddView;

  private View ivPoliticLetterView;

  private View ivPoliticConsultView;

  private View ivPoliticComplainView;

  /**
   * Must run on the UI thread. Every lookup is "required": a missing id or a wrong view type
   * throws at once, with the quoted field description in the message.
   */
  @UiThread
  public NewPoliticFragment_ViewBinding(final NewPoliticFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Clickable views are looked up as plain View first, so the same object can take the listener
    // and be stored for unbind before the typed cast.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    ivQuestionView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // finished its cycle, so a fast double tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_letter, "field 'ivLetter' and method 'onViewClicked'");
    target.ivLetter = Utils.castView(view, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    ivLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_my_politic, "field 'tvMyPolitic' and method 'onViewClicked'");
    target.tvMyPolitic = Utils.castView(view, R.id.tv_my_politic, "field 'tvMyPolitic'", TextView.class);
    tvMyPoliticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tvCheckAll' and method 'onViewClicked'");
    target.tvCheckAll = Utils.castView(view, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    tvCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName2nd = Utils.findRequiredViewAsType(source, R.id.tv_name_2nd, "field 'tvName2nd'", TextView.class);
    target.tvIndex2nd = Utils.findRequiredViewAsType(source, R.id.tv_index_2nd, "field 'tvIndex2nd'", TextView.class);
    target.tvName1st = Utils.findRequiredViewAsType(source, R.id.tv_name_1st, "field 'tvName1st'", TextView.class);
    target.tvIndex1st = Utils.findRequiredViewAsType(source, R.id.tv_index_1st, "field 'tvIndex1st'", TextView.class);
    target.tvName3nd = Utils.findRequiredViewAsType(source, R.id.tv_name_3nd, "field 'tvName3nd'", TextView.class);
    target.tvIndex3rd = Utils.findRequiredViewAsType(source, R.id.tv_index_3rd, "field 'tvIndex3rd'", TextView.class);
    target.llPoliticIdx = Utils.findRequiredViewAsType(source, R.id.ll_politic_idx, "field 'llPoliticIdx'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_politic_add, "field 'ivPoliticAdd' and method 'onViewClicked'");
    target.ivPoliticAdd = Utils.castView(view, R.id.iv_politic_add, "field 'ivPoliticAdd'", ImageView.class);
    ivPoliticAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_letter, "field 'ivPoliticLetter' and method 'onViewClicked'");
    target.ivPoliticLetter = Utils.castView(view, R.id.iv_politic_letter, "field 'ivPoliticLetter'", ImageView.class);
    ivPoliticLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_consult, "field 'ivPoliticConsult' and method 'onViewClicked'");
    target.ivPoliticConsult = Utils.castView(view, R.id.iv_politic_consult, "field 'ivPoliticConsult'", ImageView.class);
    ivPoliticConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_politic_complain, "field 'ivPoliticComplain' and method 'onViewClicked'");
    target.ivPoliticComplain = Utils.castView(view, R.id.iv_politic_complain, "field 'ivPoliticComplain'", ImageView.class);
    ivPoliticComplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.tvPoliticTitle = Utils.findRequiredViewAsType(source, R.id.tv_politic_title, "field 'tvPoliticTitle'", TextView.class);
    target.ivRankFirst = Utils.findRequiredViewAsType(source, R.id.iv_rank_first, "field 'ivRankFirst'", ImageView.class);
    target.ivRankSecond = Utils.findRequiredViewAsType(source, R.id.iv_rank_second, "field 'ivRankSecond'", ImageView.class);
    // The field name and id differ here: ivRankThird is taken from iv_politic_idx3.
    target.ivRankThird = Utils.findRequiredViewAsType(source, R.id.iv_politic_idx3, "field 'ivRankThird'", ImageView.class);
    target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab_title'", TextView.class);
  }

  /**
   * Subclasses overriding this must call super so the fields and listeners are still released.
   */
  @CallSuper
  @Override
  public void unbind() {
    NewPoliticFragment target = this.target;
    // A second unbind fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases the views after the view hierarchy is torn down; any
    // code that touches these fields afterwards must null-check them.
    target.banner = null;
    target.ivQuestion = null;
    target.ivLetter = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvMyPolitic = null;
    target.tvCheckAll = null;
    target.tvName2nd = null;
    target.tvIndex2nd = null;
    target.tvName1st = null;
    target.tvIndex1st = null;
    target.tvName3nd = null;
    target.tvIndex3rd = null;
    target.llPoliticIdx = null;
    target.ivPoliticAdd = null;
    target.ivPoliticLetter = null;
    target.ivPoliticConsult = null;
    target.ivPoliticComplain = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.tvPoliticTitle = null;
    target.ivRankFirst = null;
    target.ivRankSecond = null;
    target.ivRankThird = null;
    target.tab_title = null;

    // Removing the listeners drops each view's reference to the anonymous listener and, through
    // it, to the fragment.
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
    ivLetterView.setOnClickListener(null);
    ivLetterView = null;
    tvMyPoliticView.setOnClickListener(null);
    tvMyPoliticView = null;
    tvCheckAllView.setOnClickListener(null);
    tvCheckAllView = null;
    ivPoliticAddView.setOnClickListener(null);
    ivPoliticAddView = null;
    ivPoliticLetterView.setOnClickListener(null);
    ivPoliticLetterView = null;
    ivPoliticConsultView.setOnClickListener(null);
    ivPoliticConsultView = null;
    ivPoliticComplainView.setOnClickListener(null);
    ivPoliticComplainView = null;
  }
}
