/*
 * Contract for search results in a channel. The Presenter loads news properties and a channel's
 * full contents, sends DoAdvance and CancelAdvance requests, and adds or removes a media
 * subscription. The View has one callback per request.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.params.news.NewsPropertiesParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsPropertiesResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SearchNewsFragmentWrapper {

    interface View extends IBaseView<Presenter> {
        void handleNewsPropertiesResult(NewsPropertiesResult response);

        /**
         * Do and cancel share the DoAdvanceResult and DoAdvanceParams types but have separate
         * callbacks, so the callback tells which action finished.
         */
        void handleDoAdvance(DoAdvanceResult response);

        void handleCancelAdvance(DoAdvanceResult response);

        void handleChannelAllContentsResult(NewsContentResult response);

        /**
         * Subscribe callbacks get the FollowMediaParams that were sent, so the view knows which
         * media the result is for; one params type serves both add and delete.
         */
        void handleAddSubscribe(CommonResponse response, FollowMediaParams followMediaParams);

        void handleDelSubscribe(CommonResponse response, FollowMediaParams followMediaParams);
    }

    interface Presenter extends IBasePresenter {
        void requestNewsPropertiesResult(NewsPropertiesParams newsPropertiesParams);

        void requestDoAdvance(DoAdvanceParams doAdvanceParams);

        void requestCancelAdvance(DoAdvanceParams cancelAdvanceParams);

        void requestChannelAllContents(GetChannelAllContentsParams channelAllContentsParams);

        void requestAddSubscribe(FollowMediaParams followMediaParams);

        void requestDelSubscribe(FollowMediaParams followMediaParams);
    }
}
