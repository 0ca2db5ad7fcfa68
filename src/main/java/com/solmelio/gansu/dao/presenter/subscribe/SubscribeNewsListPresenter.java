/*
 * Drives a subscription news page. It loads hot, followed, keyword-search, banner and
 * recommendation lists, a media ranking, a user rank and news properties, and it follows or
 * unfollows media. Every request method maps to exactly one logic class, and handleSuccessReply
 * walks an if/else chain that compares the reply tag with each class name to choose the view
 * callback and the response type. requestMediaRankList and requestRecommendList send no params and
 * use the single-argument request. Follow and unfollow replies give the view the request that came
 * with the reply, cast to FollowMediaParams. Errors of every kind are forwarded to the view's
 * handleError unchanged.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.RequestNewsPropertiesLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestFollowListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestHotListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestKeywordListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaBannerResultLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaRankListLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestRecommendListLogic;
import com.solmelio.gansu.dao.logic.user.RankShowLogic;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.HotListParams;
import com.solmelio.gansu.dao.model.params.user.UserRankParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.model.response.user.RankShowResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.SubscribeNewsListWrapper;

public class SubscribeNewsListPresenter extends BasePresenter implements SubscribeNewsListWrapper.Presenter {

    private final Context mContext;
    private SubscribeNewsListWrapper.View mView;
    /**
     * Holds the params of the most recent follow or unfollow request. Each reply hands the view
     * the params of its own request, so overlapping requests do not mix them up.
     */
    private FollowMediaParams mFollowMediaParams;

    public SubscribeNewsListPresenter(Context context, SubscribeNewsListWrapper.View view) {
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
        if (RequestHotListLogic.class.getName().equals(logicTag)) {
            mView.handleHotListResult((NewsContentResult) response);
        } else if (RequestFollowListLogic.class.getName().equals(logicTag)) {
            mView.handleFollowListResult((NewsContentResult) response);
        } else if (RequestKeywordListLogic.class.getName().equals(logicTag)) {
            mView.handleSearchListResult((NewsContentResult) response);
        } else if (TextUtils.equals(FollowMediaLogic.class.getName(), logicTag)) {
            CommonResponse commonResponse = (CommonResponse) response;
            // Uses the request passed to this method rather than the stored field.
            mView.handleAddSubscribe(commonResponse, (FollowMediaParams) request);
        } else if (TextUtils.equals(DelFollowMediaLogic.class.getName(), logicTag)) {
            CommonResponse commonResponse = (CommonResponse) response;
            mView.handleDelSubscribe(commonResponse, (FollowMediaParams) request);
        } else if (RequestNewsPropertiesLogic.class.getName().equals(logicTag)) {
            // News properties are the only reply here that is read as NewsPropertiesResult.
            mView.handleNewsPropertiesResult((NewsPropertiesResult) response);
        } else if (RequestRecommendListLogic.class.getName().equals(logicTag)) {
            mView.handleRecommendListResult((SubscribeRecommendListResult) response);
        } else if (RequestMediaBannerResultLogic.class.getName().equals(logicTag)) {
            mView.handleCarousesResult((NewsContentResult) response);
        } else if (RequestMediaRankListLogic.class.getName().equals(logicTag)) {
            // The media ranking arrives as MediaListBean, which is a different type from the
            // recommendation list above.
            mView.handleMediaRankList((MediaListBean) response);
        } else if (TextUtils.equals(logicTag, RankShowLogic.class.getName())) {
            mView.handleRank((RankShowResponse) response);
        }
    }

    @Override
    public void requestAddSubscribe(FollowMediaParams params) {
        // The field is set before the request goes out; the reply uses its own request params.
        mFollowMediaParams = params;
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestCarouses(CarouseListParams params) {
        // Banner requests use CarouseListParams, and their replies come back through
        // handleCarousesResult as a NewsContentResult.
        request(params, RequestMediaBannerResultLogic.class);
    }

    @Override
    public void requestDelSubscribe(FollowMediaParams params) {
        mFollowMediaParams = params;
        // Unfollow also records its params in mFollowMediaParams before sending, the same way
        // requestAddSubscribe does.
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestFollowList(FollowListParams params) {
        request(params, RequestFollowListLogic.class);
    }

    @Override
    public void requestHotList(HotListParams params) {
        request(params, RequestHotListLogic.class);
    }

    @Override
    public void requestMediaRankList() {
        // Sends no params object, so the logic class alone defines the request.
        request(RequestMediaRankListLogic.class);
    }

    @Override
    public void requestNewsPropertiesResult(NewsPropertiesParams params) {
        request(params, RequestNewsPropertiesLogic.class);
    }

    @Override
    public void requestRank(UserRankParams params) {
        // The rank reply is matched by RankShowLogic and delivered to handleRank as a
        // RankShowResponse.
        request(params, RankShowLogic.class);
    }

    @Override
    public void requestRecommendList() {
        request(RequestRecommendListLogic.class);
    }

    @Override
    public void requestSearchList(HotListParams params) {
        // Keyword search reuses HotListParams but sends under RequestKeywordListLogic, so its
        // reply reaches handleSearchListResult instead of handleHotListResult.
        request(params, RequestKeywordListLogic.class);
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
