/*
 * Presenter for a newspaper reading screen: it asks for the latest paper period with no params and
 * sends that result, or any error, to the view, after start has registered it on the view and
 * called onStart.
 */
package com.solmelio.gansu.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.paper.RequestLastPaperPeriodLogic;
import com.solmelio.gansu.dao.model.response.paper.PaperLastPeriodResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.main.ReadNewsPaperWrapper;

public class ReadNewsPaperPresenter extends BasePresenter implements ReadNewsPaperWrapper.Presenter {

    private ReadNewsPaperWrapper.View mView;

    public ReadNewsPaperPresenter(Context context, ReadNewsPaperWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void requestPaperLastPeriod() {
        // Uses the parameterless request overload because the last period query takes no input.
        request(RequestLastPaperPeriodLogic.class);
    }

    @Override
    public void handleError(boolean isHandle, String logicName, int code, String err) {
        mView.handleError(isHandle, logicName, code, err);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T object, P p) {
        // Only the last-period logic is recognised. Any other logicName is ignored, and the cast
        // fails if the reply is not a PaperLastPeriodResult.
        if (RequestLastPaperPeriodLogic.class.getName().equals(logicName)) {
            mView.handlePaperLastPeriod((PaperLastPeriodResult) object);
        }
    }

    @Override
    public void start() {
        // Registers this presenter on the view before onStart, so the view holds it first.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
