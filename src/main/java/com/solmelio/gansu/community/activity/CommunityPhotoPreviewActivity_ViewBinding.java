/*
 * Binds the preview activity's views by id and routes clicks on the back image and the delete text
 * to onViewClicked. The binding keeps the target and both clickable views so that unbind can null
 * the fields and detach the listeners. unbind can run only once.
 */
package com.solmelio.gansu.community.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.community.R;

public class CommunityPhotoPreviewActivity_ViewBinding implements Unbinder {
  private CommunityPhotoPreviewActivity target;

  private View backImgView;

  private View phoneDelView;

  @UiThread
  public CommunityPhotoPreviewActivity_ViewBinding(CommunityPhotoPreviewActivity target) {
    // With no source view given, the window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPhotoPreviewActivity_ViewBinding(final CommunityPhotoPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phone_view = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phone_view'", ViewPager.class);
    target.phone_num = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phone_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_del, "field 'phone_del' and method 'onViewClicked'");
    target.phone_del = Utils.castView(view, R.id.phone_del, "field 'phone_del'", TextView.class);
    phoneDelView = view;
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
    CommunityPhotoPreviewActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_img = null;
    target.phone_view = null;
    target.phone_num = null;
    target.phone_del = null;

    // Detaching the listeners stops the views from holding on to the activity through the click
    // callbacks.
    backImgView.setOnClickListener(null);
    backImgView = null;
    phoneDelView.setOnClickListener(null);
    phoneDelView = null;
  }
}
