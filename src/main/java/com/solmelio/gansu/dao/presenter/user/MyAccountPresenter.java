/*
 * Presenter for account management. It requests the account detail, the pay settings and the
 * account summary, each through the inherited request with its own logic class. handleSuccessReply
 * routes each reply to the view method chosen by matching the tag against those class names.
 * getMediaPaySet, queryMediaAccount and queryMyAccount all take MyAccountParams, so only the logic
 * class decides which reply and callback follow. Errors pass to the view unchanged.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.MyAccountLogic;
import com.solmelio.gansu.dao.logic.user.PaySetLogic;
import com.solmelio.gansu.dao.logic.user.QueryMyAccountLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountParams;
import com.solmelio.gansu.dao.model.response.user.AccountDetailResponse;
import com.solmelio.gansu.dao.model.response.user.MyAccountResponse;
import com.solmelio.gansu.dao.model.response.user.PaySetResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.MyAccountWrapper;

/**
 *
 * MyAccountPresenter 账户管理
 *
 */
public class MyAccountPresenter extends BasePresenter implements MyAccountWrapper.Presenter {
    private MyAccountWrapper.View mView;

    public MyAccountPresenter(Context context, MyAccountWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void getMediaPaySet(MyAccountParams params) {
        this.request(params, PaySetLogic.class);
    }

    @Override
    public void handleError(boolean isFromDB, String tag, int recode, String message) {
        mView.handleError(isFromDB, tag, recode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Each logic class has its own callback; a null or unknown tag matches none, and the reply
        // is dropped.
        if (MyAccountLogic.class.getName().equals(tag)) {
            mView.handleMediaAccount((AccountDetailResponse) result);
        } else if (PaySetLogic.class.getName().equals(tag)) {
            mView.handleMediaPaySet((PaySetResponse) result);
        }else if(QueryMyAccountLogic.class.getName().equals(tag)){
            mView.handleQueryMyAccount((MyAccountResponse)result);
        }
    }

    @Override
    public void queryMediaAccount(MyAccountParams params) {
        this.request(params, MyAccountLogic.class);
    }

    @Override
    public void queryMyAccount(MyAccountParams params) {
        this.request(params, QueryMyAccountLogic.class);
    }

    @Override
    public void start() {
        // The view gets this presenter before the base onStart runs.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }


}
