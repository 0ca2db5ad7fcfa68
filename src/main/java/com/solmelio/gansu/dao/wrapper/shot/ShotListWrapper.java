/*
 * Declares a contract with two requests, one for the user's own list and one for the general list,
 * that both take ListParams. The view has only one callback for ShotListResoponse.
 */
package com.solmelio.gansu.dao.wrapper.shot;

import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.shot.ShotListResoponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ShotListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleShotList(ShotListResoponse shotBeans);
    }

    interface Presenter extends IBasePresenter {
        void requestMyShotList(ListParams params);
        void requestShotList(ListParams params);
    }
}
