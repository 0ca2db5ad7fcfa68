/*
 * Contract for the latest newspaper issue: requestPaperLastPeriod takes no arguments, and the view
 * receives a PaperLastPeriodResult through handlePaperLastPeriod.
 */
package com.solmelio.gansu.dao.wrapper.main;

import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface ReadNewsPaperWrapper {
    interface View extends IBaseView<Presenter> {
        void handlePaperLastPeriod(PaperLastPeriodResult paperLastPeriodResult);
    }

    interface Presenter extends IBasePresenter {
        void requestPaperLastPeriod();
    }
}
