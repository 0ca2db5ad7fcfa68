/*
 * Declares the contract for a station screen. The presenter makes two requests that both take
 * StationInfoParams, and the view has one callback for each of the two result types.
 */
package com.solmelio.gansu.dao.wrapper.practice;

import com.solmelio.gansu.dao.model.params.practice.StationInfoParams;
import com.solmelio.gansu.dao.model.response.practice.StationBean;
import com.solmelio.gansu.dao.model.response.practice.StationInfoResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface StationInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleStationInfo(StationInfoResponse stationInfoResponse);
        void handleStationDetails(StationBean stationBean);
    }

    interface Presenter extends IBasePresenter {
        void requestStationInfo(StationInfoParams params);
        /**
         * Takes the same StationInfoParams as requestStationInfo, but the view's
         * handleStationDetails receives a single StationBean rather than a StationInfoResponse.
         */
        void requestStationDetails(StationInfoParams params);
    }
}
