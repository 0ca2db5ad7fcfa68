/*
 * Presenter for a channel screen with three lookups: channel list by code, areas holding channels,
 * and channel list by region. Each request method passes its params with a distinct logic class to
 * the inherited request, and handleSuccessReply maps the returned goalName back to the matching
 * view callback. Both list lookups produce an RtfChannelListResponse but reach separate callbacks,
 * so the view can tell which lookup answered. start only starts the base; it does not hand this
 * presenter to the view.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.GetChannelInAreaLogic;
import com.solmelio.gansu.dao.logic.rtf.GetRftChannelListByRegionLogic;
import com.solmelio.gansu.dao.logic.rtf.RequestRTFChannelListLogic;
import com.solmelio.gansu.dao.model.params.rft.GetChannelInAreaParams;
import com.solmelio.gansu.dao.model.params.rft.GetRftChannelListByRegionParams;
import com.solmelio.gansu.dao.model.params.rft.RtfChannelByCodeParams;
import com.solmelio.gansu.dao.model.response.rtf.GanSuAreaListResponse;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftChannelFragmentWrapper;

public class RftChannelFragmentPresenter extends BasePresenter implements RftChannelFragmentWrapper.Presenter {
    private RftChannelFragmentWrapper.View mView;

    public RftChannelFragmentPresenter(Context mContext, RftChannelFragmentWrapper.View mView) {
        super(mContext);
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void handleError(boolean ifCommonError, String goalName, int errorCode, String errorMsg) {
        mView.handleError(ifCommonError, goalName, errorCode, errorMsg);
    }

    /**
     * Matching uses equals on full class names. An unknown goalName triggers no callback, and a
     * response of an unexpected type makes the cast throw ClassCastException.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String goalName, T response, P parcelable) {
        if (RequestRTFChannelListLogic.class.getName().equals(goalName)) {
            mView.handleChannelListByCode((RtfChannelListResponse) response);
        } else if (GetChannelInAreaLogic.class.getName().equals(goalName)) {
            mView.handleChannelInArea((GanSuAreaListResponse) response);
        } else if (GetRftChannelListByRegionLogic.class.getName().equals(goalName)) {
            mView.handleChannelListByRegion((RtfChannelListResponse) response);
        }
    }

    /**
     * The area lookup result comes back as a GanSuAreaListResponse through handleChannelInArea.
     */
    @Override
    public void requestChannelInArea(GetChannelInAreaParams params) {
        request(params, GetChannelInAreaLogic.class);
    }

    @Override
    public void requestChannelListByCode(RtfChannelByCodeParams params) {
        request(params, RequestRTFChannelListLogic.class);
    }

    @Override
    public void requestChannelListByRegion(GetRftChannelListByRegionParams params) {
        request(params, GetRftChannelListByRegionLogic.class);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    /**
     * The field is declared after the methods but is final and assigned in the constructor, so
     * start and stop always see the context given at construction.
     */
    private final Context mContext;

}
