/*
 * Declares the contract for an activity detail screen. The presenter fetches details by
 * ActionParams and enrolls by EnrollParam, and the view has a callback for each.
 */
package com.solmelio.gansu.dao.wrapper.practice;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.practice.ActionParams;
import com.solmelio.gansu.dao.model.params.practice.EnrollParam;
import com.solmelio.gansu.dao.model.response.practice.ActionResultResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ActionDetailsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActionDetails(ActionResultResponse actionResultResponse);
        void handleEnrollSuccess(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestActionDetails(ActionParams params);
        /**
         * The enrollment callback, handleEnrollSuccess, takes only a plain CommonResponse rather
         * than a typed result.
         */
        void requestActionEnroll(EnrollParam params);
    }
}
