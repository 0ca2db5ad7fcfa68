/*
 * Binds EditDepartmentActivity's title, back button, name field, phone and department labels and
 * submit button by id under a root view. Clicks on submit and on the department row go through
 * debouncing listeners to the activity's single onClick, which branches on the view id. unbind
 * clears the fields and both listeners, and throws if called a second time.
 */
package com.solmelio.gansu.me.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solmelio.gansu.me.R;

public class EditDepartmentActivity_ViewBinding implements Unbinder {
  private EditDepartmentActivity target;

  private View btnSubmitView;

  private View llDepartmentView;

  @UiThread
  public EditDepartmentActivity_ViewBinding(EditDepartmentActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDepartmentActivity_ViewBinding(final EditDepartmentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageButton.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    // A missing id makes binding throw with this text naming the field and method, and a view of
    // the wrong type fails the cast the same way.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The department row gets only a listener, no field. The activity reaches it only through the
    // id passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_department, "method 'onClick'");
    llDepartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditDepartmentActivity target = this.target;
    // A null target means the binding was already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.leftBtn = null;
    target.etName = null;
    target.tvPhone = null;
    target.tvDepartment = null;
    target.btnSubmit = null;

    // Detaching both listeners drops the activity reference they captured.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llDepartmentView.setOnClickListener(null);
    llDepartmentView = null;
  }
}
