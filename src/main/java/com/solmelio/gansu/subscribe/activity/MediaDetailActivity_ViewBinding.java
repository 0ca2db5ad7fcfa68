/*
 * Binds the views of the media detail screen into fields of a MediaDetailActivity and sends clicks
 * on seven of them to the activity's single onClick method. The constructor looks up every id
 * under one root view and casts it to the field's type. For each view that gets a listener, the
 * binding keeps its own reference, so unbind can detach those listeners after it clears the
 * activity's fields. The binding holds the activity in target until unbind, which may run only
 * once per instance.
 */
package com.solmelio.gansu.subscribe.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.comment.ShrinkHtmlTextView;
import com.solmelio.gansu.subscribe.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bound views. One instance serves
 * exactly one activity.
 */
public class MediaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null here means the bindings were already
   * released.
   */
  private MediaDetailActivity target;

  /**
   * The View fields below are kept only for views that were given a click listener, so that unbind
   * can remove each listener. blackBackView has no matching field in the activity.
   */
  private View icBackView;

  private View emptyLayoutView;

  private View questionBtnView;

  private View lettersView;

  private View focusIconView;

  private View shareIconView;

  private View blackBackView;

  @UiThread
  public MediaDetailActivity_ViewBinding(MediaDetailActivity target) {
    // Uses the window's decor view as the search root, so every id below must already exist in the
    // activity's content view. This means the binding has to be created after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaDetailActivity_ViewBinding(final MediaDetailActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view, because that view is needed both for the
    // cast and for the listener.
    View view;
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.qa_personal_titles, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    // Clickable views take two steps: find the raw view, then cast it for the field. The same View
    // instance is stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onClick'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    icBackView = view;
    // Every listener passes the clicked view itself to the one onClick method, so the activity
    // must tell the seven sources apart by their ids. The debouncing listener filters out rapid
    // repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_view, "field 'mEmptyLayout'", EmptyLayout.class);
    emptyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEmptyLayoutContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyLayoutContainer'", LinearLayout.class);
    target.personalHeadImg = Utils.findRequiredViewAsType(source, R.id.qa_personal_img, "field 'personalHeadImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.qa_personal_question, "field 'personaQuestionBtn' and method 'onClick'");
    target.personaQuestionBtn = Utils.castView(view, R.id.qa_personal_question, "field 'personaQuestionBtn'", TextView.class);
    questionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.personalName = Utils.findRequiredViewAsType(source, R.id.qa_personal_name, "field 'personalName'", TextView.class);
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vip_img, "field 'vipImg'", ImageView.class);
    target.personalRank = Utils.findRequiredViewAsType(source, R.id.qa_personal_post, "field 'personalRank'", TextView.class);
    target.expandableText = Utils.findRequiredViewAsType(source, R.id.tv_expandable_content, "field 'expandableText'", ShrinkHtmlTextView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'detailTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qa_personal_letters, "field 'personalLetters' and method 'onClick'");
    target.personalLetters = Utils.castView(view, R.id.qa_personal_letters, "field 'personalLetters'", TextView.class);
    lettersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_focus_icon, "field 'mediaFocusIcon' and method 'onClick'");
    target.mediaFocusIcon = Utils.castView(view, R.id.media_focus_icon, "field 'mediaFocusIcon'", ImageView.class);
    focusIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.media_share_icon, "field 'mediaShareIcon' and method 'onClick'");
    target.mediaShareIcon = Utils.castView(view, R.id.media_share_icon, "field 'mediaShareIcon'", ImageView.class);
    shareIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvPersonalSign = Utils.findRequiredViewAsType(source, R.id.tv_personal_sign, "field 'tvPersonalSign'", TextView.class);
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.qa_personal_question_layout, "field 'questionLayout'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.qa_personal_toolbar, "field 'mToolbar'", Toolbar.class);
    target.ll_title_container = Utils.findRequiredViewAsType(source, R.id.ll_title_container, "field 'll_title_container'", LinearLayout.class);
    target.empty_view_no_service = Utils.findRequiredViewAsType(source, R.id.empty_view_no_service, "field 'empty_view_no_service'", EmptyLayout.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_empty_title, "field 'tvEmptyTitle'", TextView.class);
    target.flNonPublic = Utils.findRequiredViewAsType(source, R.id.fl_non_public, "field 'flNonPublic'", FrameLayout.class);
    target.rlViewPager = Utils.findRequiredViewAsType(source, R.id.rl_view_pager, "field 'rlViewPager'", RelativeLayout.class);
    target.cl_head_container = Utils.findRequiredViewAsType(source, R.id.cl_head_container, "field 'cl_head_container'", FrameLayout.class);
    target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
    // Bound as a plain View with no cast, so any view type in the layout satisfies it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line_name, "field 'vLine'");
    target.tvFansCountTxt = Utils.findRequiredViewAsType(source, R.id.tv_fans_count_txt, "field 'tvFansCountTxt'", TextView.class);
    // ic_black_back is bound only for its click. The activity has no field for it, so
    // blackBackView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ic_black_back, "method 'onClick'");
    blackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaDetailActivity target = this.target;
    // A second call fails fast instead of working on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the check above trips on any later call while the local
    // copy still finishes this one.
    this.target = null;

    target.mIndicator = null;
    target.mViewPager = null;
    target.mAppBarLayout = null;
    target.icBack = null;
    target.mEmptyLayout = null;
    target.mEmptyLayoutContainer = null;
    target.personalHeadImg = null;
    target.personaQuestionBtn = null;
    target.personalName = null;
    target.vipImg = null;
    target.personalRank = null;
    target.expandableText = null;
    target.detailTitle = null;
    target.personalLetters = null;
    target.mediaFocusIcon = null;
    target.mediaShareIcon = null;
    target.tvFansCount = null;
    target.tvPersonalSign = null;
    target.questionLayout = null;
    target.mToolbar = null;
    target.ll_title_container = null;
    target.empty_view_no_service = null;
    target.tvEmptyTitle = null;
    target.flNonPublic = null;
    target.rlViewPager = null;
    target.cl_head_container = null;
    target.ivHeadBg = null;
    target.ctl = null;
    target.vLine = null;
    target.tvFansCountTxt = null;

    // Listeners are removed through the binding's own view references because the activity's
    // fields are already null. This drops each listener's hold on the activity.
    icBackView.setOnClickListener(null);
    icBackView = null;
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
    questionBtnView.setOnClickListener(null);
    questionBtnView = null;
    lettersView.setOnClickListener(null);
    lettersView = null;
    focusIconView.setOnClickListener(null);
    focusIconView = null;
    shareIconView.setOnClickListener(null);
    shareIconView = null;
    blackBackView.setOnClickListener(null);
    blackBackView = null;
  }
}
