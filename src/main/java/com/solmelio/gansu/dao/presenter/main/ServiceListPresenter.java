/*
 * Presenter for the service list screen, with two requests: the app's service list, and a
 * service's entries that have no children. Each request is tagged with its logic class. On
 * success, handleSuccessReply matches methodName against those class names and passes the cast
 * result to the matching view handler. Errors are forwarded unchanged to the view.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.RequestAppServiceLogic;
import com.solmelio.gansu.dao.logic.user.RequestServiceNoChildLogic;
import com.solmelio.gansu.dao.model.params.main.ServiceNoChildParams;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.ServiceListWrapper;

/**
 * 服务列表
 */
public class ServiceListPresenter extends BasePresenter implements
        ServiceListWrapper.Presenter {

    /**
     * View that receives both results and all errors, fixed at construction.
     */
    private ServiceListWrapper.View mView;

    public ServiceListPresenter(Context context, ServiceListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void handleError(boolean stopLoad, String methodName, int code, String errorMsg) {
        // stopLoad, methodName, code and message are passed on as given, so the view decides per
        // request how to show the failure.
        mView.handleError(stopLoad, methodName, code, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String methodName, T response, P params) {
        // A methodName matching neither logic class is ignored, and the view gets no callback for
        // it.
        if (RequestAppServiceLogic.class.getName().equals(methodName)) {
            mView.handleServiceListResult((AppServiceResult) response);
        } else if (RequestServiceNoChildLogic.class.getName().equals(methodName)) {
            mView.handleServiceNoChildResult((ServiceNoChildResult) response);
        }
    }

    @Override
    public void requestServiceListResult(ServiceParams params) {
        request(params, RequestAppServiceLogic.class);
    }

    @Override
    public void requestServiceNoChildResult(ServiceNoChildParams params) {
        request(params, RequestServiceNoChildLogic.class);
    }
}
