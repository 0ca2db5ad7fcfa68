/*
 * Loads the questions for a media account and passes them to the view. One request goes through
 * the inherited request call. A reply with a null list is reported as an error rather than as
 * data, and all other errors are forwarded unchanged.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.QueryQuestionByMediaLogic;
import com.solmelio.gansu.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.solmelio.gansu.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;

public class QueryQuestionByMediaPresenter extends BasePresenter
        implements QueryQuestionByMediaWrapper.Presenter {

    private QueryQuestionByMediaWrapper.View mView;

    public QueryQuestionByMediaPresenter(Context context, QueryQuestionByMediaWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void queryQuestionByMedia(QueryQuestionByMediaParams params) {
        // The reply arrives later in handleSuccessReply under this logic class's name.
        request(params, QueryQuestionByMediaLogic.class);
    }

    @Override
    public void handleError(boolean dontShow, String logicName, int code, String error) {
        mView.handleError(dontShow, logicName, code, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String logicName, T result, P params) {

        if (TextUtils.equals(logicName, QueryQuestionByMediaLogic.class.getName())) {
            QueryQuestionByCodeBean response = (QueryQuestionByCodeBean) result;
            // A null list means failure, and the reply's own success flag, code and message are
            // sent to handleError. An empty non-null list is still passed on as data.
            if (response.getList() != null) {
                mView.handleQueryQuestionByMedia(response);
            } else {
                mView.handleError(result._success, logicName, result._responseCode, result._response);
            }
        }
    }


    @Override
    public void start() {
        // Registers the presenter with the view, then starts the base class with its inherited
        // context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
