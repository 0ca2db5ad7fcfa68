/*
 * Loads the reward list. MyAccountListParams are cast from the common params at construction, and
 * invokeLogic submits a ConcurrentTask whose call() forwards them to getCashRewardList on the
 * comment repository.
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
 * description: 打赏记录
 *
 * @name CashRewardListLogic.
 */
public class CashRewardListLogic extends BaseLogic {

    private MyAccountListParams params;

    public CashRewardListLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        // A mismatch between the common params class and MyAccountListParams fails here with
        // ClassCastException, not later when the task runs.
        params = (MyAccountListParams) getCommonParams();
    }

    protected CashRewardListLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (MyAccountListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CashRecordListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Differs from CashRecordListLogic only in the repository method invoked; the
                // params type and task type are the same.
                return DataRepository.getInstance(context).getCommentRepository().getCashRewardList(params);
            }
        });
    }
}
