/*
 * Serves an activity showcase detail view with three server calls: loading the details, praising,
 * and removing a praise. Each request method passes its params and a logic class to the inherited
 * request. Successful replies are sorted by request name in handleSuccessReply and handed to the
 * matching view method, and failures go to the view through handleError. Unlike the details and
 * practice list presenters, start here only calls onStart and does not call setPresenter on the
 * view.
 */
package com.solmelio.gansu.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.practice.RequestActionShowDetailsLogic;
import com.solmelio.gansu.dao.logic.practice.RequestActionShowPraiseLogic;
import com.solmelio.gansu.dao.logic.practice.RequestActionShowUnPraiseLogic;
import com.solmelio.gansu.dao.model.params.practice.ActionShowParams;
import com.solmelio.gansu.dao.model.params.practice.PraiseParams;
import com.solmelio.gansu.dao.model.response.practice.ActionShowBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.practice.ActionShowDetailsWrapper;

public class ActionShowDetailsPresenter extends BasePresenter implements ActionShowDetailsWrapper.Presenter {
    private final Context mContext;
    private ActionShowDetailsWrapper.View mView;

    public ActionShowDetailsPresenter(Context context, ActionShowDetailsWrapper.View view) {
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
    public void requestActionShowDetails(ActionShowParams params) {
        request(params, RequestActionShowDetailsLogic.class);
    }

    @Override
    public void requestPraise(PraiseParams params) {
        // Praise and unpraise take the same PraiseParams, so the logic class chosen here is the
        // only thing that routes each reply.
        request(params, RequestActionShowPraiseLogic.class);
    }

    @Override
    public void requestUnPraise(PraiseParams params) {
        request(params, RequestActionShowUnPraiseLogic.class);
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        mView.handleError(isServerError,requestName,code,msg);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T result, P data) {
        // Praise and unpraise both return CommonResponse, so the request name, not the result
        // type, decides whether handlePraiseSuccess or handleUnPraiseSuccess runs. The details
        // reply is cast to ActionShowBean.
        if (RequestActionShowDetailsLogic.class.getName().equals(requestName)) {
            mView.handleDetails((ActionShowBean) result);

        } else if (RequestActionShowPraiseLogic.class.getName().equals(requestName)) {
            mView.handlePraiseSuccess((CommonResponse) result);

        } else if (RequestActionShowUnPraiseLogic.class.getName().equals(requestName)){
            mView.handleUnPraiseSuccess((CommonResponse) result);

        }

    }
}
