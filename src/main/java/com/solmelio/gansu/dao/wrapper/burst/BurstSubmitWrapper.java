/*
 * Contract for a submission: submitBurst sends UploadBurstInfoParams, and the view gets the
 * outcome only as a generic CommonResponse in handleSubmitBurstResult, with no specific result
 * type.
 */
package com.solmelio.gansu.dao.wrapper.burst;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.burst.UploadBurstInfoParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface BurstSubmitWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSubmitBurstResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void submitBurst(UploadBurstInfoParams params);
    }
}
