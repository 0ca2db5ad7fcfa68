/*
 * Binds the views of a CommunityPublicActivity layout to the activity's fields and sends taps on
 * the back icon and the title text to its onViewClicked method. The constructor finds each
 * required view by id under a root view, casts it to the field's type, and keeps the two clickable
 * views so unbind can later remove their listeners. unbind clears every field and may run only
 * once per binding.
 */
package com.solmelio.gansu.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.community.R;

public class CommunityPublicActivity_ViewBinding implements Unbinder {
  private CommunityPublicActivity target;

  /**
   * Kept only so unbind can detach the click listener that holds a reference to the activity.
   */
  private View ivBackView;

  private View communityTitleView;

  @UiThread
  public CommunityPublicActivity_ViewBinding(CommunityPublicActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPublicActivity_ViewBinding(final CommunityPublicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Debounces repeated taps before forwarding to the activity's shared click handler, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.community_title_public, "field 'community_title_public' and method 'onViewClicked'");
    target.community_title_public = Utils.castView(view, R.id.community_title_public, "field 'community_title_public'", TextView.class);
    communityTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.public_content_num = Utils.findRequiredViewAsType(source, R.id.public_content_num, "field 'public_content_num'", TextView.class);
    target.public_content_et = Utils.findRequiredViewAsType(source, R.id.public_content_et, "field 'public_content_et'", EditText.class);
    target.media_img_recycler = Utils.findRequiredViewAsType(source, R.id.media_img_recycler, "field 'media_img_recycler'", RecyclerView.class);
    target.public_plate_layout = Utils.findRequiredViewAsType(source, R.id.public_plate_layout, "field 'public_plate_layout'", RecyclerView.class);
    target.public_title_et = Utils.findRequiredViewAsType(source, R.id.public_title_et, "field 'public_title_et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPublicActivity target = this.target;
    // A second unbind call fails here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.community_title_public = null;
    target.title = null;
    target.public_content_num = null;
    target.public_content_et = null;
    target.media_img_recycler = null;
    target.public_plate_layout = null;
    target.public_title_et = null;

    // Removing the listeners drops the last references the anonymous listeners hold to the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    communityTitleView.setOnClickListener(null);
    communityTitleView = null;
  }
}
