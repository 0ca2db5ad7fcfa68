/*
 * Gives a station view two calls that take the same StationInfoParams: one for station info and
 * one for station details. The logic class each method passes to the inherited request is what
 * lets handleSuccessReply tell the replies apart, since the params do not. Info replies are cast
 * to StationInfoResponse and detail replies to a single StationBean. Errors go straight to the
 * view.
 */
package com.solmelio.gansu.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.practice.RequestStationInfoLogic;
import com.solmelio.gansu.dao.logic.practice.RequestStationsInfoLogic;
import com.solmelio.gansu.dao.model.params.practice.StationInfoParams;
import com.solmelio.gansu.dao.model.response.practice.StationBean;
import com.solmelio.gansu.dao.model.response.practice.StationInfoResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.practice.StationInfoWrapper;

public class StationInfoPresenter extends BasePresenter implements StationInfoWrapper.Presenter {
    private final Context mContext;
    private StationInfoWrapper.View mView;

    public StationInfoPresenter(Context context, StationInfoWrapper.View view) {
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
    public void requestStationInfo(StationInfoParams params) {
        request(params, RequestStationInfoLogic.class);
    }

    @Override
    public void requestStationDetails(StationInfoParams params) {
        // RequestStationsInfoLogic differs from requestStationInfo's RequestStationInfoLogic by
        // one letter, and each must stay paired with its own branch in handleSuccessReply.
        request(params, RequestStationsInfoLogic.class);
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        mView.handleError(isServerError,requestName,code,msg);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T result, P data) {
        // The info reply is a whole StationInfoResponse, while the details reply below is cast to
        // one StationBean. Names matching neither logic class are ignored.
        if (RequestStationInfoLogic.class.getName().equals(requestName)) {
            mView.handleStationInfo((StationInfoResponse) result);

        } else if (RequestStationsInfoLogic.class.getName().equals(requestName)){
            mView.handleStationDetails((StationBean) result);

        }
    }
}
