/*
 * Submits a referrer invite code. setInviteCode sends SetInviteCodeParams under
 * SetInviteCodeLogic. When a reply with a matching logic class name comes back, handleSuccessReply
 * passes it to the view as a CommonResponse. Errors are forwarded as received, and start registers
 * with the view before calling onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.SetInviteCodeLogic;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.SetInviteCodeWrapper;

/**
 * 设置推荐人验证
 */
public class SetInviteCodePresenter extends BasePresenter implements SetInviteCodeWrapper.Presenter {

    /**
     * Final, so the view given to the constructor receives every callback.
     */
    private final SetInviteCodeWrapper.View mView;

    public SetInviteCodePresenter(Context context, SetInviteCodeWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isNetError, String logicClassName, int errorCode, String errorMessage) {
        mView.handleError(isNetError, logicClassName, errorCode, errorMessage);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicClassName, T data, P other) {

        // Only one logic class is handled; calling equals on the class name treats a null
        // logicClassName as a non-match.
        if (SetInviteCodeLogic.class.getName().equals(logicClassName)) {
            mView.handleSetInviteCodeResult((CommonResponse)data);

        }
    }

    @Override
    public void setInviteCode(SetInviteCodeParams params) {
        request(params, SetInviteCodeLogic.class);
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
