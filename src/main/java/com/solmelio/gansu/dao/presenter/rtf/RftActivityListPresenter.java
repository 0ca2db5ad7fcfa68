/*
 * Presenter for an activity list. requestActivityResult sends its params with RftActivityLogic as
 * the goal; a matching success reply is cast to RftBaseActivityResult and handed to the view,
 * while errors are passed through unchanged. It keeps no context field of its own and uses the
 * inherited context in start and stop.
 */
package com.solmelio.gansu.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.rtf.RftActivityLogic;
import com.solmelio.gansu.dao.model.params.rft.RftActivityParams;
import com.solmelio.gansu.dao.model.response.rtf.RftBaseActivityResult;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.rtf.RftActivityWrapper;

public class RftActivityListPresenter extends BasePresenter implements RftActivityWrapper.Presenter {
    private RftActivityWrapper.View view;

    public RftActivityListPresenter(Context context, RftActivityWrapper.View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleError(boolean ifCommonError, String goalName, int errorCode, String errorMsg) {
        view.handleError(ifCommonError, goalName, errorCode, errorMsg);
    }

    /**
     * Any goalName other than RftActivityLogic's full class name is ignored, and a response of
     * another type makes the cast throw.
     */
    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String goalName, T response, P parcelable) {
        if (RftActivityLogic.class.getName().equals(goalName)) {
            view.handleActivityResult((RftBaseActivityResult) response);
        }

    }

    @Override
    public void requestActivityResult(RftActivityParams params) {
        request(params, RftActivityLogic.class);
    }

    @Override
    public void start() {
        view.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);

    }
}
