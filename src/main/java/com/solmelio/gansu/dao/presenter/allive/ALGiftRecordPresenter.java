/*
 * Loads a gift record list for the view. getGiftRecord sends MyAccountListParams with
 * PresentListLogic. The reply whose tag matches that class is cast to PresentListResponse and
 * passed to handleGiftRecord. Errors are forwarded unchanged. start registers the presenter on the
 * view and then calls onStart.
 */
package com.solmelio.gansu.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.PresentListLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.PresentListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.allive.ALGiftRecordWrapper;

public class ALGiftRecordPresenter extends BasePresenter implements ALGiftRecordWrapper.Presenter {
    private ALGiftRecordWrapper.View mView;
    public ALGiftRecordPresenter(Context context, ALGiftRecordWrapper.View view) {
        super(context);
        this.mView = view;
    }

    @Override
    public void getGiftRecord(MyAccountListParams params) {
        // The gift record uses PresentListLogic from the user package, so the reply tag is that
        // class's name, and the check below matches it.
        request(params, PresentListLogic.class);
    }

    @Override
    public void handleError(boolean isServerDataError, String codeOrUrl, int errNo, String errMsg) {
        mView.handleError( isServerDataError,  codeOrUrl,  errNo,  errMsg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T resultCode, P abstractLogicParams) {
        if(PresentListLogic.class.getName().equalsIgnoreCase(tag)){
            mView.handleGiftRecord((PresentListResponse) resultCode);
        }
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
