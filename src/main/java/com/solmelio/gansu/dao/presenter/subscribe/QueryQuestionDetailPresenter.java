/*
 * Loads one question's detail, edits an answer to it, and adds or removes a praise on it, each
 * through the inherited request call with its own logic class. handleSuccessReply accepts a detail
 * reply only when it has a non-empty id, and sends anything else to the view's error callback.
 * Praise replies go straight to the view. The edit-answer call has no success branch, so only its
 * errors reach the view.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.EditAnswerQuestionLogic;
import com.solmelio.gansu.dao.logic.subscribe.QueryQuestionDetailLogic;
import com.solmelio.gansu.dao.logic.subscribe.QuestionAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.QuestionDelPraiseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.EditAnswerQuestionParams;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionDetailParams;
import com.solmelio.gansu.dao.model.params.subscribe.QuestionPraiseParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.solmelio.gansu.dao.model.response.subscribe.QuestionPraiseResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.QueryQuestionDetailWrapper;

public class QueryQuestionDetailPresenter extends BasePresenter
        implements QueryQuestionDetailWrapper.Presenter{

    /**
     * Both start and stop use this field, unlike sibling presenters that use the inherited
     * context.
     */
    private final Context mContext;
    private QueryQuestionDetailWrapper.View mView;

    public QueryQuestionDetailPresenter(Context context, QueryQuestionDetailWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void queryQuestionDetail(QueryQuestionDetailParams params) {
        request(params, QueryQuestionDetailLogic.class);
    }

    @Override
    public void editAnswerQuestion(EditAnswerQuestionParams params) {
        request(params, EditAnswerQuestionLogic.class);
    }

    @Override
    public void addPraise(QuestionPraiseParams params) {
        // Add and delete praise share a params type, and their replies come back as different
        // types: QuestionPraiseResponse for add and CommonResponse for delete.
        request(params, QuestionAddPraiseLogic.class);
    }

    @Override
    public void delPraise(QuestionPraiseParams params) {
        request(params, QuestionDelPraiseLogic.class);
    }

    @Override
    public void handleError(boolean dontShow, String logicName, int code, String error) {
        mView.handleError(dontShow, logicName, code, error);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        // The presenter is registered with the view before the base start runs.
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T result, P params) {
        // The logic name is compared with each class's full name. A missing or empty id counts as
        // a failed detail load.
        if(TextUtils.equals(logicName, QueryQuestionDetailLogic.class.getName())){
            QueryQuestionDetailResponse response = (QueryQuestionDetailResponse) result;
            if (!TextUtils.isEmpty(response.getId())) {
                mView.handleQueryQuestionDetail(response);
            } else {
                // The reply's own success flag, code and message are sent to the view, so the view
                // gets the same arguments as for any other error.
                mView.handleError(result._success, logicName, result._responseCode, result._response);
            }
        } else if (TextUtils.equals(QuestionDelPraiseLogic.class.getName(), logicName)) {
            mView.handleDelPraise((CommonResponse) result);
        } else if (TextUtils.equals(QuestionAddPraiseLogic.class.getName(), logicName)) {
            mView.handleAddPraise((QuestionPraiseResponse) result);
        }
    }
}
