/*
 * Declares the Presenter and View pair for an entry list: loading the list with EntryListParams,
 * then acting on one entry through reason detail, cancel-apply, apply-refund and cancel-refund
 * requests. Results arrive only through the View's handle methods, because every Presenter method
 * returns void.
 */
package com.solmelio.gansu.dao.wrapper.user;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.dao.model.params.news.EntryListParams;
import com.solmelio.gansu.dao.model.params.news.EntryParams;
import com.solmelio.gansu.dao.model.response.news.EntryListResult;
import com.solmelio.gansu.dao.model.response.news.EntryReasonDetail;
import com.solmelio.gansu.dao.wrapper.IBasePresenter;
import com.solmelio.gansu.dao.wrapper.IBaseView;

public interface EntryListWrapper {
    interface Presenter extends IBasePresenter {
        void requestEntryList(EntryListParams params);

        /**
         * All four per-entry requests share EntryParams. The three actions answer with a plain
         * CommonResponse, while reason detail gets a typed EntryReasonDetail.
         */
        void requestReasonDetail(EntryParams params);

        void requestCancelApply(EntryParams params);

        void requestApplyRefund(EntryParams params);

        void requestCancelRefund(EntryParams params);
    }

    interface View extends IBaseView<Presenter> {
        void handleEntryListResult(EntryListResult result);

        void handleReasonDetail(EntryReasonDetail result);

        void handleCancelApply(CommonResponse result);

        void handleApplyRefund(CommonResponse result);

        void handleCancelRefund(CommonResponse result);
    }
}
