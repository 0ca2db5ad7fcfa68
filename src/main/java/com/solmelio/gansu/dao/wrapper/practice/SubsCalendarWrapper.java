/*
 * Declares the contract for a reservation calendar screen. The presenter adds and edits
 * reservations, and lists institutes, reserved dates and reservation history, each by its own
 * params type. The view has one callback per request, two of which take a plain CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.practice;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.practice.MyPermissionParams;
import com.solmelio.gansu.dao.model.params.practice.MySubsHistoryParams;
import com.solmelio.gansu.dao.model.params.practice.MySubsParams;
import com.solmelio.gansu.dao.model.params.practice.SubsCalendarParams;
import com.solmelio.gansu.dao.model.response.practice.MyInstituteResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsDateResponse;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface SubsCalendarWrapper {
    interface View extends IBaseView<Presenter> {
        void handleReservationSuccess(CommonResponse commonResponse);
        void handleInstituteList(MyInstituteResponse myInstituteResponse);
        void handleSubsDateList(MySubsDateResponse mySubsDateResponse);
        void handleSubsHistory(MySubsHistoryResponse mySubsHistoryResponse);
        void handleEditSuccess(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestAddReservation(SubsCalendarParams params);
        /**
         * Same signature as MyPermissionWrapper's requestMyInstituteList, and the view's
         * handleInstituteList takes the same MyInstituteResponse type.
         */
        void requestMyInstituteList(MyPermissionParams params);
        void requestMySubsDateList(MySubsParams params);
        void requestSubsHistory(MySubsHistoryParams params);
        /**
         * Editing reuses the SubsCalendarParams type of requestAddReservation, while the view
         * declares separate success callbacks for adding and editing.
         */
        void requestEditReservation(SubsCalendarParams params);
    }
}
