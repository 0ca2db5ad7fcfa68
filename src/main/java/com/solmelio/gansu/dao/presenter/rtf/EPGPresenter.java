/*
 * Presenter for a single EPG request. requestEPG passes its params to the inherited request with
 * RequestEPGLogic as the goal, and the outcome comes back through handleSuccessReply or
 * handleError to the view. start hands the view this presenter before starting the base with the
 * stored context, and stop stops it with that same context.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.RequestEPGLogic;
import com.solmelio.gansu.dao.model.params.rft.EPGParams;
import com.solmelio.gansu.dao.model.response.rtf.EPGResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.EPGWrapper;

public class EPGPresenter extends BasePresenter implements EPGWrapper.Presenter {
    private EPGWrapper.View mView;
    private final Context mContext;

    public EPGPresenter(Context mContext, EPGWrapper.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void handleError(boolean ifCommonError, String goalName, int errorCode, String errorMsg) {
        mView.handleError(ifCommonError, goalName, errorCode, errorMsg);
    }

    /**
     * Replies are routed by comparing goalName with the full name of the logic class given to
     * request. Any other name is ignored, and the cast throws ClassCastException if the response
     * is not an EPGResult.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String goalName, T response, P parcelable) {
        if (RequestEPGLogic.class.getName().equals(goalName)) {
            mView.handleEPGResult((EPGResult)response);
        }
    }

    @Override
    public void requestEPG(EPGParams params) {
        request(params,RequestEPGLogic.class);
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
}
