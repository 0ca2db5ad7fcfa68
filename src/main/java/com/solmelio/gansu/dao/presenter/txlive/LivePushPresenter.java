/*
 * Backs a live push screen with three requests: sending a live comment, loading the live detail
 * and loading the user's IM info. Each request names its logic class, and handleSuccessReply maps
 * that class name back to the view callback for the matching response type. Errors for all three
 * go to a single view handleError together with the logic name, so the view can tell them apart.
 * The view is bound to this presenter only in start().
 */
package com.solmelio.gansu.dao.presenter.txlive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.txlive.AddLiveCommentLogic;
import com.solmelio.gansu.dao.logic.txlive.GetLiveDetailLogic;
import com.solmelio.gansu.dao.logic.txlive.GetUserImInfoLogic;
import com.solmelio.gansu.dao.model.params.txlive.AddLiveCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.params.txlive.GetUserImInfoParams;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.model.response.txlive.UserImInfoResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.txlive.LivePushWrapper;

public class LivePushPresenter extends BasePresenter implements LivePushWrapper.Presenter {

    private LivePushWrapper.View mView;

    public LivePushPresenter(Context context, LivePushWrapper.View view) {
        super(context);
        this.mView = view;
    }
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T data, P cache) {
        // Names are compared ignoring case; the first match wins and unknown names are dropped.
        // The comment reply is cast to the generic CommonResponse, while the detail and IM info
        // replies have their own response types.
        if (AddLiveCommentLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleSentMessage((CommonResponse) data);
        } else if (GetLiveDetailLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleLiveDetail((LiveDetailResponse) data);
        } else if (GetUserImInfoLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleUserIMInfo((UserImInfoResponse) data);
        }

    }

    @Override
    public void handleError(boolean isNetError, String logicName, int code, String tip) {
        mView.handleError(isNetError, logicName, code, tip);
    }

    @Override
    public void sentMessage(AddLiveCommentParams params) {
        // The reply comes back under AddLiveCommentLogic's name and reaches the view as
        // handleSentMessage.
        request(params, AddLiveCommentLogic.class);
    }

    @Override
    public void getTxLiveInfo(GetLiveDetailParams params) {
        request(params, GetLiveDetailLogic.class);
    }

    @Override
    public void getUserIMInfo(GetUserImInfoParams params) {
        request(params, GetUserImInfoLogic.class);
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
