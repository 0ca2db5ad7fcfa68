/*
 * Fetches a registration audit status and a registered media detail, and returns each to the view.
 * Both requests go through the inherited request call with their own logic class.
 * handleSuccessReply matches the logic name to a class name and passes the cast result on without
 * checking it. Errors go to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.subscribe.AuditStatusLogic;
import com.solmelio.gansu.dao.logic.subscribe.RegisterMediaDetailLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.subscribe.RegisterMediaDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.AuditStatusBean;
import com.solmelio.gansu.dao.model.response.subscribe.MediaDetailBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.RCGetAuditStatusWrapper;

public class RCGetAuditStatusPresenter extends BasePresenter
        implements RCGetAuditStatusWrapper.Presenter {

    /**
     * The view is fixed at construction and receives both replies and all errors.
     */
    private final RCGetAuditStatusWrapper.View mView;

    public RCGetAuditStatusPresenter(Context context, RCGetAuditStatusWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getAuditStatus(CommonParams params) {
        request(params, AuditStatusLogic.class);
    }

    @Override
    public void getMediaDetail(RegisterMediaDetailParams params) {
        request(params, RegisterMediaDetailLogic.class);
    }

    @Override
    public void handleError(boolean dontShow, String logicName, int code, String error) {
        mView.handleError(dontShow, logicName, code, error);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(
            String logicName, T result, P params) {
        // A logic name that matches neither class is ignored, so no callback is made.
        if (AuditStatusLogic.class.getName().equals(logicName)) {
            mView.handleGetAuditStatus((AuditStatusBean) result);
        } else if (RegisterMediaDetailLogic.class.getName().equals(logicName)) {
            mView.handleMediaDetail((MediaDetailBean) result);
        }
    }


    @Override
    public void start() {
        // Registers the presenter with the view before starting the base class with the inherited
        // context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
