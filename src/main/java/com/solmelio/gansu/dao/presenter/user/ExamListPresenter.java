/*
 * Presenter for exam lists that sends three requests and routes their replies. The exam list and
 * the question-and-answer list both take ExamListParams, while the special list takes ExamParams.
 * Each call is tied to its own logic class, and handleSuccessReply matches the reply's requestId
 * against those class names to choose both the cast and the view callback. Errors are forwarded to
 * the view with their request id.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.ExamListLogic;
import com.solmelio.gansu.dao.logic.user.ExamScoreListLogic;
import com.solmelio.gansu.dao.logic.user.ExamSpecialListLogic;
import com.solmelio.gansu.dao.model.params.user.ExamListParams;
import com.solmelio.gansu.dao.model.params.user.ExamParams;
import com.solmelio.gansu.dao.model.response.user.ExamListBean;
import com.solmelio.gansu.dao.model.response.user.ExamScoreListBean;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialListBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.ExamListWrapper;

public class ExamListPresenter extends BasePresenter implements ExamListWrapper.Presenter {
    private final ExamListWrapper.View mView;

    public ExamListPresenter(Context context, ExamListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void getExamList(ExamListParams params) {
        request(params, ExamListLogic.class);
    }

    @Override
    public void getExamSpecialList(ExamParams params) {
        request(params, ExamSpecialListLogic.class);
    }

    @Override
    public void getQuestionAndAnswer(ExamListParams params) {
        // Sent under ExamScoreListLogic, so its reply arrives as ExamScoreListBean and is
        // delivered through handleQuestionAndAnswer.
        request(params, ExamScoreListLogic.class);
    }

    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
        // Unmatched request ids are dropped. A response of a different type than the one cast to
        // would throw ClassCastException.
        if (ExamListLogic.class.getName().equals(requestId)) {
            mView.handleExamList((ExamListBean) response);
        } else if(ExamSpecialListLogic.class.getName().equals(requestId)) {
            mView.handleExamSpecialList((ExamSpecialListBean)response);
        } else if(ExamScoreListLogic.class.getName().equals(requestId)) {
            mView.handleQuestionAndAnswer((ExamScoreListBean)response);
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
