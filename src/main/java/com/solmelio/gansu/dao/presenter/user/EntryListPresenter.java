/*
 * Presenter for an entry list screen that issues five requests: loading the list, cancelling an
 * application, applying for a refund, cancelling a refund and fetching a reason detail. Each
 * request method passes its params with a distinct logic class, and handleSuccessReply uses that
 * class's fully qualified name to pick the view callback and the response type. Of the four calls
 * taking EntryParams, three answer with CommonResponse and the reason detail answers with
 * EntryReasonDetail. start only starts the base class and does not register with the view.
 */
package com.solmelio.gansu.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.solmelio.gansu.common.base.BaseResponse;
import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.logic.news.RequestEntryApplyRefundLogic;
import com.solmelio.gansu.dao.logic.news.RequestEntryCancelApplyLogic;
import com.solmelio.gansu.dao.logic.news.RequestEntryCancelRefundLogic;
import com.solmelio.gansu.dao.logic.news.RequestEntryListLogic;
import com.solmelio.gansu.dao.logic.news.RequestEntryReasonDetailLogic;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.presenter.BasePresenter;
import com.solmelio.gansu.dao.wrapper.user.EntryListWrapper;

public class EntryListPresenter extends BasePresenter implements EntryListWrapper.Presenter {
    /**
     * Final, so the view bound at construction receives every callback for this presenter's
     * lifetime.
     */
    private final EntryListWrapper.View mView;

    public EntryListPresenter(Context context, EntryListWrapper.View view) {
        super(context);
        mView = view;
    }

    @Override
    public void start() {
        // Only the base class is started here; the view is not handed this presenter.
        onStart(context);
    }

    @Override
    public void stop() {
        onStop(context);
    }

    @Override
    public void handleError(boolean tokenInvalid, String requestId, int code, String msg) {
        // requestId lets the view tell which of the five calls failed.
        mView.handleError(tokenInvalid, requestId, code, msg);
    }

    @Override
    public void requestEntryList(EntryListParams params) {
        request(params, RequestEntryListLogic.class);
    }

    @Override
    public void requestCancelApply(EntryParams params) {
        request(params, RequestEntryCancelApplyLogic.class);
    }

    @Override
    public void requestCancelRefund(EntryParams params) {
        request(params, RequestEntryCancelRefundLogic.class);
    }

    @Override
    public void requestReasonDetail(EntryParams params) {
        request(params,RequestEntryReasonDetailLogic.class);
    }

    @Override
    public void requestApplyRefund(EntryParams params) {
        request(params, RequestEntryApplyRefundLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable>
    void handleSuccessReply(String requestId, T response, P subResponse) {
        // The order of the checks does not matter because each class name is distinct, and an
        // unrecognised requestId produces no callback. Each cast assumes the logic class returns
        // the type listed in its branch.
        if (RequestEntryListLogic.class.getName().equals(requestId)) {
            mView.handleEntryListResult((EntryListResult) response);
        } else if (RequestEntryApplyRefundLogic.class.getName().equals(requestId)) {
            mView.handleApplyRefund((CommonResponse) response);
        } else if (RequestEntryCancelRefundLogic.class.getName().equals(requestId)) {
            mView.handleCancelRefund((CommonResponse) response);
        } else if (RequestEntryCancelApplyLogic.class.getName().equals(requestId)) {
            mView.handleCancelApply((CommonResponse) response);
        } else if (RequestEntryReasonDetailLogic.class.getName().equals(requestId)) {
            mView.handleReasonDetail((EntryReasonDetail) response);
        }
    }
}
