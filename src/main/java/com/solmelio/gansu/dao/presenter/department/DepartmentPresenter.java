/*
 * Sends department-list, add-department and user-info requests through the inherited request call,
 * each tagged with a logic class, and passes each successful reply to the view once its type
 * string matches that class's fully qualified name. Errors go to the view unchanged. start
 * registers this presenter with the view and then calls onStart, and stop calls onStop with the
 * same context.
 */
package com.solmelio.gansu.dao.presenter.department;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.department.AddDepartmentLogic;
import com.solmelio.gansu.dao.logic.department.RequestDepartmentListLogic;
import com.solmelio.gansu.dao.logic.user.UserInfoLogic;
import com.solmelio.gansu.dao.model.params.department.AddDepartmentParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.department.AddDeptResponse;
import com.solmelio.gansu.dao.model.response.department.DepartmentListResponse;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.department.DepartmentWrapper;

public class DepartmentPresenter extends BasePresenter implements DepartmentWrapper.Presenter {
  /**
   * The screen that receives every result and error; set once in the constructor.
   */
  private DepartmentWrapper.View view;

  public DepartmentPresenter(Context context, DepartmentWrapper.View view) {
    super(context);
    this.view = view;
  }

  @Override
  public void addDepartment(AddDepartmentParams params) {
    request(params, AddDepartmentLogic.class);
  }

  @Override
  public void handleError(boolean mode, String type, int errorCode, String errorMsg) {
    view.handleError(mode, type, errorCode, errorMsg);
  }

  @Override
  protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T result, P params) {
    // Type strings that match none of the three logic class names are ignored, so a new request
    // kind also needs a branch here.
    if (TextUtils.equals(type, RequestDepartmentListLogic.class.getName())) {
      view.handleDepartmentList((DepartmentListResponse) result);
    } else if (TextUtils.equals(type, AddDepartmentLogic.class.getName())) {
      // The params cast here are the ones handed back with the reply, so the view gets the
      // submitted department data alongside the server response.
      view.handleAddDepartment((AddDepartmentParams) params, (AddDeptResponse) result);
    } else if (TextUtils.equals(UserInfoLogic.class.getName(), type)) {
      view.handleUserInfo((UserInfoBean) result);
    }
  }

  @Override
  public void requestDepartment(CommonParams params) {
    request(params, RequestDepartmentListLogic.class);
  }

  @Override
  public void start() {
    view.setPresenter(this);
    onStart(context);
  }

  @Override
  public void stop() {
    onStop(context);
  }

  @Override
  public void userInfo(UserInfoParams params) {
    request(params, UserInfoLogic.class);
  }

}
