/*
 * Fans ranking contract: the Presenter takes QueryFansRankParams, and the View, bound to that
 * Presenter through setPresenter, receives a QueryFansRankResponse.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.dao.model.params.allive.QueryFansRankParams;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ALFansRankWrapper {
    interface Presenter extends IBasePresenter {
        void queryFansRank(QueryFansRankParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleQueryFansRank(QueryFansRankResponse response);
    }
}
