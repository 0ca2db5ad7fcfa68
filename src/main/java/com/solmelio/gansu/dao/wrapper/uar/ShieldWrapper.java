/*
 * Declares a Presenter and View pair for fetching a label list. requestLableList takes
 * GetLabelListParams from the news params package, and the View receives the list as a
 * GetLabelListResponse.
 */
package com.solmelio.gansu.dao.wrapper.uar;

import com.solmelio.gansu.dao.model.params.news.GetLabelListParams;
import com.solmelio.gansu.dao.model.response.uar.GetLabelListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ShieldWrapper {
    interface Presenter extends IBasePresenter {
        void requestLableList(GetLabelListParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleLabelListResult(GetLabelListResponse response);
    }
}
