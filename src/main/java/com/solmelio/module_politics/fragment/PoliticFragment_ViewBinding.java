/*
 * Connects PoliticFragment's annotated fields and click methods to the views of an inflated
 * layout. The constructor looks up each view by id, assigns it to the fragment field and attaches
 * debouncing click listeners. Those listeners forward taps on the two "more" links to
 * consultMoreClick and questionMoreClick, and taps on the add button to addQa. It keeps the three
 * clickable views so that unbind can detach their listeners and null every bound field. unbind may
 * be called only once per binding.
 */
package com.solmelio.module_politics.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.common.widget.EmptyLayout;
import com.solmelio.module_politics.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PoliticFragment_ViewBinding implements Unbinder {
  private PoliticFragment target;

  /**
   * The clickable views are held here because unbind nulls the fragment's own references before
   * removing these listeners.
   */
  private View viewTvMoreQa;

  private View viewTvMoreContent;

  private View viewLlAddQa;

  @UiThread
  public PoliticFragment_ViewBinding(final PoliticFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field and method if the layout lacks this
    // id; the same view serves as both the field value and the click target.
    view = Utils.findRequiredView(source, R.id.tv_more_qa, "field 'tvMoreQa' and method 'consultMoreClick'");
    target.tvMoreQa = Utils.castView(view, R.id.tv_more_qa, "field 'tvMoreQa'", TextView.class);
    viewTvMoreQa = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not open the
    // next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consultMoreClick(p0);
      }
    });
    target.tvQa = Utils.findRequiredViewAsType(source, R.id.tv_title_qa, "field 'tvQa'", TextView.class);
    target.recyclerQa = Utils.findRequiredViewAsType(source, R.id.recycler_view_qa, "field 'recyclerQa'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_content, "field 'tvMoreContent' and method 'questionMoreClick'");
    target.tvMoreContent = Utils.castView(view, R.id.tv_more_content, "field 'tvMoreContent'", TextView.class);
    viewTvMoreContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.questionMoreClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvContent'", TextView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_view_content, "field 'recyclerContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_qa, "field 'llAddQa' and method 'addQa'");
    target.llAddQa = Utils.castView(view, R.id.ll_add_qa, "field 'llAddQa'", LinearLayout.class);
    viewLlAddQa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addQa(p0);
      }
    });
    target.tvAddQa = Utils.findRequiredViewAsType(source, R.id.tv_add_qa, "field 'tvAddQa'", TextView.class);
    // Binds all three empty layouts: the full-screen one and one for each section.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.emptyLayoutQa = Utils.findRequiredViewAsType(source, R.id.empty_view_qa, "field 'emptyLayoutQa'", EmptyLayout.class);
    target.emptyLayoutContent = Utils.findRequiredViewAsType(source, R.id.empty_view_content, "field 'emptyLayoutContent'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PoliticFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any later use of these views in the fragment throws a
    // NullPointerException until the view is bound again.
    target.tvMoreQa = null;
    target.tvQa = null;
    target.recyclerQa = null;
    target.tvMoreContent = null;
    target.tvContent = null;
    target.recyclerContent = null;
    target.refreshLayout = null;
    target.llAddQa = null;
    target.tvAddQa = null;
    target.emptyLayout = null;
    target.emptyLayoutQa = null;
    target.emptyLayoutContent = null;

    // Listeners are removed from the retained views so that they no longer call into the fragment.
    viewTvMoreQa.setOnClickListener(null);
    viewTvMoreQa = null;
    viewTvMoreContent.setOnClickListener(null);
    viewTvMoreContent = null;
    viewLlAddQa.setOnClickListener(null);
    viewLlAddQa = null;
  }
}
