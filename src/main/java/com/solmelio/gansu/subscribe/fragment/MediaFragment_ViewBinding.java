/*
 * Binds MediaFragment's view fields by looking up each id in the given root view with a type
 * check, and attaches a debounced click on the "more" view that calls onViewClicked. unbind
 * reverses this by nulling every field and detaching the listener.
 */
package com.solmelio.gansu.subscribe.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.solmelio.gansu.core.widget.StandardBlockTitle;
import com.solmelio.gansu.subscribe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MediaFragment_ViewBinding implements Unbinder {
  private MediaFragment target;

  /**
   * The "more" view is kept so that unbind can remove its click listener.
   */
  private View clickedView;

  @UiThread
  public MediaFragment_ViewBinding(final MediaFragment target, View view) {
    this.target = target;
    // A required lookup fails with an exception when the id is absent or the view has the wrong
    // type; the quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description names both the field and the click method, because this one view serves
    // both.
    View moreView = Utils.findRequiredView(view, R.id.recommend_more, "field 'recommendMore' and method 'onViewClicked'");
    target.recommendMore = Utils.castView(moreView, R.id.recommend_more, "field 'recommendMore'", TextView.class);
    clickedView = moreView;
    // Debouncing ignores rapid repeat taps, so onViewClicked doesn't open the screen several
    // times.
    moreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewpagerRecommend = Utils.findRequiredViewAsType(view, R.id.viewpager_recommend, "field 'viewpagerRecommend'", ViewPager.class);
    target.indicatorSubscribeRecommend = Utils.findRequiredViewAsType(view, R.id.indicator_subscribe_recommend, "field 'indicatorSubscribeRecommend'", MagicIndicator.class);
    target.rl_top_more = Utils.findRequiredViewAsType(view, R.id.rl_top_more, "field 'rl_top_more'", RelativeLayout.class);
    target.mediaIndicator = Utils.findRequiredViewAsType(view, R.id.media_indicator, "field 'mediaIndicator'", MagicIndicator.class);
    target.newsViewPager = Utils.findRequiredViewAsType(view, R.id.news_viewPager, "field 'newsViewPager'", ViewPager.class);
    target.appBar = Utils.findRequiredViewAsType(view, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.top_v1 = Utils.findRequiredView(view, R.id.top_v1, "field 'top_v1'");
    target.top_v2 = Utils.findRequiredView(view, R.id.top_v2, "field 'top_v2'");
    target.singView = Utils.findRequiredView(view, R.id.singView, "field 'singView'");
    target.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
    target.itemRankTitle = Utils.findRequiredViewAsType(view, R.id.item_street_rank_title, "field 'itemRankTitle'", StandardBlockTitle.class);
    target.itemMediaList = Utils.findRequiredViewAsType(view, R.id.item_media_list, "field 'itemMediaList'", RecyclerView.class);
    target.itemMediaRankTitleBg = Utils.findRequiredViewAsType(view, R.id.item_media_rank_title_bg, "field 'itemMediaRankTitleBg'", AppCompatImageView.class);
    target.itemMediaListHeaderBg = Utils.findRequiredViewAsType(view, R.id.item_media_list_header_bg, "field 'itemMediaListHeaderBg'", AppCompatImageView.class);
    target.mediaRankLayout = Utils.findRequiredViewAsType(view, R.id.media_rank_layout, "field 'mediaRankLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeat call is caught by the check above.
    this.target = null;
    target.tvTitle = null;
    target.recommendMore = null;
    target.refreshLayout = null;
    target.viewpagerRecommend = null;
    target.indicatorSubscribeRecommend = null;
    target.rl_top_more = null;
    target.mediaIndicator = null;
    target.newsViewPager = null;
    target.appBar = null;
    target.top_v1 = null;
    target.top_v2 = null;
    target.singView = null;
    target.banner = null;
    target.itemRankTitle = null;
    target.itemMediaList = null;
    target.itemMediaRankTitleBg = null;
    target.itemMediaListHeaderBg = null;
    target.mediaRankLayout = null;

    // The listener is detached so that the view no longer holds the click callback that calls into
    // the fragment.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
