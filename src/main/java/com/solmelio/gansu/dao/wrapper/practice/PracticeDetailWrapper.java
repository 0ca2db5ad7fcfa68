/*
 * Declares the contract for a detail screen covering four kinds of item: place, team, activity
 * resource and reservation history. The first three requests share PracticeDetailsParams, and the
 * last takes SubsDetailsParams. The view has one callback per kind, each taking a distinct bean
 * type instead of a list response.
 */
package com.solmelio.gansu.dao.wrapper.practice;

import com.solmelio.gansu.dao.model.params.practice.PracticeDetailsParams;
import com.solmelio.gansu.dao.model.params.practice.SubsDetailsParams;
import com.solmelio.gansu.dao.model.response.practice.ActResBean;
import com.solmelio.gansu.dao.model.response.practice.FieldBean;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryBean;
import com.solmelio.gansu.dao.model.response.practice.TeamBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PracticeDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handlePlaceDetail(FieldBean fieldBean);
        void handleTeamDetail(TeamBean teamBean);
        void handleActResDetail(ActResBean actResBean);
        void hanldleSubsDetail(MySubsHistoryBean mySubsHistoryBean);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Place, team and activity resource requests take the same PracticeDetailsParams type, so
         * only the method chosen selects which kind of detail is asked for.
         */
        void requestPlaceDetail(PracticeDetailsParams params);
        void requestTeamDetail(PracticeDetailsParams params);
        void requestActResDetail(PracticeDetailsParams params);
        void requestSubsDetail(SubsDetailsParams params);
    }
}
