/*
 * Presenter for a burst detail screen. requestBurstDetail sends its params through the inherited
 * request method with RequestBurstDetailLogic. A reply whose logic name matches that class is cast
 * to BurstDetailResult and given to the view, and errors are forwarded to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.burst.RequestBurstDetailLogic;
import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.burst.BurstDetailWrapper;

/**
 * ========================================================
 * 描 述：爆料详情presenter层
 * ========================================================
 */
public class BurstDetailPresenter extends BasePresenter implements BurstDetailWrapper.Presenter {

    private BurstDetailWrapper.View mView;
    /**
     * Stored alongside the base class's context and used only for the lifecycle calls.
     */
    private final Context mContext;


    public BurstDetailPresenter(Context mContext, BurstDetailWrapper.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;

    }

    @Override
    public void start() {
        // Only runs the base lifecycle; unlike the alrecord presenters, the view is not bound to
        // this presenter here.
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void handleError(boolean success, String logicName, int responseCode, String response) {
        mView.handleError(success, logicName, responseCode, response);
    }

    /**
     * Any other logic name is ignored, so a new request kind needs its own branch here.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (RequestBurstDetailLogic.class.getName().equals(logicName)) {
            mView.handleBurstDetailResult((BurstDetailResult) response);
        }
    }

    @Override
    public void requestBurstDetail(BurstDetailParams detailParams) {
        request(detailParams, RequestBurstDetailLogic.class);
    }

}
