/*
 * Looks up each view of RftChannelFragment's layout into the fragment's fields and routes clicks
 * on the clear icon to its onClick. unbind undoes all of this. Every lookup is required, so a
 * layout missing any of these ids fails when binding. unbind may run only once.
 */
package com.solmelio.gansu.rft.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.rft.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RftChannelFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private RftChannelFragment target;

  /**
   * Kept so that unbind can detach the click listener from the clear icon.
   */
  private View viewIvClear;

  @UiThread
  public RftChannelFragment_ViewBinding(final RftChannelFragment target, View source) {
    this.target = target;

    target.llRFTChannel = Utils.findRequiredViewAsType(source, R.id.ll_rft_channel, "field 'llRFTChannel'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llSmartRefresh = Utils.findRequiredViewAsType(source, R.id.ll_smart_refresh, "field 'llSmartRefresh'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // One lookup serves both the field and the click handler, then the view is cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    // The debounced listener forwards each accepted click to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", LinearLayout.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException. Nulling the fields leaves the fragment holding
    // no views after destroy.
    RftChannelFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.llRFTChannel = null;
    target.recyclerView = null;
    target.llSmartRefresh = null;
    target.llSearch = null;
    target.etSearch = null;
    target.ivClear = null;
    target.emptyLayout = null;
    target.llArea = null;
    target.magicIndicator = null;

    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
  }
}
