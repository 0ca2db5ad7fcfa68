/*
 * Contract for looking up one media account and following or unfollowing it. The Presenter can
 * look a media account up by GetMediaInfoParams or by GetMediaInfoByCodeParams, and the View has
 * two MediaBean handlers plus one CommonResponse handler for each follow change.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.solmelio.gansu.dao.model.params.subscribe.GetMediaInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface GetMediaInfoWarpper {
    interface View extends IBaseView<Presenter> {
        void handleOtherSiteMedia(MediaBean mediaBean);
        void handleMediaInfo(MediaBean mediaBean);
        /**
         * Unlike the follow handlers in SubscribeMoreWrapper, this handler and handleDelSubscribe
         * get no FollowMediaParams back. The view must itself remember which media it asked to
         * change.
         */
        void handleAddSubscribe(CommonResponse response);
        void handleDelSubscribe(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {
        void getMediaInfo(GetMediaInfoParams getMediaInfoParams);
        void getMediaInfoByCode(GetMediaInfoByCodeParams getMediaInfoParams);
        void addSubscribe(FollowMediaParams followMediaParams);
        void delSubscribe(FollowMediaParams followMediaParams);
    }
}
