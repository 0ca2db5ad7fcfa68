/*
 * Requests the live stream list through GetLiveListLogic and forwards the response or any error to
 * the view. The view learns of this presenter only when start() is called, which binds it and then
 * runs the base onStart.
 */
package com.solmelio.gansu.dao.presenter.txlive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.txlive.GetLiveListLogic;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveListParams;
import com.solmelio.gansu.dao.model.response.txlive.TxLiveListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.txlive.GetLiveListWrapper;

public class GetLiveListPresenter extends BasePresenter implements GetLiveListWrapper.Presenter {

    private GetLiveListWrapper.View mView;

    public GetLiveListPresenter(Context context, GetLiveListWrapper.View view) {
        super(context);
        this.mView = view;
    }
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T data, P cache) {
        // The name match ignores case, and a null logicName gives false, so such a reply produces
        // no callback.
        if (GetLiveListLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleLiveList((TxLiveListResponse) data);

        }
    }

    @Override
    public void handleError(boolean isNetError, String logicName, int code, String tip) {
        mView.handleError(isNetError, logicName, code, tip);
    }

    @Override
    public void getLiveList(GetLiveListParams params) {
        // The reply is matched in handleSuccessReply by GetLiveListLogic's class name and cast to
        // TxLiveListResponse.
        request(params, GetLiveListLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
