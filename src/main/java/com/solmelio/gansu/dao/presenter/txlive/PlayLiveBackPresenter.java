/*
 * Serves live replay playback by loading the live detail and the comment list through two logic
 * classes. Each reply is routed by class name to its own view callback, and errors for both are
 * forwarded unchanged to the view. start() binds the view and then runs the base onStart.
 */
package com.solmelio.gansu.dao.presenter.txlive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.txlive.GetCommentlLogic;
import com.solmelio.gansu.dao.logic.txlive.GetLiveDetailLogic;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveCommentParams;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveDetailParams;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.model.response.txlive.LiveDetailResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.PlayLiveBackWrapper;

public class PlayLiveBackPresenter extends BasePresenter implements PlayLiveBackWrapper.Presenter {

    private PlayLiveBackWrapper.View mView;

    public PlayLiveBackPresenter(Context context, PlayLiveBackWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T data, P cache) {
        // The match is case-insensitive; a reply whose name fits neither class is ignored, and a
        // response of the wrong type would fail at the cast.
        if (GetLiveDetailLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleLiveDetail((LiveDetailResponse) data);
        } else if (GetCommentlLogic.class.getName().equalsIgnoreCase(logicName)) {
            mView.handleCommentList((CommentListResponse) data);
        }
    }

    @Override
    public void handleError(boolean isNetError, String logicName, int code, String tip) {
        mView.handleError(isNetError, logicName, code, tip);
    }

    @Override
    public void getTxLiveInfo(GetLiveDetailParams params) {
        request(params, GetLiveDetailLogic.class);
    }

    @Override
    public void getCommentList(GetLiveCommentParams params) {
        // The reply is routed by GetCommentlLogic's exact class name to handleCommentList as a
        // CommentListResponse.
        request(params, GetCommentlLogic.class);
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
