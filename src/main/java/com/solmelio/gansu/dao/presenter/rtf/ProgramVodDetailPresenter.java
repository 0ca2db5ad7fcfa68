/*
 * Presenter behind a program detail screen that issues seven kinds of request: live info, program
 * info, program list, activity, IM user signature, IM address and play count. Each request method
 * passes its params and a logic class to the inherited request. Successful replies come back to
 * handleSuccessReply, which picks the view callback by goalName, and failures go straight to the
 * view's handleError. The view and context are fixed at construction, and start registers this
 * presenter with the view before starting the base.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.AddPlayCountLogic;
import com.solmelio.gansu.dao.logic.rtf.GetRftImAddrLogic;
import com.solmelio.gansu.dao.logic.rtf.GetRftImUserSignLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestProgramListLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFProgramInfoLogic;
import com.solmelio.gansu.dao.logic.rtf.RftActivityLogic;
import com.solmelio.gansu.dao.model.params.news.LiveImAddrParams;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.params.rft.AddPlayCountParams;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RTFProgramInfoParams;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.allive.ALImAddrResponse;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.ProgramVodDetailWrapper;

public class ProgramVodDetailPresenter extends BasePresenter implements ProgramVodDetailWrapper.Presenter {

    private ProgramVodDetailWrapper.View mView;
    private final Context mContext;

    public ProgramVodDetailPresenter(Context mContext, ProgramVodDetailWrapper.View mView) {
        super(mContext);
        this.mContext=mContext;
        this.mView = mView;
    }

    @Override
    public void handleError(boolean ifCommonError, String goalName, int errorCode, String errorMsg) {
        mView.handleError(ifCommonError,goalName,errorCode,errorMsg);
    }

    /**
     * Each branch compares goalName with a logic class's full name. The first four branches use
     * equals, so case must match exactly, while the two IM branches use equalsIgnoreCase. A name
     * that matches no branch is dropped without a callback, which is what happens to
     * AddPlayCountLogic replies. Each cast throws ClassCastException if the response has another
     * type.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String goalName, T response, P parcelable) {
        if(RequestRTFLiveInfoLogic.class.getName().equals(goalName)){
            mView.handleRTFLiveInfo((RTFLiveInfoResult) response);
        }else if(RequestRTFProgramInfoLogic.class.getName().equals(goalName)){
            mView.handleRTFLiveInfo((RTFLiveInfoResult) response);
        }else if(RequestProgramListLogic.class.getName().equals(goalName)){
            mView.handleVodProgramList((ProgramListResult) response);
        }else if(RftActivityLogic.class.getName().equals(goalName)){
            mView.handleActivityResult((RftBaseActivityResult) response);
        } else if (GetRftImUserSignLogic.class.getName().equalsIgnoreCase(goalName)) {
            mView.handleGetUserSig((NewsLiveUserSigBean) response);
        } else if (GetRftImAddrLogic.class.getName().equalsIgnoreCase(goalName)) {
            mView.handleGetIMRequestAddr((ALImAddrResponse) response);
        }
    }

    @Override
    public void requestRTFLiveInfo(RTFLiveInfoParams params) {
        request(params,RequestRTFLiveInfoLogic.class);
    }

    @Override
    public void requestRTFProgramInfo(RTFProgramInfoParams params) {
        request(params,RequestRTFProgramInfoLogic.class);
    }

    @Override
    public void requestVodProgramList(ProgramListParams params) {
        request(params,RequestProgramListLogic.class);
    }

    @Override
    public void requestActivityResult(RftActivityParams params) {
        request(params,RftActivityLogic.class);
    }

    @Override
    public void getUserSig(LiveUserSignParams params) {
        request(params,GetRftImUserSignLogic.class);
    }

    @Override
    public void getIMRequestAddr(LiveImAddrParams params) {
        request(params,GetRftImAddrLogic.class);
    }

    /**
     * Sets the presenter on the view before onStart, so the view already holds it once the base is
     * running.
     */
    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    /**
     * handleSuccessReply has no branch for AddPlayCountLogic, so a successful reply to this
     * request reaches no view callback.
     */
    @Override
    public void addPlayCount(AddPlayCountParams params) {
        request(params,AddPlayCountLogic.class);
    }
}
