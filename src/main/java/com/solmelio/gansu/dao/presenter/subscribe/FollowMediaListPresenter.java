/*
 * Requests the list of media the user follows and hands the reply to the view as a
 * SubscribeRecommendListResult, while errors go to the view's handleError.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.RequestFollowMediaLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.FollowMediaListWrapper;

public class FollowMediaListPresenter extends BasePresenter implements FollowMediaListWrapper.Presenter {
    private final Context mContext;
    private FollowMediaListWrapper.View mView;

    public FollowMediaListPresenter(Context context, FollowMediaListWrapper.View view) {
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean _success, String className, int _responseCode, String _message) {
        mView.handleError(_success, className, _responseCode, _message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T _baseResponse, P parcelable) {
        // Only replies from RequestFollowMediaLogic are passed on, and all others are ignored.
        if (RequestFollowMediaLogic.class.getName().equals(className)) {
            mView.handleFollowMediaList((SubscribeRecommendListResult) _baseResponse);
        }
    }

    @Override
    public void requestFollowMediaList(FollowMediaListParams followMediaListParams) {
        // The caller's FollowMediaListParams go to the inherited request unchanged, paired with
        // RequestFollowMediaLogic.
        request(followMediaListParams, RequestFollowMediaLogic.class);
    }

    @Override
    public void start() {
        // Unlike the other presenters here, start only runs onStart and never calls setPresenter,
        // so the view gets no reference to this presenter from this class.
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
