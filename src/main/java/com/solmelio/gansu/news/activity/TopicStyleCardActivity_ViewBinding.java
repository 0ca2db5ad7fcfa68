/*
 * Binds TopicStyleCardActivity's back button and title view from its layout, using the window's
 * decor view as the default search root, and nulls both fields on unbind.
 */
package com.solmelio.gansu.news.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.news.R;

public class TopicStyleCardActivity_ViewBinding implements Unbinder {
  private TopicStyleCardActivity activity;

  @UiThread
  public TopicStyleCardActivity_ViewBinding(TopicStyleCardActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicStyleCardActivity activity = this.activity;
    // Unbinding a second time throws, since the first call sets activity to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.leftBtn = null;
    activity.titleTv = null;
  }

  @UiThread
  public TopicStyleCardActivity_ViewBinding(TopicStyleCardActivity activity, View source) {
    this.activity = activity;
    // Each lookup fails with an exception naming the field if the view is missing or is not of the
    // requested type.
    activity.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    activity.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }
}
