/*
 * Fetches the media-service list for a permission view. getMediaService sends the caller's
 * CommonParams through the inherited request with MediaServiceLogic, and a success reply whose
 * class name matches is cast to MediaServiceListResponse and given to handleGetMediaService.
 * Errors go unchanged to the view's handleError.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.MediaServiceLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaServiceListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AuthPermissionWrapper;

public class AuthPermissionPresenter extends BasePresenter implements AuthPermissionWrapper.Presenter {
    /**
     * This field is set once in the constructor and is final, so every callback goes to the view
     * passed at construction.
     */
    private final AuthPermissionWrapper.View mView;

    public AuthPermissionPresenter(Context context, AuthPermissionWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean _success, String className, int _responseCode, String _message) {
        mView.handleError(_success, className, _responseCode, _message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className,
                                                                                     T _baseResponse, P param) {
        // Replies from other logic classes are ignored, and the cast assumes MediaServiceLogic
        // replies with a MediaServiceListResponse.
        if (MediaServiceLogic.class.getName().equals(className)) {
            mView.handleGetMediaService((MediaServiceListResponse) _baseResponse);
        }
    }

    @Override
    public void getMediaService(CommonParams directoryListReq) {
        request(directoryListReq, MediaServiceLogic.class);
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
