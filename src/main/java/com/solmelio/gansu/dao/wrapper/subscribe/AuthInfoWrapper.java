/*
 * Declares a one-request contract. The presenter takes AuthInfoParams, and the view, typed to this
 * Presenter, has one callback taking AuthInfoResponse.
 */
package com.solmelio.gansu.dao.wrapper.subscribe;

import com.solmelio.gansu.dao.model.params.subscribe.AuthInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuthInfoResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface AuthInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleReviewList(AuthInfoResponse result);
    }

    interface Presenter extends IBasePresenter {
        void requestReviewList(AuthInfoParams onlyPageParams);
    }
}
