/*
 * Drives a media news list screen: loading the list by type, loading a live list, fetching a push
 * URL, and following or unfollowing media. Requests go out through the inherited request with one
 * logic class each, and handleSuccessReply routes replies back by comparing the logic name. The
 * push URL and follow replies also pass back the Parcelable, which the code treats as that
 * request's own params, so the view can tell which item a reply belongs to.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestPushUrlLogic;
import com.solmelio.gansu.dao.logic.subscribe.SearchLiveTypeLogic;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaNewsListWrapper;

public class MediaNewsListPresenter extends BasePresenter implements MediaNewsListWrapper.Presenter {
    private MediaNewsListWrapper.View mView;

    public MediaNewsListPresenter(Context context, MediaNewsListWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void addFollowSubscribe(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void cancelFollowSubscribe(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void handleError(boolean isSuccess, String respCode, int code, String msg) {
        mView.handleError(isSuccess, respCode, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logic, T data, P parcelable) {
        if (TextUtils.equals(GetMediaNewsListByTypeLogic.class.getName(), logic)) {
            NewsContentResult newsContentResult = (NewsContentResult) data;
            // A reply without a list becomes an error instead of a list update. The logic name
            // fills the respCode slot, and the reply's _responseCode and _response fill code and
            // msg.
            if (newsContentResult.getList() != null) {
                mView.handleMediaNewsList((NewsContentResult) data);
            } else {
                /**
                 * 调用handleError，统一处理
                 */
                mView.handleError(data._success, logic, data._responseCode, data._response);
            }
        } else if (TextUtils.equals(RequestPushUrlLogic.class.getName(), logic)) {
            mView.handlePushUrl((RequestPushUrlParams) parcelable, (GetPushUrlResult) data);
        } else if (TextUtils.equals(SearchLiveTypeLogic.class.getName(), logic)) {
            // Unlike the news list branch, this one hands the live list over without checking it
            // for null.
            mView.handleLiveList((NewsContentResult) data);
        } else if (FollowMediaLogic.class.getName().equals(logic)) {
            // Follow and unfollow use separate logic classes but the same FollowMediaParams type,
            // which is echoed back to the view.
            mView.handleAddFollowSubscribe((CommonResponse) data, (FollowMediaParams) parcelable);
        } else if (DelFollowMediaLogic.class.getName().equals(logic)) {
            mView.handleCancelFollowSubscribe((CommonResponse) data, (FollowMediaParams) parcelable);
        }
    }

    @Override
    public void requestLiveList(SearchLiveTypeParams params) {
        request(params, SearchLiveTypeLogic.class);
    }

    @Override
    public void requestMediaNewsList(GetContentListByTypeParams params) {
        request(params, GetMediaNewsListByTypeLogic.class);
    }

    @Override
    public void requestPushUrl(RequestPushUrlParams params) {
        request(params, RequestPushUrlLogic.class);
    }

    @Override
    public void start() {
        // Registers with the view before the base start runs; stop does not undo this.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
