/*
 * Presenter for a burst list screen. requestBurstList sends MyBurstParams through the inherited
 * request method with RequestMyBurstLogic. A reply tagged with that class's name is cast to
 * MyBurstResult and delivered to the view, and errors are passed on as they arrive.
 */
package com.solmelio.gansu.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.burst.RequestMyBurstLogic;
import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.burst.BurstListWrapper;

/**
 * ========================================================
 * 描 述：爆料列表presenter层
 * ========================================================
 */
public class BurstListPresenter extends BasePresenter implements BurstListWrapper.Presenter {

    private BurstListWrapper.View mView;
    /**
     * Stored alongside the base class's context and used only for the lifecycle calls.
     */
    private final Context mContext;


    public BurstListPresenter(Context mContext, BurstListWrapper.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;

    }

    @Override
    public void start() {
        // Only runs the base lifecycle; the view is not bound to this presenter here.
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
     * The cast is made without a status check; replies from any other logic class are ignored.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (RequestMyBurstLogic.class.getName().equals(logicName)) {
            mView.handleBurstListResult((MyBurstResult) response);
        }
    }

    @Override
    public void requestBurstList(MyBurstParams myBurstParams) {
        request(myBurstParams, RequestMyBurstLogic.class);

    }

}
