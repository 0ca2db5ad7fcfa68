/*
 * Presenter for submitting a burst report. submitBurst sends UploadBurstInfoParams through the
 * inherited request method with UploadBurstInfoLogic. The reply for that logic is cast to
 * CommonResponse and given to the view, and errors are forwarded unchanged. Upload progress keeps
 * the base handling and is also logged.
 */
package com.solmelio.gansu.dao.presenter.burst;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.logic.burst.UploadBurstInfoLogic;
import com.solmelio.gansu.dao.model.params.burst.UploadBurstInfoParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.burst.BurstSubmitWrapper;

/**
 * ========================================================
 * 描 述：提交爆料 presenter层
 * ========================================================
 */
public class BurstSubmitPresenter extends BasePresenter implements BurstSubmitWrapper.Presenter {

    private BurstSubmitWrapper.View mView;
    /**
     * Stored alongside the base class's context and used only for the lifecycle calls.
     */
    private final Context mContext;


    public BurstSubmitPresenter(Context mContext, BurstSubmitWrapper.View mView) {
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
     * Only replies named after UploadBurstInfoLogic reach the view; all others are ignored.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        if (UploadBurstInfoLogic.class.getName().equals(logicName)) {
            mView.handleSubmitBurstResult((CommonResponse) response);
        }
    }

    @Override
    protected void handleUploadProcess(String logicName, long current, long total, boolean done) {
        // super runs first so the base progress handling is kept, and the log line is added after
        // it.
        super.handleUploadProcess(logicName, current, total, done);

        // Logs total before current, as two plain numbers, on every progress callback.
        LogUtils.log("BurstSubmitPresenter,total:" + total + ",current:" + current);
    }

    @Override
    public void submitBurst(UploadBurstInfoParams params) {
        request(params, UploadBurstInfoLogic.class);
    }
}
