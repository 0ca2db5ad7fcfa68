/*
 * Declares a one-request contract for an institute list. The presenter takes MyPermissionParams,
 * the same request signature SubsCalendarWrapper declares, and the view has one callback for
 * MyInstituteResponse.
 */
package com.solmelio.gansu.dao.wrapper.practice;

import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface MyPermissionWrapper {
    interface View extends IBaseView<Presenter> {
        void handleInstituteList(MyInstituteResponse myInstituteResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestMyInstituteList(MyPermissionParams params);
    }
}
