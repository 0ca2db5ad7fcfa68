/*
 * Connects the live-notice list screen to three server operations: loading the notice list,
 * booking an advance notice and cancelling one. Each request method hands its params and one logic
 * class to BasePresenter.request, and handleSuccessReply later sends the reply to the matching
 * view callback by comparing the tag with that class's name. Failures go straight to the view's
 * handleError. start must be called to hand this presenter to the view and run the base onStart.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.live.CancelAdvanceLogic;
import com.solmelio.gansu.dao.logic.live.DoAdvanceLogic;
import com.solmelio.gansu.dao.logic.news.GetLiveNoticeListLogic;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.params.news.LiveNoticeListParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;
import com.solmelio.gansu.dao.model.response.news.LiveNoticeListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveNoticeListWrapper;

public class LiveNoticeListPresenter extends BasePresenter implements LiveNoticeListWrapper.Presenter {

    private LiveNoticeListWrapper.View mView;

    public LiveNoticeListPresenter(Context context, LiveNoticeListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isForceRefreshLogin, String tag, int errorCode, String errorMessage) {
        mView.handleError(isForceRefreshLogin, tag, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P mPostParams) {
        // Tags are matched by fully qualified class name, and a tag matching none of the three
        // branches is dropped without any view call. A reply whose runtime type differs from the
        // cast throws ClassCastException.
        if (GetLiveNoticeListLogic.class.getName().equals(tag)) {
            mView.handleLiveNoticeList((LiveNoticeListResponse) response);
        } else if (CancelAdvanceLogic.class.getName().equals(tag)) {
            mView.handleCancelAdvance((DoAdvanceResult) response);
        } else if (DoAdvanceLogic.class.getName().equals(tag)) {
            mView.handleDoAdvance((DoAdvanceResult) response);
        }
    }


    @Override
    public void requestLiveNoticeList(LiveNoticeListParams params) {
        request(params, GetLiveNoticeListLogic.class);
    }

    @Override
    public void requestDoAdvance(DoAdvanceParams params) {
        request(params, DoAdvanceLogic.class);
    }

    @Override
    public void requestCancelAdvance(DoAdvanceParams params) {
        request(params, CancelAdvanceLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
