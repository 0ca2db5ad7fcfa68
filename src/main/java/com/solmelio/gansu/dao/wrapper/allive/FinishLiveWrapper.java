/*
 * Declares the contract for the screen after a live ends, with one request to appraise the live
 * and one callback receiving its CommonResponse.
 */
package com.solmelio.gansu.dao.wrapper.allive;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.allive.AlLiveAppraiseParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface FinishLiveWrapper {
    interface View extends IBaseView<FinishLiveWrapper.Presenter> {
        void handleAppraise(CommonResponse response);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Uses the same AlLiveAppraiseParams as the detail and playback contracts.
         */
        void appraise(AlLiveAppraiseParams alLiveAppraiseParams);
    }
}
