/*
 * Declares a one-request contract for a rank list. The presenter's void getRankList takes
 * GetQaIndexListParams, and the view, typed to this Presenter, has one callback taking
 * GetQaIndexListResponse.
 */
package com.solmelio.gansu.dao.wrapper.politics;

import com.solmelio.gansu.dao.model.params.politics.GetQaIndexListParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaIndexListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface PoliticRankListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleRankList(GetQaIndexListResponse data);
    }

    interface Presenter extends IBasePresenter {
        void getRankList(GetQaIndexListParams params);
    }
}
