/*
 * Connects the recommended-news screen to its backend requests. Each request method hands its
 * parameters to the inherited request call together with one logic class. The reply later comes
 * back through handleSuccessReply or handleError, carrying that logic's name. Success replies are
 * routed by that name to a matching view callback and cast to the response type that callback
 * expects. The view is held for the presenter's whole life, and start gives it this presenter
 * before onStart runs.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.main.NewsVersionLogic;
import com.solmelio.gansu.dao.logic.news.NewsLiveProgramLogic;
import com.solmelio.gansu.dao.logic.news.RequestBannerResultLogic;
import com.solmelio.gansu.dao.logic.news.RequestNewsStyleCardLogic;
import com.solmelio.gansu.dao.logic.news.RequestRecommNewsDataLogic;
import com.solmelio.gansu.dao.logic.news.RequestRecommNewsLogic;
import com.solmelio.gansu.dao.logic.news.RequestTopNewsLogic;
import com.solmelio.gansu.dao.logic.subscribe.DelFollowMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.FollowMediaLogic;
import com.solmelio.gansu.dao.model.params.main.NewsVersionParams;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.news.GetNewsRecommmentDataParams;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.params.news.NewsStyleCardParams;
import com.solmelio.gansu.dao.model.params.news.RecommNewsParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.main.NewsVersionResponse;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.RecommNewsWrapper;

public class RecommNewsPresenter extends BasePresenter implements RecommNewsWrapper.Presenter {

    private RecommNewsWrapper.View mView;

    public RecommNewsPresenter(Context context, RecommNewsWrapper.View view) {
        super(context);
        this.mView = view;
    }

    /**
     * The presenter is registered on the view first, so the view already holds it by the time
     * onStart runs.
     */
    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    /**
     * Each branch compares logicName with the fully qualified name of a logic class that one of
     * the request methods below uses. A name with no branch is ignored, so a new request method
     * needs a matching branch here or its result never reaches the view.
     */
    @Override
    protected <T extends BaseResponse,P extends Parcelable> void handleSuccessReply(String logicName, T response, P requestParams) {
        // Follow and unfollow replies also pass the original FollowMediaParams back, so the view
        // can tell which media the CommonResponse refers to.
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            this.mView.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            this.mView.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (RequestBannerResultLogic.class.getName().equals(logicName)) {
            // Banner, recommended, recommended-data, top and style-card replies all arrive as
            // NewsContentResult. Only the logic name decides which view callback receives each
            // one.
            this.mView.handleBannerResult((NewsContentResult) response);
        } else if (RequestRecommNewsLogic.class.getName().equals(logicName)) {
            this.mView.handleRecommNewsResult((NewsContentResult) response);
        } else if (NewsLiveProgramLogic.class.getName().equals(logicName)) {
            this.mView.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (NewsVersionLogic.class.getName().equals(logicName)) {
            this.mView.handleNewsVersionResult((NewsVersionResponse) response);
        } else if (RequestRecommNewsDataLogic.class.getName().equals(logicName)) {
            this.mView.handleRecommDataResult((NewsContentResult) response);
        } else if (RequestTopNewsLogic.class.getName().equals(logicName)) {
            this.mView.handleTopDataResult((NewsContentResult) response);
        } else if (RequestNewsStyleCardLogic.class.getName().equals(logicName)) {
            this.mView.handleStyleCardResult((NewsContentResult) response);
        }
    }


    /**
     * Errors are not filtered or retried here. The logic name is forwarded so the view can tell
     * which request failed.
     */
    @Override
    public void handleError(boolean isServerError, String logicName, int code, String msg) {
        this.mView.handleError(isServerError, logicName, code, msg);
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
    public void requestBannerResult(CarouseListParams params) {
        request(params, RequestBannerResultLogic.class);
    }

    @Override
    public void requestRecommNewsResult(RecommNewsParams params) {
        this.request(params, RequestRecommNewsLogic.class);
    }

    /**
     * This takes the same RecommNewsParams type as requestRecommNewsResult but uses a different
     * logic class, so its reply goes to handleTopDataResult instead of handleRecommNewsResult.
     */
    @Override
    public void requestTopNewsResult(RecommNewsParams params) {
        this.request(params, RequestTopNewsLogic.class);
    }

    @Override
    public void requestRecommNewsDataResult(GetNewsRecommmentDataParams params) {
        this.request(params, RequestRecommNewsDataLogic.class);
    }

    @Override
    public void requestLiveProgram(NewsLiveProgramParams params) {
        request(params, NewsLiveProgramLogic.class);
    }

    @Override
    public void requestNewsVersion(NewsVersionParams params) {
        request(params, NewsVersionLogic.class);
    }

    @Override
    public void requestStyleCardResult(NewsStyleCardParams params) {
        this.request(params, RequestNewsStyleCardLogic.class);
    }
}
