/*
 * Drives a station list view with three calls: a station list from StationParams, stations by id
 * from StationInfoParams, and a search from SearchParams. Each call passes its logic class to the
 * inherited request, and handleSuccessReply sends the reply to the view method chosen by that
 * class's name. Errors are handed to the view with the request name so it can react per call.
 * start and stop only call onStart and onStop.
 */
package com.solmelio.gansu.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.practice.RequestSearchStationsLogic;
import com.solmelio.gansu.dao.logic.practice.RequestStationByIdLogic;
import com.solmelio.gansu.dao.logic.practice.RequestStationListLogic;
import com.solmelio.gansu.dao.model.params.practice.SearchParams;
import com.solmelio.gansu.dao.model.params.practice.StationInfoParams;
import com.solmelio.gansu.dao.model.params.practice.StationParams;
import com.solmelio.gansu.dao.model.response.practice.SearchResponse;
import com.solmelio.gansu.dao.model.response.practice.StationListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.practice.StationListWrapper;

public class StationListPresenter extends BasePresenter implements StationListWrapper.Presenter {
    private final Context mContext;
    private StationListWrapper.View mView;

    public StationListPresenter(Context context, StationListWrapper.View view) {
        super(context);
        mContext = context;
        mView = view ;
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void requestStationList(StationParams params) {
        request(params, RequestStationListLogic.class);
    }

    @Override
    public void requestStationById(StationInfoParams params) {
        // Station-by-id replies come back as a StationListResponse, the same type as the list
        // request, not as a single station.
        request(params, RequestStationByIdLogic.class);
    }

    @Override
    public void searchStations(SearchParams params) {
        // Search replies are cast to SearchResponse, a different type from the two list calls
        // above.
        request(params, RequestSearchStationsLogic.class);
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        mView.handleError(isServerError,requestName,code,msg);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T result, P data) {
        // The list and by-id replies share StationListResponse, so only the request name decides
        // between handleStationList and handleStationsList. Search replies go to
        // hanldeSearchResult.
        if (RequestStationListLogic.class.getName().equals(requestName)) {
            mView.handleStationList((StationListResponse) result);

        } else if (RequestStationByIdLogic.class.getName().equals(requestName)){
            mView.handleStationsList((StationListResponse) result);

        } else if (RequestSearchStationsLogic.class.getName().equals(requestName)){
            mView.hanldeSearchResult((SearchResponse) result);

        }
    }

}
