/*
 * Backs street selection: it lists the streets the user follows, lists street groups and unfollows
 * a street. Each request method forwards to request with its logic class. handleSuccessReply casts
 * each reply to that logic's response type and passes it to a dedicated view callback, without
 * null checks on the view. start only calls onStart and does not call setPresenter on the view.
 */
package com.solmelio.gansu.dao.presenter.community;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.community.CancelFollowStreetLogic;
import com.solmelio.gansu.dao.logic.community.RequestMyStreetListLogic;
import com.solmelio.gansu.dao.logic.community.RequestStreetGroupListLogic;
import com.solmelio.gansu.dao.model.params.community.CancelFollowCommunityParams;
import com.solmelio.gansu.dao.model.params.community.RequestMyStreetParams;
import com.solmelio.gansu.dao.model.response.community.StreetGroupListResponse;
import com.solmelio.gansu.dao.model.response.community.StreetListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.community.StreetSelectionWrapper;

/**
* 类的描述： 街道选择
*/
public class StreetSelectionPresenter extends BasePresenter implements StreetSelectionWrapper.Presenter{

    private StreetSelectionWrapper.View view;

    public StreetSelectionPresenter(Context context, StreetSelectionWrapper.View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleError(boolean isLogicError, String logicName, int code, String msg) {
        // Every failure, from any of the three requests, reaches the view unchanged.
        view.handleError(isLogicError,logicName,code,msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String eventCode, T reply, P params) {
        if (RequestMyStreetListLogic.class.getName().equals(eventCode)) {
            view.handleMyStreetListResult((StreetListResponse) reply);
        } else if (RequestStreetGroupListLogic.class.getName().equals(eventCode)) {
            view.handleStreetGroupListResult((StreetGroupListResponse) reply);
        } else if (CancelFollowStreetLogic.class.getName().equals(eventCode)) {
            // The unfollow params come back with the reply, so the view learns which street was
            // unfollowed. The cast relies on them being the CancelFollowCommunityParams that
            // cancelFollowStreet sends.
            CancelFollowCommunityParams followParams = (CancelFollowCommunityParams) params;
            view.handleCancelFollowStreet((CommonResponse) reply, followParams);
        }
    }

    @Override
    public void requestFollowedStreets(RequestMyStreetParams params) {
        request(params, RequestMyStreetListLogic.class);
    }

    @Override
    public void requestStreetGroupList() {
        // The group list takes no params, so the parameterless request overload is used.
        request(RequestStreetGroupListLogic.class);
    }

    @Override
    public void cancelFollowStreet(CancelFollowCommunityParams params) {
        request(params,CancelFollowStreetLogic.class);
    }

    @Override
    public void start() {
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
