/*
 * Looks up each required view in the inflated layout by id and stores it in the fragment's
 * matching field; unbind sets them back to null. Utils.findRequiredViewAsType throws an error
 * naming the field if a view is missing or has another type, so the layout must contain all seven
 * ids.
 */
package com.solmelio.gansu.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.CustomScrollView;
import com.solmelio.gansu.core.widget.EndTextView;
import com.solmelio.gansu.news.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicDetailWithChannelFragment_ViewBinding implements Unbinder {
  private TopicDetailWithChannelFragment target;

  @UiThread
  public TopicDetailWithChannelFragment_ViewBinding(TopicDetailWithChannelFragment target,
      View source) {
    // The target is kept so unbind can clear the same fragment's fields later.
    this.target = target;

    target.topicIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'topicIv'", ImageView.class);
    target.endTVDesc = Utils.findRequiredViewAsType(source, R.id.end_tv_desc, "field 'endTVDesc'", EndTextView.class);
    target.magicIndicatorTopic = Utils.findRequiredViewAsType(source, R.id.magic_indicator_topic, "field 'magicIndicatorTopic'", MagicIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.ll_header_view, "field 'headerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailWithChannelFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicIv = null;
    target.endTVDesc = null;
    target.magicIndicatorTopic = null;
    target.banner = null;
    target.scrollView = null;
    target.container = null;
    target.headerView = null;
  }
}
