/*
 * Runs the shot detail screen through four requests: loading the shot, loading its comments,
 * posting a comment and raising the read count. Each method passes its parameters and a logic
 * class to the inherited request call. handleSuccessReply then matches the reply's request name
 * against those class names, casts the data to the expected type and calls that request's view
 * method. Errors from all four requests go to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.AddReadCountLogic;
import com.solmelio.gansu.dao.logic.shot.RequestAddShotCommentLogic;
import com.solmelio.gansu.dao.logic.shot.RequestShotCommentListLogic;
import com.solmelio.gansu.dao.logic.shot.RequestShotDetailsLogic;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.model.params.shot.AddShotCommentParams;
import com.solmelio.gansu.dao.model.params.shot.ShotCommentListParams;
import com.solmelio.gansu.dao.model.params.shot.ShotDetailsParams;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.shot.ShotDetailWrapper;

public class ShotDetailPresenter extends BasePresenter implements ShotDetailWrapper.Presenter{

    private final Context mContext;
    private ShotDetailWrapper.View mView;

    public ShotDetailPresenter(Context context, ShotDetailWrapper.View view){
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void addShotComment(AddShotCommentParams params) {
        request(params, RequestAddShotCommentLogic.class);
    }

    @Override
    public void addShotReadCount(AddReadCountParams params) {
        // The read-count logic comes from the news logic package, and its reply reaches the view
        // through handleReadSuccess as a CommonResponse.
        request(params, AddReadCountLogic.class);
    }

    @Override
    public void handleError(boolean isSystemError, String requestName, int code, String error) {
        // The view must check requestName to learn which of the four requests failed.
        mView.handleError(isSystemError, requestName, code, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T data, P params) {
        // The two write requests, adding a comment and raising the read count, reply with a plain
        // CommonResponse, while the two reads get typed results. A name that matches no branch
        // produces no callback.
        if (RequestShotDetailsLogic.class.getName().equals(requestName)){
            mView.handleShotDetail((ShotBean) data);
        } else if (RequestShotCommentListLogic.class.getName().equals(requestName)) {
            mView.handleShotCommentList((CommentResponse) data);
        } else if (RequestAddShotCommentLogic.class.getName().equals(requestName)){
            mView.handleAddCommentSuccess((CommonResponse) data);
        } else if (AddReadCountLogic.class.getName().equals(requestName)) {
            mView.handleReadSuccess((CommonResponse) data);
        }
    }

    @Override
    public void requestShotCommentList(ShotCommentListParams params) {
        request(params, RequestShotCommentListLogic.class);
    }

    @Override
    public void requestShotDetail(ShotDetailsParams params) {
        request(params, RequestShotDetailsLogic.class);
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }
}
