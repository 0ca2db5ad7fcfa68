/*
 * Binds the views of the company certification form in an inflated layout to the fields of a
 * McCompanyFragment, and sends clicks on eight of those views to the fragment's single onClick
 * method. The constructor does all lookups and listener setup at once; unbind reverses it. The
 * target reference and the eight stored click views are the shared state between the two, and
 * unbind must come after the constructor and only once.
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

/**
 * Implements the ButterKnife Unbinder contract, so the fragment can release every view reference
 * through one unbind call once its view goes away.
 */
public class McCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind. A null value marks the bindings as
   * already released.
   */
  private McCompanyFragment target;

  /**
   * Each clickable view is kept here as well as on the target, so unbind can detach its listener
   * even after the target's fields are nulled. tv_company_photo is held only here.
   */
  private View tvClassifyChooseView;

  private View tvLocationChooseView;

  private View tvBtnView;

  private View ivCompanyPhotoView;

  private View ivCompanyDeleteView;

  private View ivMediaHeadView;

  private View tvSendAuthCodeView;

  private View tvCompanyPhotoView;

  @UiThread
  public McCompanyFragment_ViewBinding(McCompanyFragment target, View source) {
    this.target = target;

    target.et_credit_code = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'et_credit_code'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_real_name = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'et_real_name'", EditText.class);
    target.et_media_name = Utils.findRequiredViewAsType(source, R.id.et_media_name, "field 'et_media_name'", EditText.class);
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_phone_code = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'et_phone_code'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_landline_num = Utils.findRequiredViewAsType(source, R.id.et_landline_num, "field 'et_landline_num'", EditText.class);
    target.et_office_email = Utils.findRequiredViewAsType(source, R.id.et_office_email, "field 'et_office_email'", EditText.class);
    target.et_media_summary = Utils.findRequiredViewAsType(source, R.id.et_media_summary, "field 'et_media_summary'", EditText.class);
    // Clickable views are found untyped first, then cast. The untyped reference is what gets
    // stored for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_classify_choose, "field 'tv_classify_choose' and method 'onClick'");
    target.tv_classify_choose = Utils.castView(view, R.id.tv_classify_choose, "field 'tv_classify_choose'", TextView.class);
    tvClassifyChooseView = view;
    // All eight listeners call the same target.onClick(v), so the fragment must tell them apart by
    // v's id. The debouncing base drops a second click that arrives before the first one's
    // dispatch is finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor parameter captured by the anonymous class, so the
        // listener keeps the fragment reachable until unbind clears it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_choose, "field 'tv_location_choose' and method 'onClick'");
    target.tv_location_choose = Utils.castView(view, R.id.tv_location_choose, "field 'tv_location_choose'", TextView.class);
    tvLocationChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_media_summary = Utils.findRequiredViewAsType(source, R.id.tv_media_summary, "field 'tv_media_summary'", TextView.class);
    target.tv_phone_num = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tv_phone_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onClick'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_photo, "field 'iv_company_photo' and method 'onClick'");
    target.iv_company_photo = Utils.castView(view, R.id.iv_company_photo, "field 'iv_company_photo'", ImageView.class);
    ivCompanyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_delete, "field 'iv_company_delete' and method 'onClick'");
    target.iv_company_delete = Utils.castView(view, R.id.iv_company_delete, "field 'iv_company_delete'", ImageView.class);
    ivCompanyDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_media_head, "field 'iv_media_head' and method 'onClick'");
    target.iv_media_head = Utils.castView(view, R.id.iv_media_head, "field 'iv_media_head'", ImageView.class);
    ivMediaHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    // The field name differs from the layout id, and the error description names the field,
    // tvSendAuthCode.
    view = Utils.findRequiredView(source, R.id.tv_obtain_phone_code, "field 'tvSendAuthCode' and method 'onClick'");
    target.tvSendAuthCode = Utils.castView(view, R.id.tv_obtain_phone_code, "field 'tvSendAuthCode'", TextView.class);
    tvSendAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_real_name = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tv_real_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_credit_code = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tv_credit_code'", TextView.class);
    // This view gets a click handler but no field on the target. Nulling target fields alone would
    // leave its listener in place; only the stored reference lets unbind remove it.
    view = Utils.findRequiredView(source, R.id.tv_company_photo, "method 'onClick'");
    tvCompanyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the listeners below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    McCompanyFragment target = this.target;
    // A second call fails here instead of running setOnClickListener on the already-nulled view
    // fields, which would throw a less clear NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that even a partial failure below leaves the instance
    // marked as unbound.
    this.target = null;

    // Dropping the target's view references keeps the fragment from holding a destroyed view tree.
    // After this, the fragment must not touch these fields.
    target.et_credit_code = null;
    target.et_id_card = null;
    target.et_real_name = null;
    target.et_media_name = null;
    target.et_phone_num = null;
    target.et_phone_code = null;
    target.et_company_name = null;
    target.et_landline_num = null;
    target.et_office_email = null;
    target.et_media_summary = null;
    target.tv_classify_choose = null;
    target.tv_location_choose = null;
    target.tv_media_summary = null;
    target.tv_phone_num = null;
    target.tv_btn = null;
    target.iv_company_photo = null;
    target.iv_company_delete = null;
    target.iv_media_head = null;
    target.ll_company = null;
    target.tvSendAuthCode = null;
    target.tv_real_name = null;
    target.tv_id_card = null;
    target.tv_company_name = null;
    target.tv_credit_code = null;

    // Removing each listener breaks the link from the view back to the fragment that the captured
    // target creates. Nulling the stored field then lets this binding object release the view.
    tvClassifyChooseView.setOnClickListener(null);
    tvClassifyChooseView = null;
    tvLocationChooseView.setOnClickListener(null);
    tvLocationChooseView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    ivCompanyPhotoView.setOnClickListener(null);
    ivCompanyPhotoView = null;
    ivCompanyDeleteView.setOnClickListener(null);
    ivCompanyDeleteView = null;
    ivMediaHeadView.setOnClickListener(null);
    ivMediaHeadView = null;
    tvSendAuthCodeView.setOnClickListener(null);
    tvSendAuthCodeView = null;
    tvCompanyPhotoView.setOnClickListener(null);
    tvCompanyPhotoView = null;
  }
}
