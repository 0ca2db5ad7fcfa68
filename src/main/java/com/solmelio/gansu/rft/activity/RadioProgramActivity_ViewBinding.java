/*
 * Binds RadioProgramActivity's view fields by id with ButterKnife's Utils, which throw when a view
 * is missing or has the wrong type. Clicks on iv_activity reach onViewClick through a debouncing
 * listener. unbind nulls every field and removes that listener; each instance can be unbound once.
 */
package com.solmelio.gansu.rft.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.core.widget.media.PdmiRadioPlayer;
import com.solmelio.gansu.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RadioProgramActivity_ViewBinding implements Unbinder {
  private RadioProgramActivity target;

  /**
   * Holds the iv_activity view so unbind can remove its click listener.
   */
  private View summaryMoreView;

  @UiThread
  public RadioProgramActivity_ViewBinding(RadioProgramActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RadioProgramActivity_ViewBinding(final RadioProgramActivity target, View source) {
    this.target = target;

    View view;
    target.ibtBack = Utils.findRequiredViewAsType(source, R.id.ibt_back, "field 'ibtBack'", ImageButton.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ibt_video_share, "field 'ivShare'", ImageButton.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'summary'", TextView.class);
    target.summaryMore = Utils.findRequiredViewAsType(source, R.id.tv_summary_more, "field 'summaryMore'", TextView.class);
    target.showMore = Utils.findRequiredViewAsType(source, R.id.iv_show_more, "field 'showMore'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    // Looked up untyped first because the same view serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_activity, "field 'iv_activity' and method 'onViewClick'");
    target.iv_activity = Utils.castView(view, R.id.iv_activity, "field 'iv_activity'", AppCompatImageView.class);
    summaryMoreView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'videoPlayer'", PdmiRadioPlayer.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RadioProgramActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtBack = null;
    target.ivShare = null;
    target.summary = null;
    target.summaryMore = null;
    target.showMore = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.emptyLayout = null;
    target.iv_activity = null;
    target.videoPlayer = null;

    // Removing the listener drops its reference to the activity.
    summaryMoreView.setOnClickListener(null);
    summaryMoreView = null;
  }
}
