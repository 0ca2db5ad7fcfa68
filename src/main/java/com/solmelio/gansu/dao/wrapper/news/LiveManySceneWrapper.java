/*
 * Contract for a live report list: requestLiveReportList takes LiveReportParams, and the view
 * receives a LiveReportListResult in handleLiveReportList, one method on each side of the pair.
 */
package com.solmelio.gansu.dao.wrapper.news;

import com.solmelio.gansu.dao.model.params.live.LiveReportParams;
import com.solmelio.gansu.dao.model.response.live.LiveReportListResult;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface LiveManySceneWrapper {
    interface View extends IBaseView<Presenter> {
        void handleLiveReportList(LiveReportListResult reportListResult);
    }

    interface Presenter extends IBasePresenter {
        void requestLiveReportList(LiveReportParams request);
    }
}
