/*
 * Sends live-room reports and fetches a report phone contact. postReportInfo pairs
 * ALAddInformParams with AddinformLogic. postReportPhone passes only ReportPhoneLogic.
 * handleSuccessReply picks the view callback by the reply's tag. Errors go to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.allive.AddinformLogic;
import com.solmelio.gansu.dao.logic.allive.ReportPhoneLogic;
import com.solmelio.gansu.dao.model.params.allive.ALAddInformParams;
import com.solmelio.gansu.dao.model.response.news.ReportPhoneBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALLiveReportWrapper;

public class ALLiveReportPresenter extends BasePresenter implements ALLiveReportWrapper.Presenter{
    private ALLiveReportWrapper.View mView;

    public ALLiveReportPresenter(Context context, ALLiveReportWrapper.View mView) {
        super(context);
        this.mView = mView;
    }

    @Override
    public void handleError(boolean isServerDataError, String codeOrUrl, int errNo, String errMsg) {
        mView.handleError( isServerDataError,  codeOrUrl,  errNo,  errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T resultCode, P abstractLogicParams) {
        // AddinformLogic replies are cast to CommonResponse and ReportPhoneLogic replies to
        // ReportPhoneBean. A reply of a different type under either tag throws ClassCastException.
        if (AddinformLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handlePostReportInfo((CommonResponse) resultCode);
        }else if (ReportPhoneLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handlePostReportPhone((ReportPhoneBean) resultCode);
        }
    }

    @Override
    public void postReportInfo(ALAddInformParams params) {
        request(params,AddinformLogic.class);
    }

    @Override
    public void postReportPhone() {
        // Uses the request overload that takes only the logic class, since the phone lookup sends
        // no params from here.
        request(ReportPhoneLogic.class);
    }

    @Override
    public void start() {
        mView.setPresenter(this);
        this.onStart(context);
    }

    @Override
    public void stop() {
        this.onStop(context);
    }
}
