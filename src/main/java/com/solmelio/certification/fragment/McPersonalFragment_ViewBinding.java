/*
 * Binds McPersonalFragment's view fields to views looked up by id inside a source view, and routes
 * clicks from eleven of those views to the fragment's single onClick. The constructor does every
 * lookup and attaches every listener. unbind later nulls the fragment's fields and detaches the
 * listeners. The class keeps its own references to the clickable views so that unbind can still
 * reach them after the fragment's fields have been cleared. A binding can be unbound only once.
 */
package com.solmelio.certification.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.modle_media_certification.R;

public class McPersonalFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; it becomes null once unbind runs, and that null is what
   * marks the binding as cleared.
   */
  private McPersonalFragment target;

  /**
   * Kept apart from the fragment's field so unbind can remove this view's listener without going
   * through the fragment.
   */
  private View classifyChooseView;

  private View locationChooseView;

  private View btnView;

  private View reverseDeleteView;

  private View positiveDeleteView;

  private View reverseView;

  private View positiveView;

  private View mediaHeadView;

  private View obtainPhoneCodeView;

  private View idPositiveView;

  private View idReverseView;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing from source, and
   * castView throws if the view is of the wrong type; the quoted description is what appears in
   * that error message.
   */
  @UiThread
  public McPersonalFragment_ViewBinding(final McPersonalFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // Field names do not always match ids: et_id_card fills et_id_card_p, and tv_id_card fills
    // tv_id_card_content_p further down.
    target.et_id_card_p = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card_p'", EditText.class);
    target.et_real_name_p = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name_p'", EditText.class);
    target.et_media_name = Utils.findRequiredViewAsType(source, R.id.et_media_name, "field 'et_media_name'", EditText.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_media_summary = Utils.findRequiredViewAsType(source, R.id.et_media_summary, "field 'et_media_summary'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_classify_choose, "field 'tv_classify_choose' and method 'onClick'");
    target.tv_classify_choose = Utils.castView(view, R.id.tv_classify_choose, "field 'tv_classify_choose'", TextView.class);
    classifyChooseView = view;
    // The debouncing listener ignores further clicks until its posted re-enable has run on the
    // main thread, so a double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, so the fragment must tell them apart by the
        // id of the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_choose, "field 'tv_location_choose' and method 'onClick'");
    target.tv_location_choose = Utils.castView(view, R.id.tv_location_choose, "field 'tv_location_choose'", TextView.class);
    locationChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a field but no listener, so unbind has nothing to detach for them.
    target.tv_media_summary = Utils.findRequiredViewAsType(source, R.id.tv_media_summary, "field 'tv_media_summary'", TextView.class);
    target.tv_phone_num_p = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num_p'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_delete, "field 'iv_reverse_delete' and method 'onClick'");
    target.iv_reverse_delete = Utils.castView(view, R.id.iv_reverse_delete, "field 'iv_reverse_delete'", ImageView.class);
    reverseDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive_delete, "field 'iv_positive_delete' and method 'onClick'");
    target.iv_positive_delete = Utils.castView(view, R.id.iv_positive_delete, "field 'iv_positive_delete'", ImageView.class);
    positiveDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'iv_reverse' and method 'onClick'");
    target.iv_reverse = Utils.castView(view, R.id.iv_reverse, "field 'iv_reverse'", ImageView.class);
    reverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'iv_positive' and method 'onClick'");
    target.iv_positive = Utils.castView(view, R.id.iv_positive, "field 'iv_positive'", ImageView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_media_head, "field 'iv_media_head' and method 'onClick'");
    target.iv_media_head = Utils.castView(view, R.id.iv_media_head, "field 'iv_media_head'", ImageView.class);
    mediaHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container layout is bound as a LinearLayout; if the layout declares another type, castView
    // throws.
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    target.tv_real_name_p = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name_p'", TextView.class);
    target.tv_id_card_content_p = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card_content_p'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain_phone_code, "field 'tv_obtain_phone_code' and method 'onClick'");
    target.tv_obtain_phone_code = Utils.castView(view, R.id.tv_obtain_phone_code, "field 'tv_obtain_phone_code'", TextView.class);
    obtainPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_positive, "field 'tv_id_positive' and method 'onClick'");
    target.tv_id_positive = Utils.castView(view, R.id.tv_id_positive, "field 'tv_id_positive'", TextView.class);
    idPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_id_reverse, "field 'tv_id_reverse' and method 'onClick'");
    target.tv_id_reverse = Utils.castView(view, R.id.tv_id_reverse, "field 'tv_id_reverse'", TextView.class);
    idReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and this.target is cleared before the fields, so the guard above
    // trips on any later call.
    McPersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected while the fragment
    // instance itself lives on.
    target.et_id_card_p = null;
    target.et_real_name_p = null;
    target.et_media_name = null;
    target.et_phone_num = null;
    target.et_media_summary = null;
    target.et_phone_code = null;
    target.tv_classify_choose = null;
    target.tv_location_choose = null;
    target.tv_media_summary = null;
    target.tv_phone_num_p = null;
    target.tv_btn = null;
    target.iv_reverse_delete = null;
    target.iv_positive_delete = null;
    target.iv_reverse = null;
    target.iv_positive = null;
    target.iv_media_head = null;
    target.ll_personal = null;
    target.tv_real_name_p = null;
    target.tv_id_card_content_p = null;
    target.tv_obtain_phone_code = null;
    target.tv_id_positive = null;
    target.tv_id_reverse = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from its old views.
    classifyChooseView.setOnClickListener(null);
    classifyChooseView = null;
    locationChooseView.setOnClickListener(null);
    locationChooseView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    reverseDeleteView.setOnClickListener(null);
    reverseDeleteView = null;
    positiveDeleteView.setOnClickListener(null);
    positiveDeleteView = null;
    reverseView.setOnClickListener(null);
    reverseView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
    mediaHeadView.setOnClickListener(null);
    mediaHeadView = null;
    obtainPhoneCodeView.setOnClickListener(null);
    obtainPhoneCodeView = null;
    idPositiveView.setOnClickListener(null);
    idPositiveView = null;
    idReverseView.setOnClickListener(null);
    idReverseView = null;
  }
}
