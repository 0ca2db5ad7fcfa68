/*
 * Fetches the app download page for the promotion screen. requestAppUrl sends PromotionParams
 * under GetDownloadPageLogic. When a reply carrying that logic class name comes back,
 * handleSuccessReply casts it to GetDownloadPageResult and passes it to the view. Errors are
 * forwarded unchanged, and start registers this presenter with the view before calling onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.GetDownloadPageLogic;
import com.solmelio.gansu.dao.model.params.user.PromotionParams;
import com.solmelio.gansu.dao.model.response.user.GetDownloadPageResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.PromotionWrapper;

public class PromotionPresenter extends BasePresenter implements PromotionWrapper.Presenter {
    private PromotionWrapper.View mView;

    public PromotionPresenter(Context context, PromotionWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isNetError, String logicClassName, int errorCode, String errorMessage) {
        mView.handleError(isNetError, logicClassName, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicClassName, T data, P other) {
        // Any other logic class name, including null, is ignored, because TextUtils.equals returns
        // false for it.
        if (TextUtils.equals(GetDownloadPageLogic.class.getName(), logicClassName)) {
            mView.handleRequestAppUrlResult((GetDownloadPageResult)data);
        }
    }

    @Override
    public void requestAppUrl(PromotionParams params) {
        request(params, GetDownloadPageLogic.class);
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
