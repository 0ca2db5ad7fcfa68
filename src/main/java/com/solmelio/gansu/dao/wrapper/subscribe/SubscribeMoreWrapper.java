/*
 * Contract for a media browsing screen with groups, media lists per group and follow buttons. Each
 * Presenter request has one View handler.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SubscribeMoreWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * Both follow handlers receive the FollowMediaParams that was sent, so the view can mark
         * the right item once the response arrives.
         */
        void handleAddSubscribe(CommonResponse commonResponse, FollowMediaParams mediaParams);
        void handleDelSubscribe(CommonResponse commonResponse, FollowMediaParams mediaParams);
        void handleGroupListByCode(MediaGroupListResult mediaGroupListResult);
        void handleGroupMediaListByCode(SubscribeRecommendListResult subscribeRecommendListResult);
    }

    interface Presenter extends IBasePresenter {
        void requestAddSubscribe(FollowMediaParams params);
        void requestDelSubscribe(FollowMediaParams params);
        /**
         * Group list and group media list are separate requests: GetGroupListByCodeParams yields a
         * MediaGroupListResult, and MediaItemListParams yields a SubscribeRecommendListResult.
         */
        void requestGroupListByCode(GetGroupListByCodeParams params);
        void requestGroupMediaList(MediaItemListParams params);
    }
}
