/*
 * Binds the fragment's three ImageView fields to their views in source, and unbind sets them back
 * to null. Butterknife's findRequiredViewAsType throws when no view with the id exists.
 */
package com.solmelio.gansu.me.shot;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.ivCreame = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'ivCreame'", ImageView.class);
    target.ivMyLightHouse = Utils.findRequiredViewAsType(source, R.id.iv_my_light_house, "field 'ivMyLightHouse'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    // A second unbind call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCreame = null;
    target.ivMyLightHouse = null;
    target.ivAdd = null;
  }
}
