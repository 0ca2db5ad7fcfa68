/*
 * Fetches the activity showcase list for a view. requestActionShowList sends ActionShowParams
 * through the inherited request with its logic class, and the matching reply is cast to
 * ActionShowResponse for the view. Errors reach the view unchanged, and start and stop only
 * forward the context to onStart and onStop.
 */
package com.solmelio.gansu.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.practice.RequestActionShowListLogic;
import com.solmelio.gansu.dao.model.params.practice.ActionShowParams;
import com.solmelio.gansu.dao.model.response.practice.ActionShowResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.practice.ActionShowListWrapper;

public class ActionShowListPresenter extends BasePresenter implements ActionShowListWrapper.Presenter {
    private final Context mContext;
    private ActionShowListWrapper.View mView;

    public ActionShowListPresenter(Context context, ActionShowListWrapper.View view) {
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
    public void requestActionShowList(ActionShowParams params) {
        request(params, RequestActionShowListLogic.class);
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        mView.handleError(isServerError,requestName,code,msg);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T result, P data) {
        // The check on the logic class name keeps replies for other requests away from the cast. A
        // reply whose name does not match is ignored without any view call.
        if (RequestActionShowListLogic.class.getName().equals(requestName)) {
            mView.handleActionShowList((ActionShowResponse) result);

        }
    }

}
