/*
 * Loads a base list for a view through one server call. requestBaseList hands BaseListParams and
 * its logic class to the inherited request. The success reply is cast to BaseListResponse and
 * given to handleBaseList, and errors are forwarded as they arrive. start and stop only call
 * onStart and onStop.
 */
package com.solmelio.gansu.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.practice.RequestBaseListLogic;
import com.solmelio.gansu.dao.model.params.practice.BaseListParams;
import com.solmelio.gansu.dao.model.response.practice.BaseListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.practice.BaseListWrapper;

public class BaseListPresenter extends BasePresenter implements BaseListWrapper.Presenter {
    private final Context mContext;
    private BaseListWrapper.View mView;

    public BaseListPresenter(Context context, BaseListWrapper.View view) {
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
    public void requestBaseList(BaseListParams params) {
        // The logic class passed here is the same one handleSuccessReply tests for, which ties
        // this request to its reply.
        request(params, RequestBaseListLogic.class);
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        mView.handleError(isServerError,requestName,code,msg);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T result, P data) {
        // A reply with any other request name is dropped, so the cast below only ever sees this
        // request's result.
        if (RequestBaseListLogic.class.getName().equals(requestName)) {
            mView.handleBaseList((BaseListResponse) result);

        }
    }

}
