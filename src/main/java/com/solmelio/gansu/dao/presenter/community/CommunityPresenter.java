/*
 * Fetches community channels, child plates and a suggested street, and routes each reply to a
 * matching view callback. Each request method only hands its params to request along with a logic
 * class. handleSuccessReply and handleError then tell the replies apart by comparing the event
 * name with those class names. Channel and child-plate replies are both read as
 * CommunityChannelBean and end in the same setCommunityChannelList callback. Channel failures get
 * their own callback, and every other failure goes to the view's generic handler.
 */
package com.solmelio.gansu.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.community.ChildPlateLogic;
import com.solmelio.gansu.dao.logic.community.CommunityChannelLogic;
import com.solmelio.gansu.dao.logic.community.RequestSpecifyStreetLogic;
import com.solmelio.gansu.dao.model.params.community.CommunityChannelParams;
import com.solmelio.gansu.dao.model.params.community.RequestSpecifyStreetParams;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;
import com.solmelio.gansu.dao.model.response.community.SpecifyStreetResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.CommunityWrapper;

public class CommunityPresenter extends BasePresenter implements CommunityWrapper.Presenter {

    private CommunityWrapper.View mView;

    public CommunityPresenter(Context context, CommunityWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isLogicError, String logicName, int code, String msg) {
        // A failed channel request only calls setCommunityChannelErrpr, with no code or message;
        // failures of the other two requests keep their details.
        if (TextUtils.equals(logicName, CommunityChannelLogic.class.getName()))
            mView.setCommunityChannelErrpr();
        else
            mView.handleError(isLogicError, logicName, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String eventCode, T reply, P params) {
        if (eventCode.equals(RequestSpecifyStreetLogic.class.getName())) {
            SpecifyStreetResponse replier = (SpecifyStreetResponse) reply;
            // A street reply without info is reported as an error with code 0 and no message, and
            // the reply's _success flag is passed as isLogicError.
            if (replier.getInfo() != null) {
                mView.handleOptimalStreet(replier.getInfo());
            } else {
                mView.handleError(reply._success, eventCode, 0, null);
            }
        } else if (TextUtils.equals(eventCode, CommunityChannelLogic.class.getName())) {
            CommunityChannelBean replier = (CommunityChannelBean) reply;
            if (mView != null) {
                mView.setCommunityChannelList(replier.getList());
            }
        }else if (TextUtils.equals(eventCode, ChildPlateLogic.class.getName())) {
            // Child-plate replies share the channel response type and the view callback with the
            // branch above.
            CommunityChannelBean replier = (CommunityChannelBean) reply;
            if (mView != null) {
                mView.setCommunityChannelList(replier.getList());
            }
        }
    }

    @Override
    public void requestCommunityListResult(CommunityChannelParams params) {
        request(params, CommunityChannelLogic.class);
    }

    @Override
    public void requestChildPlateResult(CommunityChannelParams params) {
        // Uses the same params type as the channel request; only the logic class differs.
        request(params, ChildPlateLogic.class);
    }
    @Override
    public void requestStreets(RequestSpecifyStreetParams params) {
        request(params, RequestSpecifyStreetLogic.class);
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
