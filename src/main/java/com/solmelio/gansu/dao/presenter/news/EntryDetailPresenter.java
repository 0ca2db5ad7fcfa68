/*
 * Loads an entry's detail and a time stamp and forwards each to the view. Unlike the other
 * presenters here, it overrides handleReply rather than handleSuccessReply. It therefore checks
 * each reply's success itself and routes failures to handleError. The view is registered both in
 * the constructor and again in start.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestEntryDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestEntryTimeStampLogic;
import com.solmelio.gansu.dao.model.params.news.EntryDetailParams;
import com.solmelio.gansu.dao.model.response.news.EntryDetailResult;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.EntryDetailWrapper;

public class EntryDetailPresenter extends BasePresenter implements EntryDetailWrapper.Presenter {
    private EntryDetailWrapper.View mView;

    public EntryDetailPresenter(Context context, EntryDetailWrapper.View view) {
        super(context);
        this.mView = view;
        // Registers itself with the view at construction, so the view holds this presenter even
        // before start runs.
        view.setPresenter(this);
    }

    @Override
    public void handleError(boolean mustBeShow, String logicName, int code, String tips) {
        mView.handleError(mustBeShow, logicName, code, tips);
    }

    /**
     * Every failure branch below passes mustBeShow as false.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String logicName,
                                                                              T response,
                                                                              P params) {

        if (RequestEntryDetailLogic.class.getName().equals(logicName)) {
            EntryDetailResult entryDetailResult = (EntryDetailResult) response;

            // Detail counts as a success only when the transport flag _success is set and the body
            // status is 200; a body with status 201, for instance, goes to the error path.
            if (entryDetailResult._success && entryDetailResult.status == 200) {
                mView.handleEntryDetailResult(entryDetailResult);
            } else {
                // For status 500 or 404, the server's own status and msg are reported. Any other
                // failure, e.g. _success false or status 403, reports the transport _responseCode
                // and _response instead.
                if (entryDetailResult.status == 500 || entryDetailResult.status == 404) {
                    mView.handleError(false, logicName, entryDetailResult.status, entryDetailResult.msg);
                } else {
                    mView.handleError(false, logicName, entryDetailResult._responseCode, entryDetailResult._response);
                }
            }
        } else if (RequestEntryTimeStampLogic.class.getName().equals(logicName)) {
            // The cast to TimeStampResult happens only after the success check; the failure path
            // reads only fields declared on BaseResponse.
            if (response._success) {
                TimeStampResult timeStampResult = (TimeStampResult) response;
                mView.handleEntryTimeStamp(timeStampResult);
            } else {
                mView.handleError(false, logicName, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void requestEntryDetailResult(EntryDetailParams request) {
        request(request, RequestEntryDetailLogic.class);
    }

    @Override
    public void requestVoteTimeStamp() {
        // This request is sent without params.
        request(RequestEntryTimeStampLogic.class);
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
