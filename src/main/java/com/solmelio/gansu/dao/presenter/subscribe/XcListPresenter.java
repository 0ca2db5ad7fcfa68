/*
 * Fetches a list of live items through XcLiveLogic and hands the result to its view, while errors
 * are passed to the view unchanged. The view is bound to this presenter only in start(), so start
 * must run before the view relies on its presenter.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.XcLiveLogic;
import com.solmelio.gansu.dao.model.params.subscribe.XcLiveListParams;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.XcWrapper;

public class XcListPresenter extends BasePresenter implements XcWrapper.Presenter {

    private XcWrapper.View mView;

    public XcListPresenter(Context context, XcWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T data, P cache) {
        // equalClass compares the reply's logic name with XcLiveLogic; replies under any other
        // name are ignored.
        if (equalClass(logicName, XcLiveLogic.class)) {
            mView.handleXcList((XcLiveBean) data);
        }
    }

    @Override
    public void handleError(boolean isNetError, String logicName, int code, String tip) {
        mView.handleError(isNetError, logicName, code, tip);
    }

    @Override
    public void requestXcList(XcLiveListParams params) {
        // The reply arrives in handleSuccessReply under XcLiveLogic and is cast to XcLiveBean
        // there.
        request(params, XcLiveLogic.class);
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
