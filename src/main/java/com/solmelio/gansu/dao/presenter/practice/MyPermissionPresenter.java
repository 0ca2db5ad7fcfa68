/*
 * Requests an institute list through RequestMyPermissionLogic and hands the resulting
 * MyInstituteResponse to the view. The request goes through the inherited request method,
 * successful replies are matched by logic class name, and errors are forwarded unchanged. start
 * and stop only pass the context to onStart and onStop.
 */
package com.solmelio.gansu.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.practice.RequestMyPermissionLogic;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.practice.MyPermissionWrapper;

public class MyPermissionPresenter extends BasePresenter implements MyPermissionWrapper.Presenter{
    private final Context mContext;
    private MyPermissionWrapper.View mView;

    public MyPermissionPresenter(Context context, MyPermissionWrapper.View view) {
        super(context);
        mContext = context;
        mView = view ;
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void requestMyInstituteList(MyPermissionParams params) {
        // The method speaks of institutes while the logic class is the permission one.
        // SubsCalendarPresenter sends this same logic for its own institute list.
        request(params, RequestMyPermissionLogic.class);
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        mView.handleError(isServerError,requestName,code,msg);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T result, P data) {
        // Only replies named after RequestMyPermissionLogic reach the cast to MyInstituteResponse;
        // other names are ignored.
        if (RequestMyPermissionLogic.class.getName().equals(requestName)) {
            mView.handleInstituteList((MyInstituteResponse) result);

        }
    }

}
