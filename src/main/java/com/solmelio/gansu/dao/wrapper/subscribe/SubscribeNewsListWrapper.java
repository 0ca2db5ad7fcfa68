/*
 * Declares a contract pair for a subscription news list screen: a Presenter with ten request calls
 * and a View with ten result callbacks. Every Presenter method returns void, so no data comes back
 * from the call itself, and results reach the screen only as arguments to the View's handle
 * methods. Through IBaseView, a View must name this Presenter type as its generic argument.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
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
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SubscribeNewsListWrapper {
    interface Presenter extends IBasePresenter {
        void requestRecommendList();

        void requestMediaRankList();

        /**
         * Search and hot lists take the same HotListParams type. Their View callbacks, like the
         * follow and carousel ones, all receive NewsContentResult, so a View tells these four
         * lists apart by which handle method is called, not by the result type.
         */
        void requestSearchList(HotListParams params);

        void requestHotList(HotListParams params);

        void requestFollowList(FollowListParams params);

        void requestCarouses(CarouseListParams params);

        void requestRank(UserRankParams params);

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);

        void requestNewsPropertiesResult(NewsPropertiesParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleRecommendListResult(SubscribeRecommendListResult result);

        void handleMediaRankList(MediaListBean mediaListBean);

        void handleSearchListResult(NewsContentResult result);

        void handleHotListResult(NewsContentResult result);

        void handleFollowListResult(NewsContentResult result);

        void handleCarousesResult(NewsContentResult result);

        /**
         * The add and delete callbacks receive the FollowMediaParams type alongside the response.
         * The matching callbacks in SubscribeRecommendListWrapper get the response alone.
         */
        void handleAddSubscribe(CommonResponse res, FollowMediaParams params);

        void handleDelSubscribe(CommonResponse res, FollowMediaParams params);

        void handleRank(RankShowResponse res);

        void handleNewsPropertiesResult(NewsPropertiesResult result);
    }
}
