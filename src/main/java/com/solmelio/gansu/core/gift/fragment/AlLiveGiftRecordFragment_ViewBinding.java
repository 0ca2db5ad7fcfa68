/*
 * Binds the gift record fragment's list, empty-state image and two count labels from its inflated
 * layout, and clears them again in unbind. No click listeners are set here; the fragment sets the
 * image's click itself.
 */
package com.solmelio.gansu.core.gift.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.core.R;

public class AlLiveGiftRecordFragment_ViewBinding implements Unbinder {
  private AlLiveGiftRecordFragment target;

  /**
   * Each lookup is required, so a layout that lacks one of these four ids makes the binding throw
   * during onCreateView.
   */
  @UiThread
  public AlLiveGiftRecordFragment_ViewBinding(AlLiveGiftRecordFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LRecyclerView.class);
    target.noGift = Utils.findRequiredViewAsType(source, R.id.iv_no_gift, "field 'noGift'", ImageView.class);
    target.tv_gift_count = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tv_gift_count'", TextView.class);
    target.tv_gift_user_count = Utils.findRequiredViewAsType(source, R.id.tv_gift_user_count, "field 'tv_gift_user_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlLiveGiftRecordFragment target = this.target;
    // A second unbind call throws, so the fragment sets its unbinder to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is what its response handlers check
    // before they update the list.
    target.mRecyclerView = null;
    target.noGift = null;
    target.tv_gift_count = null;
    target.tv_gift_user_count = null;
  }
}
