/*
 * Connects the activity details screen to two server calls: one loads the details and one enrolls
 * in the activity. Each request method passes its params and a logic class to the inherited
 * request. Successful replies come back through handleSuccessReply and failures through
 * handleError, and both are forwarded to the view held in mView. start registers this presenter
 * with the view and then calls onStart; stop calls onStop with the same context.
 */
package com.solmelio.gansu.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.practice.RequestActionDetailsLogic;
import com.solmelio.gansu.dao.logic.practice.RequestSignUpActionLogic;
import com.solmelio.gansu.dao.model.params.practice.ActionParams;
import com.solmelio.gansu.dao.model.params.practice.EnrollParam;
import com.solmelio.gansu.dao.model.response.practice.ActionResultResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.practice.ActionDetailsWrapper;

/**
 * 活动详情页
 */

public class ActionDetailsPresenter extends BasePresenter implements ActionDetailsWrapper.Presenter {
    private final Context mContext;
    private ActionDetailsWrapper.View mView;

    public ActionDetailsPresenter(Context context, ActionDetailsWrapper.View view) {
        super(context);
        mContext = context;
        mView = view ;
    }

    @Override
    public void start() {
        // The view is linked to this presenter only when start runs, not in the constructor, so
        // the link exists only after start is called.
        mView.setPresenter(this);
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void requestActionDetails(ActionParams params) {
        request(params, RequestActionDetailsLogic.class);
    }

    @Override
    public void requestActionEnroll(EnrollParam params) {
        request(params, RequestSignUpActionLogic.class);
    }

    /**
     * The error is passed on unchanged, requestName included, so the view can tell a failed
     * details load from a failed enrollment.
     */
    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        mView.handleError(isServerError,requestName,code,msg);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T result, P data) {
        // Replies are told apart by comparing requestName with the fully qualified name of the
        // logic class given to request. A name that matches neither branch makes no view call.
        if (RequestActionDetailsLogic.class.getName().equals(requestName)) {
            mView.handleActionDetails((ActionResultResponse) result);

        } else if (RequestSignUpActionLogic.class.getName().equals(requestName)){
            mView.handleEnrollSuccess((CommonResponse) result);

        }

    }
}
