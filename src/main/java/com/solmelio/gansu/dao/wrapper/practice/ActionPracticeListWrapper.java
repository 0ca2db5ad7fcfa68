/*
 * Declares a one-request contract for an activity list. The presenter takes ListParams from the
 * shot package, and the view has one callback taking PracticeActionResponse.
 */
package com.solmelio.gansu.dao.wrapper.practice;

import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.practice.PracticeActionResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ActionPracticeListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActionList(PracticeActionResponse practiceActionResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestActionPracticeList(ListParams params);
    }
}
