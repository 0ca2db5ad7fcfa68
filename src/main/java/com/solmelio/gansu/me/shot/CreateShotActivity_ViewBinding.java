/*
 * Wires CreateShotActivity to its layout with ButterKnife. The constructor looks up each view by
 * id under the source view and stores the typed views in the activity's fields. It also attaches
 * debouncing click listeners that call the activity's handlers. Views that carry a listener are
 * also kept in this object's own fields so that unbind can detach them. unbind may run only once;
 * afterwards neither the activity's view fields nor these fields hold views.
 */
package com.solmelio.gansu.me.shot;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

/**
 * Binds the views of CreateShotActivity and forwards clicks to its click methods.
 */
public class CreateShotActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second call is detected.
   */
  private CreateShotActivity target;

  /**
   * Each view_ field keeps a clicked view only so that unbind can remove its listener.
   */
  private View view_btn_photos;

  private View view_btn_video;

  private View view_clear_phone;

  private View view_clear_title;

  private View view_iv_del_video;

  private View view_iv_play_video;

  private View view_left_btn;

  private View view_tv_location;

  private View view_tv_send;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public CreateShotActivity_ViewBinding(CreateShotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id here is required: a lookup fails when the id is missing from source, and the
   * description string names the field or method involved.
   */
  @UiThread
  public CreateShotActivity_ViewBinding(final CreateShotActivity target, View source) {
    this.target = target;

    View view;
    // One view serves both a field and a click handler, so it is found once and then cast to the
    // field's type.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", android.widget.ImageButton.class);
    view_left_btn = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'subBurst'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", android.widget.TextView.class);
    view_tv_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subBurst(v);
      }
    });
    // Views without a handler are found and cast in one call and are not kept in this object.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", android.widget.EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_title, "field 'clearTitle' and method 'clearTitle'");
    target.clearTitle = Utils.castView(view, R.id.clear_title, "field 'clearTitle'", android.widget.ImageView.class);
    view_clear_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearTitle(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", android.widget.EditText.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", android.widget.TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", android.widget.EditText.class);
    view = Utils.findRequiredView(source, R.id.clear_phone, "field 'clearPhone' and method 'clearPhone'");
    target.clearPhone = Utils.castView(view, R.id.clear_phone, "field 'clearPhone'", android.widget.ImageView.class);
    view_clear_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearPhone(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'getLocation'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", android.widget.TextView.class);
    view_tv_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // getLocation, chooseImg and chooseVideo take no argument, so the clicked view is not
        // passed on.
        target.getLocation();
      }
    });
    target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'mVideoImg'", android.widget.ImageView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.tv_video_layout, "field 'mVideoLayout'", android.widget.RelativeLayout.class);
    // Views that only carry a handler get no field in the activity; the only reference to them is
    // kept here.
    view = Utils.findRequiredView(source, R.id.btn_photos, "method 'chooseImg'");
    view_btn_photos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "method 'chooseVideo'");
    view_btn_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_video, "method 'delVideo'");
    view_iv_del_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_video, "method 'delVideo'");
    view_iv_play_video = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delVideo(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateShotActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object
    // itself lives on.
    target.leftBtn = null;
    target.tvSend = null;
    target.etTitle = null;
    target.clearTitle = null;
    target.etContent = null;
    target.tvLength = null;
    target.recyclerView = null;
    target.etPhone = null;
    target.clearPhone = null;
    target.tvLocation = null;
    target.mVideoImg = null;
    target.mVideoLayout = null;

    // Removing the listeners means the views no longer reach the activity through the handler
    // closures.
    view_btn_photos.setOnClickListener(null);
    view_btn_photos = null;
    view_btn_video.setOnClickListener(null);
    view_btn_video = null;
    view_clear_phone.setOnClickListener(null);
    view_clear_phone = null;
    view_clear_title.setOnClickListener(null);
    view_clear_title = null;
    view_iv_del_video.setOnClickListener(null);
    view_iv_del_video = null;
    view_iv_play_video.setOnClickListener(null);
    view_iv_play_video = null;
    view_left_btn.setOnClickListener(null);
    view_left_btn = null;
    view_tv_location.setOnClickListener(null);
    view_tv_location = null;
    view_tv_send.setOnClickListener(null);
    view_tv_send = null;
  }
}
