/*
 * Connects a read-audit screen to the shared request pipeline: requestReadAudit sends the params
 * under ReadAuditLogic, and replies come in through handleSuccessReply or handleError, which
 * forward them to the view. start registers this presenter with the view before onStart, and stop
 * calls onStop, both with the context held by the base class.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.ReadAuditLogic;
import com.solmelio.gansu.dao.model.params.subscribe.ReadAuditParams;
import com.solmelio.gansu.dao.model.response.subscribe.ReadAuditResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.ReadAuditWrapper;

public class ReadAuditPresenter extends BasePresenter implements ReadAuditWrapper.Presenter {

    private ReadAuditWrapper.View view;

    public ReadAuditPresenter(Context context, ReadAuditWrapper.View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleError(boolean isHttpError, String logicTag, int code, String message) {
        view.handleError(isHttpError, logicTag, code, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag, T response, P request) {
        // Replies with any other logic tag are ignored; a matching reply is cast to
        // ReadAuditResponse, so it must be of that type or the cast throws.
        if (equalClass(logicTag, ReadAuditLogic.class)) {
            view.handleReadAudit((ReadAuditResponse) response);
        }
    }

    @Override
    public void requestReadAudit(ReadAuditParams params) {
        request(params, ReadAuditLogic.class);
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
