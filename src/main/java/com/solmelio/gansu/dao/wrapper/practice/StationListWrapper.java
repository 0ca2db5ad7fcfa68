/*
 * Declares the contract for a station list screen with three requests: a list by StationParams, a
 * lookup by StationInfoParams and a search by SearchParams. The view has three callbacks, one of
 * which takes a SearchResponse.
 */
package com.solmelio.gansu.dao.wrapper.practice;

import com.solmelio.gansu.dao.model.params.practice.SearchParams;
import com.solmelio.gansu.dao.model.params.practice.StationInfoParams;
import com.solmelio.gansu.dao.model.params.practice.StationParams;
import com.solmelio.gansu.dao.model.response.practice.SearchResponse;
import com.solmelio.gansu.dao.model.response.practice.StationListResponse;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface StationListWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * handleStationList and handleStationsList both take StationListResponse, so the payload
         * type alone does not tell these two callbacks apart.
         */
        void handleStationList(StationListResponse stationListResponse);
        void handleStationsList(StationListResponse stationListResponse);
        void hanldeSearchResult(SearchResponse searchResponse);
    }

    interface Presenter extends IBasePresenter {
        void requestStationList(StationParams params);
        void requestStationById(StationInfoParams params);
        void searchStations(SearchParams params);
    }
}
