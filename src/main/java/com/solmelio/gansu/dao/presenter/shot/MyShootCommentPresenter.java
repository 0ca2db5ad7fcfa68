/*
 * Fetches a shot comment list. requestShotCommentList sends the ListParams through
 * RequestMyShotCommentListLogic, and a matching reply is cast to CommentResponse and passed to the
 * view, while any error goes to the view unchanged. start and stop pass the stored context to the
 * inherited lifecycle hooks.
 */
package com.solmelio.gansu.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.shot.RequestMyShotCommentListLogic;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.shot.ShotCommentListWrapper;

public class MyShootCommentPresenter extends BasePresenter implements ShotCommentListWrapper.Presenter {

    private final Context mContext;
    private ShotCommentListWrapper.View mView;

    public MyShootCommentPresenter(Context context, ShotCommentListWrapper.View view){
        super(context);
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void handleError(boolean isSystemError, String requestName, int code, String error) {
        mView.handleError(isSystemError, requestName, code, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T data, P params) {
        // Replies under any other request name are ignored. A reply under this name that is not a
        // CommentResponse would throw ClassCastException.
        if (RequestMyShotCommentListLogic.class.getName().equals(requestName)) {
            mView.handleShotCommentList((CommentResponse) data);
        }
    }

    @Override
    public void requestShotCommentList(ListParams params) {
        request(params, RequestMyShotCommentListLogic.class);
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
