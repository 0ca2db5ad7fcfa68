/*
 * Loads cash record entries. The constructor casts the common params to MyAccountListParams, and
 * invokeLogic gives fireConcurrenceTask a ConcurrentTask, bound to defaultCallBack, that calls
 * getCashRecordList on the comment repository.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CashRecordListResponse;

/**
 * description: 提现记录
 *
 * @name CashRecordListLogic.
 */
public class CashRecordListLogic extends BaseLogic {

    /**
     * MyAccountListParams is also the params type for the reward, coin and draw list logics, so
     * the same request shape serves all of them.
     */
    private MyAccountListParams params;

    public CashRecordListLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        params = (MyAccountListParams) getCommonParams();
    }

    protected CashRecordListLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (MyAccountListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CashRecordListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Returns the repository's value directly; call() adds no transformation or error
                // handling.
                return DataRepository.getInstance(context).getCommentRepository().getCashRecordList(params);
            }
        });
    }
}
