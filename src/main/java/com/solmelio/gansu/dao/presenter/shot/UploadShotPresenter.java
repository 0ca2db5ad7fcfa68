/*
 * Submits a shot. uploadShot passes ShotSubmitParams to UploadShotLogic through the inherited
 * request call, and the success reply is cast to CommonResponse and handed to the view, while
 * errors go to the view unchanged. Upload progress arrives through handleUploadProcess, which
 * keeps the superclass handling and adds a log line.
 */
package com.solmelio.gansu.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.util.LogUtils;
import com.solmelio.gansu.dao.logic.shot.UploadShotLogic;
import com.solmelio.gansu.dao.model.params.shot.ShotSubmitParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.shot.UploadShotWrapper;

public class UploadShotPresenter extends BasePresenter implements UploadShotWrapper.Presenter {

    private final Context mContext;
    private UploadShotWrapper.View mView;

    public UploadShotPresenter(Context context, UploadShotWrapper.View view){
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean isSystemError, String requestName, int code, String error) {
        mView.handleError(isSystemError, requestName, code, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T data, P params) {
        if (UploadShotLogic.class.getName().equals(requestName)) {
            mView.handleSuccess((CommonResponse) data);
        }
    }

    @Override
    protected void handleUploadProcess(String requestName, long current, long total, boolean done) {
        // Calls the superclass handler before logging, so its progress handling stays in place.
        // The log line records total and current but not requestName or the done flag.
        super.handleUploadProcess(requestName, current, total, done);
        LogUtils.log("UploadShotPresenter,total:" + total + ",current:" + current);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void uploadShot(ShotSubmitParams params) {
        request(params, UploadShotLogic.class);
    }
}
