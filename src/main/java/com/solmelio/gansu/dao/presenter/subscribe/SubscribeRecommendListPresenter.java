/*
 * Drives a recommendation page that loads the recommended media list, a banner carousel and a
 * media ranking, and lets the user follow or unfollow media. Each request method sends under one
 * logic class, and handleSuccessReply matches the reply tag against the class names to pick the
 * view callback and cast the response. Follow and unfollow replies give the view only the
 * CommonResponse and not the request, so nothing here tells the view which media each result
 * concerns. The ranking and recommendation requests take no params.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaBannerResultLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaRankListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestRecommendListLogic;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeRecommendListWrapper;

public class SubscribeRecommendListPresenter extends BasePresenter implements SubscribeRecommendListWrapper.Presenter {

    private final Context mContext;
    private SubscribeRecommendListWrapper.View mView;

    public SubscribeRecommendListPresenter(Context context, SubscribeRecommendListWrapper.View view) {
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
        if (RequestRecommendListLogic.class.getName().equals(logicTag)) {
            mView.handleRecommendListResult((SubscribeRecommendListResult) response);
        } else if (FollowMediaLogic.class.getName().equals(logicTag)) {
            // Only the response is passed on; the FollowMediaParams that was sent is not handed to
            // the view.
            mView.handleAddSubscribe((CommonResponse) response);
        } else if (DelFollowMediaLogic.class.getName().equals(logicTag)) {
            mView.handleDelSubscribe((CommonResponse) response);
        } else if (RequestMediaBannerResultLogic.class.getName().equals(logicTag)) {
            mView.handleCarousesResult((NewsContentResult) response);
        } else if (RequestMediaRankListLogic.class.getName().equals(logicTag)) {
            mView.handleMediaRankList((MediaListBean) response);
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestCarouses(CarouseListParams params) {
        request(params, RequestMediaBannerResultLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestMediaRankList() {
        // No params are sent, so the logic class alone defines the request, and the reply arrives
        // as a MediaListBean.
        request(RequestMediaRankListLogic.class);
    }

    @Override
    public void requestRecommendList() {
        request(RequestRecommendListLogic.class);
    }

    @Override
    public void start() {
        // onStart and onStop receive mContext, the context captured in the constructor.
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
