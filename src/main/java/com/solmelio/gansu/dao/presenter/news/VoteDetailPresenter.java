/*
 * Presenter for a vote detail screen that requests the vote detail and a vote timestamp. Unlike
 * the other presenters here, it overrides handleReply and does its own checks. When _success is
 * false it reports the raw response code and body. When _success is true, status 200 reaches the
 * data callback and any other status reaches handleError. The view is bound to the presenter in
 * the constructor and again in start().
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestVoteDetailLogic;
import com.solmelio.gansu.dao.logic.news.RequestVoteTimeStampLogic;
import com.solmelio.gansu.dao.model.params.news.VoteDetailParams;
import com.solmelio.gansu.dao.model.response.news.TimeStampResult;
import com.solmelio.gansu.dao.model.response.news.VoteDetailResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.VoteDetailWrapper;

public class VoteDetailPresenter extends BasePresenter implements VoteDetailWrapper.Presenter {
    private VoteDetailWrapper.View mView;

    public VoteDetailPresenter(Context context, VoteDetailWrapper.View view) {
        super(context);
        mView = view;
        // Bound here as well as in start(), so the view holds the presenter from construction
        // onward.
        mView.setPresenter(this);
    }

    @Override
    public void requestVoteDetailResult(VoteDetailParams voteDetailParams) {
        request(voteDetailParams, RequestVoteDetailLogic.class);
    }

    @Override
    public void requestVoteTimeStamp() {
        // No params are sent; the parameterless request() overload is used.
        request(RequestVoteTimeStampLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleReply(String oper, T baseReply, P params) {
        // Replies are checked here rather than in handleSuccessReply, so both outcomes of each
        // request are dispatched by this method. An oper matching neither branch is ignored.
        if (RequestVoteDetailLogic.class.getName().equals(oper)) {
            if (baseReply._success) {
                // Example: _success true with status 404 calls handleError(true, oper, 404, msg).
                // A 500 or any other non-200 status takes the same call, and only 200 casts the
                // reply to VoteDetailResult.
                switch (((BaseResponse) baseReply).status) {
                    case 200:
                        mView.handleVoteDetailResult((VoteDetailResult) baseReply);
                        break;

                    case 404:
                    case 500:
                        mView.handleError(true, oper, ((BaseResponse) baseReply).status, ((BaseResponse) baseReply).msg);
                        break;

                    default:
                        mView.handleError(true, oper, ((BaseResponse) baseReply).status, ((BaseResponse) baseReply).msg);
                        break;
                }
            } else {
                // When _success is false, isLocal is false and the error carries _responseCode and
                // _response instead of status and msg.
                mView.handleError(false, oper, baseReply._responseCode, baseReply._response);
            }
        } else if (RequestVoteTimeStampLogic.class.getName().equals(oper)) {
            if (baseReply._success) {
                // Only 200 delivers the timestamp; every other status is reported with isLocal
                // true.
                switch (((BaseResponse) baseReply).status) {
                    case 200:
                        mView.handleVoteTimeStamp((TimeStampResult) baseReply);
                        break;
                    default:
                        mView.handleError(true, oper, ((BaseResponse) baseReply).status, ((BaseResponse) baseReply).msg);
                        break;
                }
            } else {
                mView.handleError(false, oper, baseReply._responseCode, baseReply._response);
            }
        }

    }

    @Override
    public void handleError(boolean isLocal, String oper, int code, String errMsg) {
        // Forwarded unchanged, with the same arguments handleReply itself uses for failures.
        mView.handleError(isLocal, oper, code, errMsg);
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
