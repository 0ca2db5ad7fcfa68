/*
 * Declares a one-request contract for stopping a cast. The presenter takes FinishCastParams from
 * the user package, and the view has one callback taking CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.FinishCastParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AliLiveWrapper {
    interface View extends IBaseView<Presenter> {
        void handleStopCastResult(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void stopCast(FinishCastParams finishCastParams);
    }
}
