/*
 * Loads pages of live comments for the view. The request params carry a page number, and the reply
 * branch copies it onto the result, so each result names the page it was requested for. Errors
 * pass straight through to the view, and start registers the presenter with the view.
 */
package com.solmelio.gansu.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.news.RequestLiveCommentListLogic;
import com.solmelio.gansu.dao.model.params.live.LiveCommentListParams;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.news.LiveGetCommentWrapper;

public class LiveGetCommontPresenter extends BasePresenter implements LiveGetCommentWrapper.Presenter {
    private LiveGetCommentWrapper.View mView;

    public LiveGetCommontPresenter(Context context, LiveGetCommentWrapper.View view) {
        super(context);
        // Stores the view only; this presenter is handed to it in start.
        this.mView = view;
    }

    @Override
    public void handleError(boolean mustBeShow, String logicName, int code, String tips) {
        mView.handleError(mustBeShow, logicName, code, tips);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName,
                                                                                     T response,
                                                                                     P params) {

        if (RequestLiveCommentListLogic.class.getName().equals(logicName)) {
            // The params of this same request supply the page number. A request with pageNum 3
            // yields a result whose page number is 3, whatever page number the server's reply
            // carried.
            LiveCommentListParams param = (LiveCommentListParams) params;
            LiveCommentListResult liveCommentListResult = (LiveCommentListResult) response;
            liveCommentListResult.setPageNum(param.getPageNum());
            mView.handleCommentList(liveCommentListResult);
        }
    }

    @Override
    public void requestCommentList(LiveCommentListParams request) {
        // The page to load travels inside the params; it comes back through the branch above.
        request(request, RequestLiveCommentListLogic.class);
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
