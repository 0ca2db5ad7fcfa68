/*
 * Contract for a service list with two independent request and result pairs: ServiceParams leads
 * to an AppServiceResult, and ServiceNoChildParams leads to a ServiceNoChildResult.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.params.main.ServiceNoChildParams;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ServiceListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleServiceListResult(AppServiceResult appServiceResult);
        void handleServiceNoChildResult(ServiceNoChildResult serviceNoChildResult);
    }

    interface Presenter extends IBasePresenter {
        void requestServiceListResult(ServiceParams params);
        /**
         * Its result goes to handleServiceNoChildResult, which is separate from
         * handleServiceListResult, so the view can tell which of the two requests answered.
         */
        void requestServiceNoChildResult(ServiceNoChildParams params);
    }
}
