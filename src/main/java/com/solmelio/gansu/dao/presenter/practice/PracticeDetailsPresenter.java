/*
 * Backs a practice detail view that can show place, team, ActRes or subs details. The first three
 * share PracticeDetailsParams and differ only in their logic class, while subs details take
 * SubsDetailsParams. Each call goes through the inherited request, and handleSuccessReply maps the
 * reply back by logic class name to a typed view callback. Errors are forwarded as they arrive,
 * and start and stop only call onStart and onStop.
 */
package com.solmelio.gansu.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.practice.RequestActResDetailsLogic;
import com.solmelio.gansu.dao.logic.practice.RequestPlaceDetailsLogic;
import com.solmelio.gansu.dao.logic.practice.RequestSubsDetailsLogic;
import com.solmelio.gansu.dao.logic.practice.RequestTeamDetailsLogic;
import com.solmelio.gansu.dao.model.params.practice.PracticeDetailsParams;
import com.solmelio.gansu.dao.model.params.practice.SubsDetailsParams;
import com.solmelio.gansu.dao.model.response.practice.ActResBean;
import com.solmelio.gansu.dao.model.response.practice.FieldBean;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryBean;
import com.solmelio.gansu.dao.model.response.practice.TeamBean;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.practice.PracticeDetailWrapper;

public class PracticeDetailsPresenter extends BasePresenter implements PracticeDetailWrapper.Presenter {
    private final Context mContext;
    private PracticeDetailWrapper.View mView;

    public PracticeDetailsPresenter(Context context, PracticeDetailWrapper.View view) {
        super(context);
        mContext = context;
        mView = view;
    }

    @Override
    public void start() {
        onStart(mContext);
    }

    @Override
    public void stop() {
        onStop(mContext);
    }

    @Override
    public void requestPlaceDetail(PracticeDetailsParams params) {
        // Place, team and ActRes requests take the same params type, so only the logic class
        // chosen here separates their replies.
        request(params, RequestPlaceDetailsLogic.class);
    }

    @Override
    public void requestTeamDetail(PracticeDetailsParams params) {
        request(params, RequestTeamDetailsLogic.class);
    }

    @Override
    public void requestActResDetail(PracticeDetailsParams params) {
        request(params, RequestActResDetailsLogic.class);
    }

    @Override
    public void requestSubsDetail(SubsDetailsParams params) {
        // Subs details are the only request here with their own params type, SubsDetailsParams.
        request(params, RequestSubsDetailsLogic.class);
    }

    @Override
    public void handleError(boolean isServerError, String requestName, int code, String msg) {
        // requestName is forwarded so the view can tell which of the four detail loads failed.
        mView.handleError(isServerError, requestName, code, msg);

    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String requestName, T result, P data) {
        // Each branch casts to a different bean type: a place reply becomes a FieldBean, a team
        // reply a TeamBean, an ActRes reply an ActResBean and a subs reply a MySubsHistoryBean.
        // The request name must therefore match the logic class that made the call, or the cast
        // throws ClassCastException.
        if (RequestPlaceDetailsLogic.class.getName().equals(requestName)) {
            mView.handlePlaceDetail((FieldBean) result);

        } else if (RequestTeamDetailsLogic.class.getName().equals(requestName)) {
            mView.handleTeamDetail((TeamBean) result);

        } else if (RequestActResDetailsLogic.class.getName().equals(requestName)) {
            mView.handleActResDetail((ActResBean) result);

        } else if (RequestSubsDetailsLogic.class.getName().equals(requestName)) {
            mView.hanldleSubsDetail((MySubsHistoryBean) result);

        }

    }
}
