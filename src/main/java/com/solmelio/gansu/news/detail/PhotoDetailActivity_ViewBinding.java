/*
 * Connects a PhotoDetailActivity to views found in a source view and later releases them. The
 * constructor looks up each required view by id and casts it into the matching target field. For
 * the left button, save label and right button, it also installs a debouncing click listener that
 * passes the clicked view to target.onViewClicked. Those three views are kept here so unbind can
 * detach their listeners. unbind clears every bound field and listener and may run only once; a
 * second call throws.
 */
package com.solmelio.gansu.news.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solmelio.gansu.core.widget.BottomBar;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.widget.PhotoBottomLayout;
import com.solmelio.gansu.news.widget.ViewPagerFixed;

public class PhotoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null in unbind; a null value is how unbind detects
   * bindings that were already cleared.
   */
  private PhotoDetailActivity target;

  private View leftBtnView;

  private View tvSaveView;

  private View rightBtnView;

  @UiThread
  public PhotoDetailActivity_ViewBinding(PhotoDetailActivity target) {
    // Searches the window decor view, so the activity's content view must already be set,
    // otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailActivity_ViewBinding(final PhotoDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is absent from source, and castView throws if the view has another type.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    // All three listeners call the same onViewClicked, so that method must tell the buttons apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPagerFixed.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSavePic' and method 'onViewClicked'");
    target.tvSavePic = Utils.castView(view, R.id.tv_save, "field 'tvSavePic'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", PhotoBottomLayout.class);
    target.ll_detail_comment = Utils.findRequiredViewAsType(source, R.id.ll_detail_comment, "field 'll_detail_comment'", RelativeLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bb_bottom, "field 'mBottomBar'", BottomBar.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'onViewClicked'");
    target.right_btn = Utils.castView(view, R.id.right_btn, "field 'right_btn'", ImageView.class);
    rightBtnView = view;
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
    PhotoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.viewpager = null;
    target.tvNum = null;
    target.tvSavePic = null;
    target.bottomContainer = null;
    target.ll_detail_comment = null;
    target.lottieAnimationView = null;
    target.mBottomBar = null;
    target.right_btn = null;

    // The listeners are detached because each one captures target; leaving them in place would
    // keep the activity reachable from its views.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
