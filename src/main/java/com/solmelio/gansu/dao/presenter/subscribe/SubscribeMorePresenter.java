/*
 * Drives a screen that lists media groups by code, lists the media in a group, and follows or
 * unfollows media. Each request method sends its params under its own logic class, and
 * handleSuccessReply matches the reply tag against those class names to pick the view callback and
 * the response type to cast to. Follow and unfollow replies also hand back the request, cast to
 * FollowMediaParams, so the view can tell which media the result is about. start and stop pass
 * mContext to onStart and onStop.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestGroupListByCodeLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestGroupMediaListByCodeLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeMoreWrapper;

public class SubscribeMorePresenter extends BasePresenter implements SubscribeMoreWrapper.Presenter {

    private final Context mContext;
    private SubscribeMoreWrapper.View mView;

    public SubscribeMorePresenter(Context context, SubscribeMoreWrapper.View view) {
        super(context);
        mContext = context;
        mView = view;
    }

    @Override
    public void handleError(boolean isHttpError, String logicTag, int code, String message) {
        mView.handleError(isHttpError, logicTag, code, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag, T response, P request) {
        if (FollowMediaLogic.class.getName().equals(logicTag)) {
            // Casting the request assumes that replies with this tag carry the FollowMediaParams
            // that requestAddSubscribe or requestDelSubscribe sent.
            FollowMediaParams mediaParams = (FollowMediaParams) request;
            mView.handleAddSubscribe((CommonResponse) response, mediaParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicTag)) {
            FollowMediaParams mediaParams = (FollowMediaParams) request;
            mView.handleDelSubscribe((CommonResponse) response, mediaParams);
        } else if (RequestGroupListByCodeLogic.class.getName().equals(logicTag)) {
            mView.handleGroupListByCode((MediaGroupListResult) response);
        } else if (RequestGroupMediaListByCodeLogic.class.getName().equals(logicTag)) {
            mView.handleGroupMediaListByCode((SubscribeRecommendListResult) response);
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestGroupListByCode(GetGroupListByCodeParams params) {
        request(params, RequestGroupListByCodeLogic.class);
    }

    @Override
    public void requestGroupMediaList(MediaItemListParams params) {
        // The group media list goes out under RequestGroupMediaListByCodeLogic, and its reply is
        // read as SubscribeRecommendListResult rather than MediaGroupListResult.
        request(params, RequestGroupMediaListByCodeLogic.class);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
