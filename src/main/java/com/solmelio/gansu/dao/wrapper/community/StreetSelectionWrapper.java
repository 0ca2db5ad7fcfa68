/*
 * Contract for choosing streets. The Presenter loads street groups with no arguments, loads
 * followed streets with RequestMyStreetParams and unfollows with CancelFollowCommunityParams. The
 * View has a callback for each.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.community.CancelFollowCommunityParams;
import com.solmelio.gansu.dao.model.params.community.RequestMyStreetParams;
import com.solmelio.gansu.dao.model.response.community.StreetGroupListResponse;
import com.solmelio.gansu.dao.model.response.community.StreetListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface StreetSelectionWrapper {

    /**
     * The type argument is the Presenter declared below.
     */
    interface View extends IBaseView<Presenter> {
        void handleStreetGroupListResult(StreetGroupListResponse response);

        void handleMyStreetListResult( StreetListResponse response);
        //取消关注小区回调结果
        void handleCancelFollowStreet(CommonResponse result, CancelFollowCommunityParams params);
    }

    interface Presenter extends IBasePresenter {

        void requestStreetGroupList();

        void requestFollowedStreets(RequestMyStreetParams params);
        //取消关注小区
        void cancelFollowStreet(CancelFollowCommunityParams params);
    }
}
