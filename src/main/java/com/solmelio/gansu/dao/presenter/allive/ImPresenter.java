/*
 * Handles the messaging side of a live session: fetching a user signature, fetching the messaging
 * server address, sending comments and loading summary info for a finished live. Each call pairs
 * its params with one logic class through the inherited request. handleSuccessReply routes the
 * reply back by matching the tag against that class name case-insensitively, casting to the type
 * the view expects. Errors from all four requests share one forwarding path.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.GetImAddrLogic;
import com.solmelio.gansu.dao.logic.allive.GetLiveInfoLogic;
import com.solmelio.gansu.dao.logic.allive.GetUserSigLogic;
import com.solmelio.gansu.dao.logic.allive.SendCommentLogic;
import com.solmelio.gansu.dao.model.params.allive.AlLiveGetUserSigParams;
import com.solmelio.gansu.dao.model.params.allive.FinishLiveParams;
import com.solmelio.gansu.dao.model.params.allive.GetImAddrParams;
import com.solmelio.gansu.dao.model.params.allive.SendCommentParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.allive.ALLiveFinishResponse;
import com.solmelio.gansu.dao.model.response.allive.AlLiveUserSigBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.ImWrapper;

public class ImPresenter extends BasePresenter implements ImWrapper.Presenter {

    private ImWrapper.View mView;
    public ImPresenter(Context context, ImWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void finishLiveInfo(FinishLiveParams finishLiveParams) {
        // Despite the method name, this sends GetLiveInfoLogic, and its reply arrives through the
        // last branch of handleSuccessReply as an ALLiveFinishResponse.
        request(finishLiveParams,GetLiveInfoLogic.class);
    }

    @Override
    public void getIMRequestAddr(GetImAddrParams getImAddrParams) {
        request(getImAddrParams,GetImAddrLogic.class);
    }

    @Override
    public void getUserSig(AlLiveGetUserSigParams alLiveGetUserSigParams) {
        request(alLiveGetUserSigParams,GetUserSigLogic.class);
    }

    @Override
    public void handleError(boolean cancel, String logic, int code, String msg) {
        mView.handleError(cancel,logic,code,msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T logic, P list) {
        // Branch order does not matter, since each tag can match at most one class name; an
        // unknown tag is ignored.
        if(GetUserSigLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleGetUserSig((AlLiveUserSigBean) logic);
        }else if(GetImAddrLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleGetIMRequestAddr((ALImAddrResponse)logic);
        }else if(SendCommentLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleSendMessage((CommonResponse)logic);
        }else if(GetLiveInfoLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handFinishLiveInfo((ALLiveFinishResponse) logic);
        }
    }

    @Override
    public void sendMessage(SendCommentParams sendCommentParams) {
        // The reply comes back as a CommonResponse through handleSendMessage.
        request(sendCommentParams,SendCommentLogic.class);
    }

    @Override
    public void start() {
        // The view is handed this presenter before the base start hook runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
