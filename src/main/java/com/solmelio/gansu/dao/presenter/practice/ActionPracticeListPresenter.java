/*
 * Loads the practice activity list for a view. requestActionPracticeList passes ListParams with
 * its logic class to the inherited request, and the reply is forwarded to mView. As in the details
 * presenter, start links the view to this presenter before calling onStart, and stop only calls
 * onStop.
 */
package com.solmelio.gansu.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.practice.RequestActionPracticeListLogic;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.practice.PracticeActionResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.practice.ActionPracticeListWrapper;

public class ActionPracticeListPresenter extends BasePresenter implements ActionPracticeListWrapper.Presenter {
    private final Context mContext;
    private ActionPracticeListWrapper.View mView;

    public ActionPracticeListPresenter(Context context, ActionPracticeListWrapper.View view) {
        super(context);
        mContext = context;
        mView = view ;
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void requestActionPracticeList(ListParams params) {
        request(params, RequestActionPracticeListLogic.class);
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        // Errors reach the view untouched; this presenter neither retries nor changes the message.
        mView.handleError(isServerError,requestName,code,msg);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T result, P data) {
        // Only the list request is handled here. The result is cast to PracticeActionResponse, so
        // a reply of another type under this name would throw ClassCastException.
        if (RequestActionPracticeListLogic.class.getName().equals(requestName)) {
            mView.handleActionList((PracticeActionResponse) result);

        }
    }

}
