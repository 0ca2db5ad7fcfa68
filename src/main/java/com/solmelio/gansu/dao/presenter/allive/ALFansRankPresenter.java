/*
 * Links a fans-ranking view to the request handling inherited from BasePresenter. queryFansRank
 * sends its params with QueryFansRankLogic. A successful reply is routed by its tag to the view.
 * Failures go straight to the view's handleError. start registers the presenter on the view before
 * onStart.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.allive.QueryFansRankLogic;
import com.solmelio.gansu.dao.model.params.allive.QueryFansRankParams;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALFansRankWrapper;

public class ALFansRankPresenter extends BasePresenter implements ALFansRankWrapper.Presenter {
    private ALFansRankWrapper.View mView;

    public ALFansRankPresenter(Context context, ALFansRankWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isServerDataError, String codeOrUrl, int errNo, String errMsg) {
        mView.handleError(isServerDataError, codeOrUrl, errNo, errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T resultCode, P abstractLogicParams) {
        // The tag is compared, ignoring case, with the fully qualified name of QueryFansRankLogic.
        // Any other tag reaches no view method. A null tag simply fails the match, because the
        // class name is the receiver.
        if (QueryFansRankLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleQueryFansRank((QueryFansRankResponse) resultCode);
        }
    }

    @Override
    public void queryFansRank(QueryFansRankParams params) {
        request(params, QueryFansRankLogic.class);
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
