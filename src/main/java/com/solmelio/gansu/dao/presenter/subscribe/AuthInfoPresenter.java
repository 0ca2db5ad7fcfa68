/*
 * Requests a paged list of authentication review records and checks each success reply before
 * showing it. A reply from AuthInfoListLogic reaches handleReviewList only when its _success flag
 * is set and its list is non-null. Otherwise it is turned into a handleError call, the same
 * callback that request failures use.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.AuthInfoListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AuthInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.AuthInfoWrapper;

public class AuthInfoPresenter extends BasePresenter implements AuthInfoWrapper.Presenter {
    private AuthInfoWrapper.View mView;

    public AuthInfoPresenter(Context context, AuthInfoWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean _success, String className, int _responseCode, String _message) {
        mView.handleError(_success, className, _responseCode, _message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String className, T _baseResponse, P parcelable) {
        if (equalClass(className, AuthInfoListLogic.class)) {
            AuthInfoResponse result = (AuthInfoResponse) _baseResponse;
            // Example: a reply with _success true but a null list still goes to handleError,
            // carrying _success true plus the reply's own _responseCode and _response, so the view
            // cannot assume the success argument is false there.
            if (result._success && result.getList() != null) {
                mView.handleReviewList((AuthInfoResponse) _baseResponse);
            } else {
                mView.handleError(result._success, className, _baseResponse._responseCode, _baseResponse._response);
            }
        }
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

    @Override
    public void requestReviewList(AuthInfoParams onlyPageParams) {
        request(onlyPageParams, AuthInfoListLogic.class);
    }
}
