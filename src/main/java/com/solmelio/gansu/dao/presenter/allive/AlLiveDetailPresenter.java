/*
 * Fetches one live detail. getLiveDetail sends its params with LiveDetailLogic through the
 * inherited request, and a matching success reply is cast to AlLiveDetailResponse and handed to
 * the view's handLiveDetail. Errors pass straight to the view.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.allive.LiveDetailLogic;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALLiveDetailWrapper;

public class AlLiveDetailPresenter extends BasePresenter implements ALLiveDetailWrapper.Presenter {

    private ALLiveDetailWrapper.View mView;

    public AlLiveDetailPresenter(Context context, ALLiveDetailWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void getLiveDetail(LiveDetailParams liveDetailParams) {
        request(liveDetailParams, LiveDetailLogic.class);
    }

    @Override
    public void handleError(boolean isStatusError, String logic, int errorCode, String errorMsg) {
        mView.handleError(isStatusError, logic, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T model, P extra) {
        // A reply whose logic name matches any other class is ignored, with no callback.
        if (LiveDetailLogic.class.getName().equalsIgnoreCase(logic)) {
            mView.handLiveDetail((AlLiveDetailResponse) model);
        }
    }


    @Override
    public void start() {
        // The view receives this presenter before the base onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
