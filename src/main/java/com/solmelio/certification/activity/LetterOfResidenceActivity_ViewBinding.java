/*
 * Binds LetterOfResidenceActivity's views to its fields and sends clicks on six views to its
 * single onClick method. Five views are both assigned to a field and given a listener, while the
 * photo view only gets a listener and has no field on the target. Each clickable view is also held
 * here, so unbind can still reach it to detach the listener after the target's fields are nulled.
 */
package com.solmelio.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.modle_media_certification.R;

public class LetterOfResidenceActivity_ViewBinding implements Unbinder {
  private LetterOfResidenceActivity target;

  private View leftBtnView;

  private View tvDownLoadLinkView;

  private View ivOfficialView;

  private View ivPositiveDeleteView;

  private View tvBtnView;

  private View tvOfficialPhotoView;

  @UiThread
  public LetterOfResidenceActivity_ViewBinding(LetterOfResidenceActivity target) {
    // The decor view root means the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LetterOfResidenceActivity_ViewBinding(final LetterOfResidenceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'onClick'");
    target.left_btn = Utils.castView(view, R.id.left_btn, "field 'left_btn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // The field name differs from the id, and both appear in the error message if the view is
    // missing or has another type.
    view = Utils.findRequiredView(source, R.id.tv_copy_download_link, "field 'tvDownLoadLink' and method 'onClick'");
    target.tvDownLoadLink = Utils.castView(view, R.id.tv_copy_download_link, "field 'tvDownLoadLink'", TextView.class);
    tvDownLoadLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The letter image is both a field and clickable: tapping it opens the preview in onClick.
    view = Utils.findRequiredView(source, R.id.iv_official, "field 'iv_official' and method 'onClick'");
    target.iv_official = Utils.castView(view, R.id.iv_official, "field 'iv_official'", ImageView.class);
    ivOfficialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_delete, "field 'iv_positive_delete' and method 'onClick'");
    target.iv_positive_delete = Utils.castView(view, R.id.iv_positive_delete, "field 'iv_positive_delete'", ImageView.class);
    ivPositiveDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here, but the lookup is still required, so a missing view throws.
    view = Utils.findRequiredView(source, R.id.tv_official_photo, "method 'onClick'");
    tvOfficialPhotoView = view;
    // Like the others, this listener is debounced, so quick repeated taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LetterOfResidenceActivity target = this.target;
    // Guards against a second unbind; the target reference is cleared before anything else runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left_btn = null;
    target.title_tv = null;
    target.tvDownLoadLink = null;
    target.iv_official = null;
    target.iv_positive_delete = null;
    target.tv_btn = null;

    // Listeners are removed through the views held here, because the target's fields were already
    // set to null above.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    tvDownLoadLinkView.setOnClickListener(null);
    tvDownLoadLinkView = null;
    ivOfficialView.setOnClickListener(null);
    ivOfficialView = null;
    ivPositiveDeleteView.setOnClickListener(null);
    ivPositiveDeleteView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    tvOfficialPhotoView.setOnClickListener(null);
    tvOfficialPhotoView = null;
  }
}
