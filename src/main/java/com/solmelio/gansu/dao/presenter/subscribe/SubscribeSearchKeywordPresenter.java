/*
 * Drives a media search screen that searches media by keyword, loads style-card media, and follows
 * or unfollows media from the results. Both search requests take SearchMediaItemParams but go out
 * under different logic classes. handleSuccessReply therefore tells them apart only by the reply
 * tag, sending one to handleMediaList and the other to handleStyleCardMediaResult. Follow and
 * unfollow replies pass the view both the CommonResponse and the request cast to
 * FollowMediaParams.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestStyleCardMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchMediaItemLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;

public class SubscribeSearchKeywordPresenter extends BasePresenter implements SubscribeSearchKeywordWrapper.Presenter {

    private final Context mContext;
    private SubscribeSearchKeywordWrapper.View mView;

    public SubscribeSearchKeywordPresenter(Context context, SubscribeSearchKeywordWrapper.View view) {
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
            mView.handleAddSubscribe((CommonResponse) response, (FollowMediaParams) request);
        } else if (DelFollowMediaLogic.class.getName().equals(logicTag)) {
            mView.handleDelSubscribe((CommonResponse) response, (FollowMediaParams) request);
        } else if (SearchMediaItemLogic.class.getName().equals(logicTag)) {
            // Search results are read as SubscribeRecommendListResult, while style-card results
            // below are read as NewsContentResult.
            mView.handleMediaList((SubscribeRecommendListResult) response);
        } else if (RequestStyleCardMediaLogic.class.getName().equals(logicTag)) {
            mView.handleStyleCardMediaResult((NewsContentResult) response);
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
    public void requestMediaList(SearchMediaItemParams params) {
        request(params, SearchMediaItemLogic.class);
    }

    @Override
    public void requestStyleCardMedia(SearchMediaItemParams params) {
        // Uses the same params type as requestMediaList; only the logic class decides which
        // callback the reply reaches.
        request(params, RequestStyleCardMediaLogic.class);
    }

    @Override
    public void start() {
        // The view is not given this presenter here; start only calls onStart with mContext.
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
