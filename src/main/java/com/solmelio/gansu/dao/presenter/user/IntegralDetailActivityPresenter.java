/*
 * Presenter that combines two requests for one screen: the user's personal integral, sent with no
 * params, and a rank lookup driven by UserRankParams. Replies are told apart with TextUtils.equals
 * against PersonalIntegralLogic's and RankShowLogic's class names, so a null requestId matches
 * neither and is ignored. Each match is cast to its response type before reaching the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.PersonalIntegralLogic;
import com.solmelio.gansu.dao.logic.user.RankShowLogic;
import com.solmelio.gansu.dao.model.params.user.UserRankParams;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.model.response.user.RankShowResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.IntegralDetailActivityWrapper;

public class IntegralDetailActivityPresenter extends BasePresenter implements IntegralDetailActivityWrapper.Presenter {
    private IntegralDetailActivityWrapper.View mView;

    public IntegralDetailActivityPresenter(Context mContext, IntegralDetailActivityWrapper.View view) {
        super(mContext);
        this.mView = view;
    }


    @Override
    public void getPersonalIntegral() {
        // Uses the request overload without params, so PersonalIntegralLogic alone identifies the
        // call.
        request(PersonalIntegralLogic.class);
    }

    @Override
    public void requestRank(UserRankParams params) {
        // Shares the name requestRank with IntegralRankPresenter but goes through RankShowLogic
        // and yields RankShowResponse.
        request(params, RankShowLogic.class);
    }

    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestId, T response, P subResponse) {
        if (TextUtils.equals(requestId, PersonalIntegralLogic.class.getName())) {
            mView.handlePersonalIntegral((PersonalIntegralResponse) response);
        } else if (TextUtils.equals(requestId, RankShowLogic.class.getName())) {
            mView.handleRank((RankShowResponse) response);
        }
    }

    @Override
    public void start() {
        // Registration with the view comes before the base class starts.
        mView.setPresenter(this);
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }
}
