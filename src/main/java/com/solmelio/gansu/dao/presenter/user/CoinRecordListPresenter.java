/*
 * Fetches the coin spending record list and hands it to the view. getCoinRecordList sends the
 * given MyAccountListParams through the base request with CoinRecordListLogic. handleSuccessReply
 * passes the reply on as a CoinRecordListResponse only when the source names that class. Error
 * details go to the view as they arrive. The presenter holds no list or page state, and start sets
 * itself on the view before onStart.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.dao.logic.user.CoinRecordListLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CoinRecordListResponse;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.CoinRecordWrapper;

/**
 * <p>描述：灵币消费记录</p>
 */
public class CoinRecordListPresenter extends BasePresenter implements CoinRecordWrapper.Presenter {
    private CoinRecordWrapper.View mView;

    public CoinRecordListPresenter(Context context, CoinRecordWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void handleError(boolean isBusinessError, String detailUrl, int eCode, String message) {
        mView.handleError(isBusinessError, detailUrl, eCode, message);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String source, T response, P request) {
        // Any source other than CoinRecordListLogic's class name is ignored, so nothing reaches
        // the view for it.
        if (CoinRecordListLogic.class.getName().equals(source)) {
            mView.handleCoinRecordList((CoinRecordListResponse) response);
        }
    }


    @Override
    public void getCoinRecordList(MyAccountListParams params) {
        request(params, CoinRecordListLogic.class);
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
