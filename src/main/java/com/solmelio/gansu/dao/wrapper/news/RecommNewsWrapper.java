/*
 * Declares the contract for a screen that gathers several independent feeds: banner, recommended
 * news, top news, recommendation data, style cards, live programs and a news version, plus
 * following and unfollowing media. Five of the view callbacks take the same NewsContentResult
 * type, so those feeds are told apart by which callback receives them, not by payload type. Every
 * presenter method returns void and takes its own params object.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.common.base.CommonResponse;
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
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface RecommNewsWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Both follow callbacks receive the request's FollowMediaParams beside the CommonResponse,
         * so the params that were sent are available together with the outcome.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleBannerResult(NewsContentResult newsChannelResult);
        void handleRecommNewsResult(NewsContentResult newsChannelResult);
        void handleNewsLiveProgramList(NewsLiveProgramResponse response);
        void handleNewsVersionResult(NewsVersionResponse newsVersionResponse);
        void handleRecommDataResult(NewsContentResult newsChannelResult);
        void handleTopDataResult(NewsContentResult newsChannelResult);
        void handleStyleCardResult(NewsContentResult newsChannelResult);
    }

    interface Presenter extends IBasePresenter {
        void addFollowSubscribe(FollowMediaParams params);
        void cancelFollowSubscribe(FollowMediaParams params);
        void requestBannerResult(CarouseListParams params);
        void requestRecommNewsResult(RecommNewsParams params);
        /**
         * Takes the same RecommNewsParams type as requestRecommNewsResult; only the method chosen
         * separates a top-news request from a recommended-news one.
         */
        void requestTopNewsResult(RecommNewsParams params);
        void requestRecommNewsDataResult(GetNewsRecommmentDataParams params);
        void requestLiveProgram(NewsLiveProgramParams params);
        void requestNewsVersion(NewsVersionParams params);
        void requestStyleCardResult(NewsStyleCardParams params);
    }
}
