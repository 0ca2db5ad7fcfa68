/*
 * Connects a CustomTitleBar to its child views and later disconnects them. The constructor looks
 * up each view by id and stores it in the matching field of the title bar. Six of those views get
 * a debounced click listener that forwards to the title bar's click(View) method, which must tell
 * them apart by the view passed in. Each clickable view is also kept in a field here so that
 * unbind can remove its listener. unbind clears the fields on the title bar and then the
 * listeners, and may be called only once.
 */
package com.solmelio.gansu.main.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CustomTitleBar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as its already-unbound flag.
   */
  private CustomTitleBar target;

  /**
   * Kept only so unbind can detach the click listener; the same view is also stored on the title
   * bar as rlyNavTopLeft1.
   */
  private View navTopLeft1View;

  private View navTopLeft2View;

  private View navTopMiddleView;

  private View navTopRight2View;

  private View navTopRight1View;

  private View addChannelView;

  @UiThread
  public CustomTitleBar_ViewBinding(CustomTitleBar target) {
    // Uses the title bar as both the target and the lookup root, so the ids are searched within
    // the title bar itself.
    this(target, target);
  }

  @UiThread
  public CustomTitleBar_ViewBinding(final CustomTitleBar target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message, so a layout change shows up here at bind time.
    target.ivNavTopLeft1 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_1, "field 'ivNavTopLeft1'", ImageView.class);
    View view;
    // Each clickable view is fetched once as a plain View, cast for the field, and that same
    // reference gets the listener; the description names both the field and the click method for
    // error messages.
    view = Utils.findRequiredView(source, R.id.rly_nav_top_1, "field 'rlyNavTopLeft1' and method 'click'");
    target.rlyNavTopLeft1 = Utils.castView(view, R.id.rly_nav_top_1, "field 'rlyNavTopLeft1'", RelativeLayout.class);
    navTopLeft1View = view;
    // Every click goes through target.click, so adding a clickable view means binding it here and
    // adding a listener detach in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {

        target.click(clickedView);
      }

    });

    target.ivNavTopLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_2, "field 'ivNavTopLeft2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rly_nav_top_2, "field 'rlyNavTopLeft2' and method 'click'");
    target.rlyNavTopLeft2 = Utils.castView(view, R.id.rly_nav_top_2, "field 'rlyNavTopLeft2'", RelativeLayout.class);
    navTopLeft2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {

        target.click(clickedView);
      }

    });

    target.ivNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_middle, "field 'ivNavTopMiddle'", ImageView.class);
    target.tvNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.tv_nav_top_middle, "field 'tvNavTopMiddle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rly_nav_top_middle, "field 'rlyNavTopMiddle' and method 'click'");
    target.rlyNavTopMiddle = Utils.castView(view, R.id.rly_nav_top_middle, "field 'rlyNavTopMiddle'", RelativeLayout.class);
    navTopMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {

        target.click(clickedView);
      }

    });

    target.ivNavTopRight2 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_right_2, "field 'ivNavTopRight2'", ImageView.class);
    // The right-hand containers use ids rly_nav_top_5 and rly_nav_top_4: rlyNavTopRight2 maps to 5
    // and rlyNavTopRight1 maps to 4.
    view = Utils.findRequiredView(source, R.id.rly_nav_top_5, "field 'rlyNavTopRight2' and method 'click'");
    target.rlyNavTopRight2 = Utils.castView(view, R.id.rly_nav_top_5, "field 'rlyNavTopRight2'", RelativeLayout.class);
    navTopRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {

        target.click(clickedView);
      }

    });

    target.ivNavTopRight1 = Utils.findRequiredViewAsType(source, R.id.iv_nav_top_right_1, "field 'ivNavTopRight1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rly_nav_top_4, "field 'rlyNavTopRight1' and method 'click'");
    target.rlyNavTopRight1 = Utils.castView(view, R.id.rly_nav_top_4, "field 'rlyNavTopRight1'", RelativeLayout.class);
    navTopRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {

        target.click(clickedView);
      }

    });

    // From here on the views are only stored on the title bar, with no listener, except for the
    // add-channel icon below.
    target.constrainLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constrainLayout'", ConstraintLayout.class);
    target.searchNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.search_nav_top_middle, "field 'searchNavTopMiddle'", TextView.class);
    target.ivSearchBox = Utils.findRequiredViewAsType(source, R.id.iv_search_box, "field 'ivSearchBox'", ImageView.class);
    target.llyNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.lly_nav_top_middle, "field 'llyNavTopMiddle'", LinearLayout.class);
    target.magicIndicatorNavTopMiddle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_nav_top_middle, "field 'magicIndicatorNavTopMiddle'", MagicIndicator.class);
    target.hpb_img = Utils.findRequiredViewAsType(source, R.id.hpb_img, "field 'hpb_img'", ImageView.class);
    target.llTabContent = Utils.findRequiredViewAsType(source, R.id.ll_tab_content, "field 'llTabContent'", LinearLayout.class);
    target.magicIndicatorContent = Utils.findRequiredViewAsType(source, R.id.magic_indicator_content, "field 'magicIndicatorContent'", MagicIndicator.class);
    // The add-channel icon is the only ImageView in this binding that is clickable; it follows the
    // same fetch, cast and listener steps.
    view = Utils.findRequiredView(source, R.id.iv_add_channel, "field 'ivAddChannel' and method 'click'");
    target.ivAddChannel = Utils.castView(view, R.id.iv_add_channel, "field 'ivAddChannel'", ImageView.class);
    addChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clickedView) {

        target.click(clickedView);
      }

    });

    target.tvPullChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel_nav_top_middle, "field 'tvPullChannel'", TextView.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.ll_flipper = Utils.findRequiredViewAsType(source, R.id.ll_flipper, "field 'll_flipper'", LinearLayout.class);
    target.iv_flipper_search = Utils.findRequiredViewAsType(source, R.id.iv_flipper_search, "field 'iv_flipper_search'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomTitleBar target = this.target;
    // Calling unbind twice throws instead of doing nothing, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the title bar's references to its child views; any later use of
    // them through the title bar will hit null.
    target.ivNavTopLeft1 = null;
    target.rlyNavTopLeft1 = null;
    target.ivNavTopLeft2 = null;
    target.rlyNavTopLeft2 = null;
    target.ivNavTopMiddle = null;
    target.tvNavTopMiddle = null;
    target.rlyNavTopMiddle = null;
    target.ivNavTopRight2 = null;
    target.rlyNavTopRight2 = null;
    target.ivNavTopRight1 = null;
    target.rlyNavTopRight1 = null;
    target.constrainLayout = null;
    target.searchNavTopMiddle = null;
    target.ivSearchBox = null;
    target.llyNavTopMiddle = null;
    target.magicIndicatorNavTopMiddle = null;
    target.hpb_img = null;
    target.llTabContent = null;
    target.magicIndicatorContent = null;
    target.ivAddChannel = null;
    target.tvPullChannel = null;
    target.viewFlipper = null;
    target.ll_flipper = null;
    target.iv_flipper_search = null;

    // Removing the listeners breaks the link from each view back to the title bar through its
    // anonymous listener.
    navTopLeft1View.setOnClickListener(null);
    navTopLeft1View = null;
    navTopLeft2View.setOnClickListener(null);
    navTopLeft2View = null;
    navTopMiddleView.setOnClickListener(null);
    navTopMiddleView = null;
    navTopRight2View.setOnClickListener(null);
    navTopRight2View = null;
    navTopRight1View.setOnClickListener(null);
    navTopRight1View = null;
    addChannelView.setOnClickListener(null);
    addChannelView = null;
  }
}
