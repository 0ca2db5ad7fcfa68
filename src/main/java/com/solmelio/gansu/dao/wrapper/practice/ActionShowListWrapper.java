/*
 * Declares a one-request contract for a show list. The presenter takes ActionShowParams, the same
 * type the detail request in ActionShowDetailsWrapper uses, and the view has one callback for
 * ActionShowResponse.
 */
package com.solmelio.gansu.dao.wrapper.practice;

import com.solmelio.gansu.dao.model.params.practice.ActionShowParams;
import com.solmelio.gansu.dao.model.response.practice.ActionShowResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ActionShowListWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActionShowList(ActionShowResponse actionShowResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestActionShowList(ActionShowParams params);
    }
}
