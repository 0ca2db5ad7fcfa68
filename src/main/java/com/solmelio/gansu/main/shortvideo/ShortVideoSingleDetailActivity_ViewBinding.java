/*
 * Binds the activity's player, overlay button and animation view from a root view, which defaults
 * to the window's decor view. Overlay clicks reach onViewClicked through a debouncing listener.
 * unbind may run once: it clears the fields and the listener, and a second call throws
 * IllegalStateException.
 */
package com.solmelio.gansu.main.shortvideo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.solmelio.gansu.core.widget.media.PdmiVerticalPlayer;
import com.solmelio.gansu.main.R;

public class ShortVideoSingleDetailActivity_ViewBinding implements Unbinder {
  private ShortVideoSingleDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View clickTarget;

  @UiThread
  public ShortVideoSingleDetailActivity_ViewBinding(ShortVideoSingleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoSingleDetailActivity_ViewBinding(final ShortVideoSingleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", PdmiVerticalPlayer.class);
    view = Utils.findRequiredView(source, R.id.videoBtn, "field 'videoBtn' and method 'onViewClicked'");
    target.videoBtn = Utils.castView(view, R.id.videoBtn, "field 'videoBtn'", ImageView.class);
    clickTarget = view;
    clickTarget.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_view, "field 'lottieAnimationView'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoSingleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.videoPlayer = null;
    target.videoBtn = null;
    target.lottieAnimationView = null;

    clickTarget.setOnClickListener(null);
    clickTarget = null;
  }
}
