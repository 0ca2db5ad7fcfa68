/*
 * Recharge preset contract: getRechargePreset needs no arguments, and the View receives a
 * RechargePresetResponse.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.dao.model.response.allive.RechargePresetResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ALGiftRechargeWrapper {
    interface Presenter extends IBasePresenter {
        void getRechargePreset();
    }

    interface View extends IBaseView<Presenter> {
        void handleRechargePreset(RechargePresetResponse response);
    }
}
