/*
 * Connects SearchActivity's view fields to views under a root view: each one is looked up by id as
 * a required view, cast to the field's type and assigned. The four clickable views (search box,
 * clear button, history-clear button and search button) get listeners that all forward to
 * onViewClicked, which tells them apart by id. unbind reverses this by nulling every field and
 * detaching the four listeners, and it may run only once.
 */
package com.solmelio.gansu.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.gansu.main.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewSearchkey;

  private View viewIvClear;

  private View viewIvHistoryClear;

  private View viewTvSearch;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binding against the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, so a layout missing any of these
    // views fails here and not at first use.
    view = Utils.findRequiredView(source, R.id.searchkey, "field 'etSearchkey' and method 'onViewClicked'");
    target.etSearchkey = Utils.castView(view, R.id.searchkey, "field 'etSearchkey'", EditText.class);
    // The view is kept in a field so unbind can remove its listener.
    viewSearchkey = view;
    // A debouncing listener, so a rapid second click is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "field 'clearHistory' and method 'onViewClicked'");
    target.clearHistory = Utils.castView(view, R.id.iv_history_clear, "field 'clearHistory'", ImageView.class);
    viewIvHistoryClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handler, so only the field is assigned.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.flBodySearch = Utils.findRequiredViewAsType(source, R.id.fl_body_search, "field 'flBodySearch'", FrameLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_serarch_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.rvHotSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_search, "field 'rvHotSearch'", RecyclerView.class);
    target.llHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'llHotSearch'", LinearLayout.class);
    // v_line is assigned without a cast because its field is a plain View.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchkey = null;
    target.ivClear = null;
    target.clearHistory = null;
    target.tvSearch = null;
    target.recyclerview = null;
    target.flBodySearch = null;
    target.emptyView = null;
    target.rlSearchHistory = null;
    target.rvHotSearch = null;
    target.llHotSearch = null;
    target.v_line = null;

    // Listeners are detached so the views no longer reach the activity through these callbacks.
    viewSearchkey.setOnClickListener(null);
    viewSearchkey = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewIvHistoryClear.setOnClickListener(null);
    viewIvHistoryClear = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
