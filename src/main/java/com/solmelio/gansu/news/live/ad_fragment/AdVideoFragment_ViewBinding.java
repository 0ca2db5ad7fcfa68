/*
 * Wires an AdVideoFragment to its view: the player, back button and float image are filled from
 * the source. Clicks on the back button and on the float image both go to click, which tells them
 * apart by view id. unbind clears the three fields, detaches both listeners and can run only once.
 */
package com.solmelio.gansu.news.live.ad_fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.news.R;
import com.solmelio.gansu.news.widget.FloatImageView;

public class AdVideoFragment_ViewBinding implements Unbinder {
  private AdVideoFragment target;

  /**
   * The back and float views are kept so that unbind can remove their listeners.
   */
  private View backView;

  private View floatView;

  @UiThread
  public AdVideoFragment_ViewBinding(final AdVideoFragment target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVideoPlayer.class);
    View view;
    // findRequiredView throws if the view is absent, and castView throws if the view is not of the
    // expected type.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.left_btn, "field 'ivBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_float, "field 'ivFloat' and method 'click'");
    target.ivFloat = Utils.castView(view, R.id.iv_float, "field 'ivFloat'", FloatImageView.class);
    floatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdVideoFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.ivBack = null;
    target.ivFloat = null;

    backView.setOnClickListener(null);
    backView = null;
    floatView.setOnClickListener(null);
    floatView = null;
  }
}
