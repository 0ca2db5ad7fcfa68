/*
 * Presenter that fetches one exam's details via ExamDetailLogic and hands the reply, cast to
 * ExamDetailBean, to the view. Errors go to the view with their request id. start and stop only
 * start and stop the base class, without registering with the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.ExamDetailLogic;
import com.solmelio.gansu.dao.model.params.user.ExamParams;
import com.solmelio.gansu.dao.model.response.user.ExamDetailBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.ExamDetailWrapper;

public class ExamDetailPresenter extends BasePresenter implements ExamDetailWrapper.Presenter {
    /**
     * Fixed at construction; it receives both the detail result and any error.
     */
    private final ExamDetailWrapper.View mView;
    public ExamDetailPresenter(Context context, ExamDetailWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void getExamDetails(ExamParams params) {
        request(params, ExamDetailLogic.class);
    }

    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
        // Replies under any other request id are ignored.
        if (ExamDetailLogic.class.getName().equals(requestId)) {
            mView.handleGetExamDetails((ExamDetailBean) response);
        }
    }

    @Override
    public void start() {
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
