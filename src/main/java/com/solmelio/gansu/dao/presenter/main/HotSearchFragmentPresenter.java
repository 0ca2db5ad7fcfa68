/*
 * Fetches the hot search list and passes the response to the view when the reply type equals the
 * name of the logic class used for the request; other reply types are dropped. start sets this
 * presenter on the view and calls onStart, and stop calls onStop.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.uar.RequestHotSearchLogic;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.HotSearchFragmentWrapper;

public class HotSearchFragmentPresenter extends BasePresenter implements HotSearchFragmentWrapper.Presenter {

    private HotSearchFragmentWrapper.View mView;

    public HotSearchFragmentPresenter(Context context, HotSearchFragmentWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean mode, String type, int errorCode, String errorMsg) {
        // Errors reach the view unchanged, whatever request produced them.
        mView.handleError(mode, type, errorCode, errorMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String type, T result, P params) {
        if (RequestHotSearchLogic.class.getName().equals(type)){
            mView.handleHotSearchResult((GetHotSearchListResponse) result);
        }
    }

    @Override
    public void requestHotSearch(GetHotSearchListParams params) {
        request(params,RequestHotSearchLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        // The view is given this presenter before onStart runs with the inherited context.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
