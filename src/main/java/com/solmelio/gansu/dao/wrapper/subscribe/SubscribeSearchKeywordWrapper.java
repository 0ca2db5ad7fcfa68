/*
 * Contract for a keyword search screen over media accounts, with follow buttons. The follow
 * handlers get the sent FollowMediaParams back with the response.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.SearchMediaItemParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SubscribeSearchKeywordWrapper {
    interface View extends IBaseView<Presenter> {
        void handleAddSubscribe(CommonResponse response, FollowMediaParams params);
        void handleDelSubscribe(CommonResponse response, FollowMediaParams params);
        void handleMediaList(SubscribeRecommendListResult result);
        void handleStyleCardMediaResult(NewsContentResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
        /**
         * Both search requests take the same SearchMediaItemParams. The media list comes back as a
         * SubscribeRecommendListResult and the style-card search as a NewsContentResult, each
         * through its own handler.
         */
        void requestMediaList(SearchMediaItemParams params);
        void requestStyleCardMedia(SearchMediaItemParams params);
    }
}
