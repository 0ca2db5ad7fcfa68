/*
 * Declares a contract with two sides. The view is typed to this Presenter through IBaseView and
 * has one callback taking LiveReportListResult. The presenter has a void request taking
 * ReportParams.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.live.ReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LiveOnlineWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLiveReportList(LiveReportListResult result);
    }

    interface Presenter extends IBasePresenter {
        void requestLiveReportList(ReportParams params);
    }
}
