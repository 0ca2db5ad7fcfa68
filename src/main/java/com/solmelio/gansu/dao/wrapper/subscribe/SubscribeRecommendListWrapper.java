/*
 * Declares a narrower Presenter and View pair for a subscription recommendation screen, covering
 * the recommendation list, the media rank list, subscribe and unsubscribe, and carousel loading.
 * Presenter calls return void, so outcomes arrive only as arguments to the View's handle methods,
 * and the View is bound to this Presenter through IBaseView.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.CarouseListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.subscribe.MediaListBean;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SubscribeRecommendListWrapper {
    interface Presenter extends IBasePresenter {
        void requestRecommendList();

        void requestMediaRankList();

        void requestAddSubscribe(FollowMediaParams params);

        void requestDelSubscribe(FollowMediaParams params);

        void requestCarouses(CarouseListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleRecommendListResult(SubscribeRecommendListResult result);

        void handleMediaRankList(MediaListBean mediaListBean);

        /**
         * Receives only the CommonResponse, so the callback arguments alone do not say which media
         * the subscribe or unsubscribe concerned.
         */
        void handleAddSubscribe(CommonResponse res);

        void handleDelSubscribe(CommonResponse res);

        void handleCarousesResult(NewsContentResult result);
    }
}
