/*
 * Declares a one-request upload contract. The presenter takes ShotSubmitParams, and the view has
 * one callback taking a plain CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.shot;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.shot.ShotSubmitParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface UploadShotWrapper {
    interface View extends IBaseView<Presenter> {
        void handleSuccess(CommonResponse data);
    }

    interface Presenter extends IBasePresenter {
        void uploadShot(ShotSubmitParams params);
    }
}
