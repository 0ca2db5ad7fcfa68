/*
 * Attaches MapActivity's views from its layout to the activity's fields. Taps on the back button,
 * the street box and the selected-city label are routed through debouncing listeners to the
 * activity's onViewClicked method. Those three views are kept here so that unbind can remove their
 * listeners after it clears the fields, and unbind throws if it runs twice.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.solmelio.gansu.me.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View leftBtnView;

  private View etStreetView;

  private View cityView;

  /**
   * Finds views under the window's decor view, so the content view must already be set.
   */
  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, with the field name from the
    // description in the message.
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn' and method 'onViewClicked'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.mLvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mLvSearch'", ListView.class);
    target.mRvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'mRvResult'", ListView.class);
    // The street box is bound for clicks as well, which the activity uses to swap the map for the
    // suggestion list.
    view = Utils.findRequiredView(source, R.id.et_street, "field 'etStreet' and method 'onViewClicked'");
    target.etStreet = Utils.castView(view, R.id.et_street, "field 'etStreet'", EditText.class);
    etStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The city label is both the activity's mTvSelectedCity field and a click source passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_selected_city, "field 'mTvSelectedCity' and method 'onViewClicked'");
    target.mTvSelectedCity = Utils.castView(view, R.id.tv_selected_city, "field 'mTvSelectedCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.llMap = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'llMap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleTV = null;
    target.mMap = null;
    target.mLvSearch = null;
    target.mRvResult = null;
    target.etStreet = null;
    target.mTvSelectedCity = null;
    target.llSearch = null;
    target.llMap = null;

    // Listeners are removed before the references are dropped, since each one keeps the activity
    // reachable.
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    etStreetView.setOnClickListener(null);
    etStreetView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
