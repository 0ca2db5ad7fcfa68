/*
 * Sends a request to finish a live cast and reports the outcome to its view. stopCast passes the
 * caller's FinishCastParams to the inherited request together with FinishCastLogic. The success
 * handler matches the reply by that class's name and hands it to the view as a CommonResponse,
 * while failures go unchanged to the view's handleError.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.FinishCastLogic;
import com.solmelio.gansu.dao.model.params.user.FinishCastParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AliLiveWrapper;

public class AliLivePresenter extends BasePresenter implements AliLiveWrapper.Presenter {
    private AliLiveWrapper.View mView;

    public AliLivePresenter(Context context, AliLiveWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean success, String className, int code, String message) {
        mView.handleError(success, className, code, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T _baseResponse, P parcelable) {
        // Replies for any other logic class are dropped, and TextUtils.equals also returns false
        // for a null className.
        if (TextUtils.equals(FinishCastLogic.class.getName(), className)) {
            mView.handleStopCastResult((CommonResponse) _baseResponse);
        }
    }

    @Override
    public void stopCast(FinishCastParams finishCastParams) {
        request(finishCastParams, FinishCastLogic.class);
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
