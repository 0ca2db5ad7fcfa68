/*
 * Binds the ReadNewsFragment view fields to views in a source layout and sends clicks on the back,
 * change and share views to onViewClicked through debouncing listeners. Lookups of required views
 * fail when a view is missing or has the wrong type. unbind clears the fields and listeners once;
 * a second call throws IllegalStateException.
 */
package com.solmelio.gansu.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.main.R;

public class ReadNewsFragment_ViewBinding implements Unbinder {
  private ReadNewsFragment target;

  /**
   * The three click views are kept so that unbind can remove their listeners.
   */
  private View backClickView;

  private View changeClickView;

  private View shareClickView;

  @UiThread
  public ReadNewsFragment_ViewBinding(final ReadNewsFragment target, View source) {
    this.target = target;

    View view;
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Each click view is looked up once, then both cast into its field and given a listener; all
    // three listeners call the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivReadPic = Utils.findRequiredViewAsType(source, R.id.iv_read_pic, "field 'ivReadPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'onViewClicked'");
    target.llChange = Utils.castView(view, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    changeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rec_read = Utils.findRequiredViewAsType(source, R.id.rec_read, "field 'rec_read'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first so a repeated call is detected, then every bound field is nulled so
    // the fragment drops its view references, and finally the click listeners are detached.
    ReadNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHead = null;
    target.ivBack = null;
    target.tvName = null;
    target.ivReadPic = null;
    target.llChange = null;
    target.ivShare = null;
    target.rec_read = null;
    target.emptyView = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    changeClickView.setOnClickListener(null);
    changeClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
