/*
 * Passes media-application requests from a view to the shared request pipeline and routes the
 * replies back. The same ApplyMediaParams type serves both a new application (ApplyMediaLogic) and
 * a change to one (ModifyApplyMediaLogic). The logic class chosen when the request is sent is what
 * lets handleSuccessReply tell the two replies apart and call handleApplyMedia or
 * handleChangeMedia.
 */
package com.solmelio.gansu.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.subscribe.ApplyMediaLogic;
import com.solmelio.gansu.dao.logic.subscribe.ModifyApplyMediaLogic;
import com.solmelio.gansu.dao.model.params.subscribe.ApplyMediaParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.subscribe.RegisterMediaWrapper;

public class RegisterMediaPresenter extends BasePresenter implements RegisterMediaWrapper.Presenter {

    private RegisterMediaWrapper.View mView;
    private Context mContext;


    public RegisterMediaPresenter(Context context, RegisterMediaWrapper.View view) {
        super(context);
        mView = view;
        mContext = context;
    }

    @Override
    public void handleError(boolean showJuhFlag, String logic, int error, String errMsg) {
        mView.handleError(showJuhFlag, logic, error, errMsg);
    }

    @Override
    public void requestApplyMedia(ApplyMediaParams params) {
        request(params, ApplyMediaLogic.class);
    }

    @Override
    public void requestChangeMedia(ApplyMediaParams params) {
        // Uses the same params type as requestApplyMedia; only the logic class differs, and that
        // class decides which view callback the reply reaches.
        request(params, ModifyApplyMediaLogic.class);
    }

    @Override
    public void start() {
        // The view is handed this presenter before onStart runs with the base class's context.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicTag, T response, P request) {
        if (equalClass(logicTag, ApplyMediaLogic.class)) {
            mView.handleApplyMedia((CommonResponse) response);
        } else if (equalClass(logicTag, ModifyApplyMediaLogic.class)) {
            mView.handleChangeMedia((CommonResponse) response);
        }
    }
}
