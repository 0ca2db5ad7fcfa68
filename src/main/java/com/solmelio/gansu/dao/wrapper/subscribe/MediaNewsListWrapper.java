/*
 * Contract for a media account's news screen, covering its content list, live list, push address
 * and follow state. Each Presenter request has one View handler.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetContentListByTypeParams;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MediaNewsListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleMediaNewsList(NewsContentResult result);
        /**
         * The push-address result comes with the RequestPushUrlParams that asked for it, so the
         * view can tell which request an answer belongs to.
         */
        void handlePushUrl(RequestPushUrlParams params, GetPushUrlResult getPushUrlResult);
        /**
         * Shares NewsContentResult with handleMediaNewsList but is a separate handler, so live
         * items and normal news can be shown in different places.
         */
        void handleLiveList(NewsContentResult newsContentResult);
        /**
         * Both follow handlers receive the FollowMediaParams that was sent, letting the view
         * update the right item after the response.
         */
        void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams params);
        void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams params);
    }

    interface Presenter extends IBasePresenter {
        void addFollowSubscribe(FollowMediaParams params);
        void cancelFollowSubscribe(FollowMediaParams params);
        void requestLiveList(SearchLiveTypeParams params);
        void requestMediaNewsList(GetContentListByTypeParams params);
        void requestPushUrl(RequestPushUrlParams params);
    }
}
