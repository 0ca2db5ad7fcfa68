/*
 * Declares a Presenter and View pair in which requestRank takes RequestUserRankParams and the View
 * receives UserRankResult. These types differ from the UserRankParams and RankShowResponse used by
 * the same-named method in IntegralDetailActivityWrapper.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.dao.model.params.user.RequestUserRankParams;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface IntegralRankWrapper {

    interface Presenter extends IBasePresenter {

        void requestRank(RequestUserRankParams params);

    }

    interface View extends IBaseView<Presenter> {

        void handleRequestRank(UserRankResult data);

    }

}
