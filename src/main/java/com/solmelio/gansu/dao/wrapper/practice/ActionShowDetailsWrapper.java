/*
 * Declares the contract for a show detail screen. The presenter fetches details by
 * ActionShowParams and praises or unpraises by PraiseParams, and the view holds a callback for
 * each of the three.
 */
package com.solmelio.gansu.dao.wrapper.practice;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.practice.ActionShowParams;
import com.solmelio.gansu.dao.model.params.practice.PraiseParams;
import com.solmelio.gansu.dao.model.response.practice.ActionShowBean;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ActionShowDetailsWrapper {
    interface View extends IBaseView<Presenter> {
        void handleDetails(ActionShowBean actionShowBean);
        void handlePraiseSuccess(CommonResponse commonResponse);
        void handleUnPraiseSuccess(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestActionShowDetails(ActionShowParams params);
        /**
         * Praise and unpraise take the same PraiseParams type, so the method called, not the
         * params, selects the action; each has its own view callback.
         */
        void requestPraise(PraiseParams params);
        void requestUnPraise(PraiseParams params);
    }
}
