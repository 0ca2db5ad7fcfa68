/*
 * Contract for loading a list of followed media. The Presenter takes FollowMediaListParams, and
 * the View receives a SubscribeRecommendListResult, the same result type that SubscribeMoreWrapper
 * and SubscribeSearchKeywordWrapper hand to their views.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface FollowMediaListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleFollowMediaList(SubscribeRecommendListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestFollowMediaList(FollowMediaListParams followMediaListParams);
    }
}
