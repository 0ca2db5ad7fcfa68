/*
 * Backs a reporter live screen. It loads the live detail and a comment list shown as danmaku, adds
 * and removes praise and collection, and posts comments. Each action sends its params under its
 * own logic class through the inherited request. handleSuccessReply compares the returned logic
 * class name against seven classes to pick the view callback and the cast. Each add and delete
 * pair shares a params type, so only the logic class tells them apart. start only calls onStart
 * and does not register the presenter with the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.AddReporterLiveCommentLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaAddPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelCollectLogic;
import com.solmelio.gansu.dao.logic.subscribe.MediaDelPraiseLogic;
import com.solmelio.gansu.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.solmelio.gansu.dao.logic.user.RequestReporterLiveCommentListLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaAddCollectParams;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.params.user.AddReporterCommentParams;
import com.solmelio.gansu.dao.model.params.user.ReporterLiveCommentListParams;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.model.response.user.ReporterLiveCommentListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.ReporterLiveWrapper;

public class ReporterLivePresenter extends BasePresenter implements ReporterLiveWrapper.Presenter {

    private ReporterLiveWrapper.View mView;
    public ReporterLivePresenter(Context context, ReporterLiveWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void addReporterLiveComment(AddReporterCommentParams params) {
        request(params, AddReporterLiveCommentLogic.class);
    }

    @Override
    public void handleError(boolean isNetError, String logicClassName, int errorCode, String errorMessage) {
        mView.handleError(isNetError, logicClassName, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicClassName, T data, P other) {
        // The checks run in order and stop at the first match; a name that matches none of the
        // seven, or null, leaves the view untouched.
        if (TextUtils.equals(logicClassName, RequestMediaContentDetailLogic.class.getName())) {
            mView.handleLiveDetail((MediaBean)data);
        } else if (TextUtils.equals(logicClassName, RequestReporterLiveCommentListLogic.class.getName())) {
            mView.handleDanmukuList((ReporterLiveCommentListResponse)data);
        } else if (TextUtils.equals(logicClassName, MediaAddPraiseLogic.class.getName())) {
            // Adding and deleting praise both return NewsPraiseBean but go to separate callbacks,
            // so the view can tell which action finished.
            mView.handleAddPrise((NewsPraiseBean)data);
        } else if (TextUtils.equals(logicClassName, MediaDelPraiseLogic.class.getName())) {
            mView.handleDelPrise((NewsPraiseBean)data);
        } else if (TextUtils.equals(logicClassName, MediaAddCollectLogic.class.getName())) {
            // The collection replies and the comment reply are all cast to CommonResponse, and
            // only the logic class decides which callback gets them.
            mView.handleAddCollect((CommonResponse)data);
        } else if (TextUtils.equals(logicClassName, MediaDelCollectLogic.class.getName())) {
            mView.handleDelCollect((CommonResponse)data);
        } else if (TextUtils.equals(logicClassName, AddReporterLiveCommentLogic.class.getName())) {
            mView.handleAddComment((CommonResponse)data);
        }
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        // Reuses MediaAddCollectParams; only MediaDelCollectLogic marks this request as a removal.
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        // Reuses AddPraiseParams; MediaDelPraiseLogic sends the reply to handleDelPrise instead of
        // handleAddPrise.
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestDanmakuList(ReporterLiveCommentListParams params) {
        // The reply is cast to ReporterLiveCommentListResponse and sent to handleDanmukuList.
        request(params, RequestReporterLiveCommentListLogic.class);
    }

    @Override
    public void requestLiveDetail(MediaContentDetailParams params) {
        // The detail reply is cast to MediaBean before it reaches handleLiveDetail.
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void start() {
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
