/*
 * Contract for submitting feedback, with the CommonResponse handed back to the View.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.user.FeedBackParams;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface FeedBackWrapper {
    interface View extends IBaseView<Presenter> {
        void handleFeedback(CommonResponse data);
    }

    interface Presenter extends IBasePresenter {
        void submitFeedback(FeedBackParams params);
    }
}
