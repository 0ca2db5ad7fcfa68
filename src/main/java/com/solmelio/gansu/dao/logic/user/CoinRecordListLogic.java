/*
 * Loads coin record entries. The constructor extracts MyAccountListParams from the common params,
 * and invokeLogic passes fireConcurrenceTask a ConcurrentTask whose call() queries
 * getCoinRecordList on the comment repository.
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
import com.solmelio.gansu.dao.model.response.user.CoinRecordListResponse;

/**
 * description: 金币记录
 *
 * @name CoinRecordListLogic.
 */
public class CoinRecordListLogic extends BaseLogic {

    /**
     * Not final, but assigned only in the two constructors, so its value is fixed for the life of
     * the instance.
     */
    private MyAccountListParams params;

    public CoinRecordListLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        params = (MyAccountListParams) getCommonParams();
    }

    protected CoinRecordListLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        // Messenger path; otherwise the same as the RemoteCallbackList constructor above.
        super(context, logicMessenger, bundle);
        params = (MyAccountListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CoinRecordListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is obtained through DataRepository.getInstance(context) each time
                // call() runs.
                return DataRepository.getInstance(context).getCommentRepository().getCoinRecordList(params);
            }
        });
    }
}
