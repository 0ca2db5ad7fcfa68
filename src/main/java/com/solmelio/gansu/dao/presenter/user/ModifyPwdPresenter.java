/*
 * Presenter for setting and changing a password. setPwd and modifyPwd send their params through
 * the inherited request with SetPwdLogic or ModifyPwdLogic. handleSuccessReply then hands the
 * CommonResponse to the view callback whose logic class name equals the tag. Errors pass to the
 * view unchanged.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.user.ModifyPwdLogic;
import com.solmelio.gansu.dao.logic.user.SetPwdLogic;
import com.solmelio.gansu.dao.model.params.user.ModifyPwdParams;
import com.solmelio.gansu.dao.model.params.user.SetPwdParams;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.ModifyPwdWrappper;

/**
 *
 * ModifyPwdPresenter 修改密码P层
 *
 */
public class ModifyPwdPresenter extends BasePresenter implements ModifyPwdWrappper.Presenter {
    private final ModifyPwdWrappper.View mView;

    public ModifyPwdPresenter(Context context, ModifyPwdWrappper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void handleError(boolean isFromDB, String tag, int resCode, String message) {
        this.mView.handleError(isFromDB, tag, resCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {

        // getName().equals returns false for a null tag, and a tag that matches neither class is
        // ignored.
        if (SetPwdLogic.class.getName().equals(tag)) {
            mView.handleSetPwd((CommonResponse) result);
        } else if (ModifyPwdLogic.class.getName().equals(tag)) {
            mView.handleModifyPwdResult((CommonResponse) result);

        }
    }

    @Override
    public void modifyPwd(ModifyPwdParams params) {
        this.request(params, ModifyPwdLogic.class);
    }

    @Override
    public void setPwd(SetPwdParams params) {
        this.request(params, SetPwdLogic.class);
    }

    @Override
    public void start() {
        // start only calls the base onStart; this presenter does not register itself with the view
        // here.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

}
