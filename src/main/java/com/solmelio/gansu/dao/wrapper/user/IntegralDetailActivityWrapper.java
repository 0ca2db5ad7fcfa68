/*
 * Declares a Presenter and View pair with two void requests. getPersonalIntegral takes no
 * parameters, and the View's handlePersonalIntegral receives a PersonalIntegralResponse.
 * requestRank uses the same UserRankParams and RankShowResponse types as requestRank in
 * SubscribeNewsListWrapper.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.UserRankParams;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.RankShowResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface IntegralDetailActivityWrapper {
    interface Presenter extends IBasePresenter {


        void getPersonalIntegral();


        void requestRank(UserRankParams params);


    }

    interface View extends IBaseView<Presenter> {

        void handleRank(RankShowResponse response);

        void handlePersonalIntegral(PersonalIntegralResponse response);
    }
}
