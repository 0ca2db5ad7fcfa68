/*
 * Contract for the streets in one group. The Presenter fetches them with
 * RequestGroupStreetListParams and follows a street with FollowCommunityParams. The View gets the
 * StreetListResponse or the follow result.
 */
package com.solmelio.gansu.dao.wrapper.community;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.community.FollowCommunityParams;
import com.solmelio.gansu.dao.model.params.community.RequestGroupStreetListParams;
import com.solmelio.gansu.dao.model.response.community.StreetListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface StreetsWrapper {

    /**
     * The type argument is the Presenter declared below.
     */
    interface View extends IBaseView<Presenter> {

        void handleGroupStreetListResult(StreetListResponse response);

        /**
         * The follow params come back with the response, so the view knows which street the result
         * belongs to.
         */
        void handleFollowStreet(CommonResponse response , FollowCommunityParams params);
    }

    interface Presenter extends IBasePresenter {
        void requestGroupStreetList( RequestGroupStreetListParams params);
        //添加关注小区
        void addFollowStreet(FollowCommunityParams params);
    }

}
