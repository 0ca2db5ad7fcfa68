/*
 * Serves two lists for the coin reward screen, the present list and the present-record list, both
 * requested with MyAccountListParams. getPresentList routes through PresentListLogic and
 * getPresentRecordList through CoinRewardListLogic. handleSuccessReply then checks the source
 * class name to choose the view callback and the response type. Because both requests share one
 * params type, the logic class is the only thing that separates their replies. start gives the
 * view this presenter before the base start.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.CoinRewardListLogic;
import com.solmelio.gansu.dao.logic.user.PresentListLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CoinRewardListResponse;
import com.solmelio.gansu.dao.model.response.user.PresentListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.CoinRewardWrapper;

/**
 * <p>描述：灵币打赏记录</p>
 */
public class CoinRewardListPresenter extends BasePresenter implements CoinRewardWrapper.Presenter {
    private CoinRewardWrapper.View mView;

    public CoinRewardListPresenter(Context context, CoinRewardWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        if (CoinRewardListLogic.class.getName().equals(source)) {
            // Record replies come from CoinRewardListLogic, so getPresentRecordList pairs with
            // handlePresentRecordList even though the logic name differs. A source matching
            // neither branch is ignored.
            mView.handlePresentRecordList((CoinRewardListResponse) response);
        } else if (PresentListLogic.class.getName().equals(source)) {
            mView.handlePresentList((PresentListResponse) response);
        }
    }

    @Override
    public void getPresentList(MyAccountListParams params) {
        request(params, PresentListLogic.class);
    }

    @Override
    public void getPresentRecordList(MyAccountListParams params) {
        request(params, CoinRewardListLogic.class);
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
