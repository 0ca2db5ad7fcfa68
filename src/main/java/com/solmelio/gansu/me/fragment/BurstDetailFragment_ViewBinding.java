/*
 * Binds the annotated view fields of BurstDetailFragment from its inflated layout and clears them
 * again on unbind. The constructor looks up each id in the source view and assigns it to the
 * matching field. unbind nulls those same fields and can run only once. ButterKnife.bind in the
 * fragment's onCreateView returns this binder, and the fragment calls unbind in onDestroyView.
 */
package com.solmelio.gansu.me.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solmelio.gansu.core.widget.NineGridView;
import com.solmelio.gansu.core.widget.media.PdmiVideoPlayer;
import com.solmelio.gansu.me.R;

public class BurstDetailFragment_ViewBinding implements Unbinder {
  /**
   * Keeps the fragment only between binding and unbind; it is set to null as unbind begins.
   */
  private BurstDetailFragment target;

  @UiThread
  public BurstDetailFragment_ViewBinding(BurstDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", PdmiVideoPlayer.class);
    target.imgBurst = Utils.findRequiredViewAsType(source, R.id.img_burst, "field 'imgBurst'", NineGridView.class);
    target.tvRelayStatus = Utils.findRequiredViewAsType(source, R.id.tv_relay_status, "field 'tvRelayStatus'", TextView.class);
    target.tvCheckExplain = Utils.findRequiredViewAsType(source, R.id.tv_check_explain, "field 'tvCheckExplain'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    // The layout id constrain_layout must resolve to a RelativeLayout, since the field is declared
    // with that type.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constraintLayout'", RelativeLayout.class);
    // viewLine is declared as a plain View, so this lookup needs no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BurstDetailFragment target = this.target;
    // A second call to unbind fails here instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // holds the fragment.
    this.target = null;

    target.tvTitle = null;
    target.tvUserName = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.videoplayer = null;
    target.imgBurst = null;
    target.tvRelayStatus = null;
    target.tvCheckExplain = null;
    target.tvCheckTime = null;
    target.constraintLayout = null;
    target.viewLine = null;
  }
}
