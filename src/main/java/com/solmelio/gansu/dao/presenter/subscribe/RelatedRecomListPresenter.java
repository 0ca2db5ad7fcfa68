/*
 * Fetches a related-recommendation list for a view and passes back the result or the error.
 * getRecommendList sends the params under GetRelatedRecomListLogic. A success reply whose tag
 * equals that class's name goes to handleResult as a NewsContentResult, and every error goes to
 * handleError unchanged.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.uar.GetRelatedRecomListLogic;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.RelatedRecomListWrapper;
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

public class RelatedRecomListPresenter extends BasePresenter implements RelatedRecomListWrapper.Presenter {

    private RelatedRecomListWrapper.View mView;

    public RelatedRecomListPresenter(Context context, RelatedRecomListWrapper.View view) {
        super(context);
        mView = view;
        // The view is linked in the constructor and again in start, so it already has this
        // presenter before start is called.
        mView.setPresenter(this);
    }

    @Override
    public void getRecommendList(GetRelatedRecomListParams params) {
        request(params, GetRelatedRecomListLogic.class);
    }

    @Override
    public void handleError(boolean isHttpError, String logicTag, int code, String message) {
        mView.handleError(isHttpError, logicTag, code, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag, T response, P request) {
        // Any other tag is ignored; a null tag does not match, because equals is called on the
        // class name rather than on the tag.
        if (GetRelatedRecomListLogic.class.getName().equals(logicTag)) {
            mView.handleResult((NewsContentResult) response);
        }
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
