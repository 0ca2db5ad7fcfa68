/*
 * Presenter for a program screen that sends six kinds of request: program list, activity, live
 * info, IM user signature, IM address and play count. Each is sent by passing params and a logic
 * class to the inherited request. handleSuccessReply maps the reply's goalName back to a view
 * callback, and handleError forwards failures unchanged. The view comes from the constructor's
 * view argument, and start and stop use the inherited context rather than a field of this class.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.AddPlayCountLogic;
import com.solmelio.gansu.dao.logic.rtf.GetRftImAddrLogic;
import com.solmelio.gansu.dao.logic.rtf.GetRftImUserSignLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestAllProgramListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.solmelio.gansu.dao.logic.rtf.RftActivityLogic;
import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftWithOutLiveWrapper;

public class RftWithOutLivePresenter extends BasePresenter implements RftWithOutLiveWrapper.Presenter {
    private RftWithOutLiveWrapper.View mView;

    public RftWithOutLivePresenter(Context context, RftWithOutLiveWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean ifCommonError, String goalName, int errorCode, String errorMsg) {
        mView.handleError(ifCommonError, goalName, errorCode, errorMsg);
    }

    /**
     * The program list and activity branches match goalName with equals, and the last three use
     * equalsIgnoreCase, so case differences are tolerated only for those three. Play count replies
     * match no branch and are not passed on. Each cast throws ClassCastException if the response
     * type differs.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String goalName, T response, P parcelable) {
        if (RequestAllProgramListLogic.class.getName().equals(goalName)) {
            mView.handleChoiceListResult((ChoiceListResult) response);
        } else if (RftActivityLogic.class.getName().equals(goalName)) {
            mView.handleActivityResult((RftBaseActivityResult) response);
        } else if (GetRftImUserSignLogic.class.getName().equalsIgnoreCase(goalName)) {
            mView.handleGetUserSig((NewsLiveUserSigBean) response);
        } else if (GetRftImAddrLogic.class.getName().equalsIgnoreCase(goalName)) {
            mView.handleGetIMRequestAddr((ALImAddrResponse) response);
        } else if (RequestRTFLiveInfoLogic.class.getName().equalsIgnoreCase(goalName)) {
            mView.handleRTFLiveInfo((RTFLiveInfoResult) response);
        }

    }

    /**
     * Uses RequestAllProgramListLogic, so its reply is cast to ChoiceListResult and lands in
     * handleChoiceListResult.
     */
    @Override
    public void requestProgramList(ProgramListParams params) {
        request(params, RequestAllProgramListLogic.class);
    }

    @Override
    public void requestActivityResult(RftActivityParams params) {
        request(params, RftActivityLogic.class);
    }

    @Override
    public void requestRTFLiveInfo(RTFLiveInfoParams params) {
        request(params, RequestRTFLiveInfoLogic.class);
    }

    @Override
    public void getUserSig(LiveUserSignParams params) {
        request(params, GetRftImUserSignLogic.class);
    }

    @Override
    public void getIMRequestAddr(LiveImAddrParams params) {
        request(params, GetRftImAddrLogic.class);
    }

    @Override
    public void addPlayCount(AddPlayCountParams params) {
        request(params, AddPlayCountLogic.class);
    }

    /**
     * Only starts the base with the inherited context; the view is not given this presenter here.
     */
    @Override
    public void start() {
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);

    }
}
