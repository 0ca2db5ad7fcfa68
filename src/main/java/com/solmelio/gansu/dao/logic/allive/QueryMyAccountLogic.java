/*
 * Fetches account data by passing a RechargePresetParams request to the collect repository's
 * queryMyAccount and typing the result as QueryMyAccountResponse. Either constructor takes the
 * request object from the base class with getCommonParams. invokeLogic wraps the repository call
 * in a ConcurrentTask built with the inherited defaultCallBack and hands it to
 * fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.allive.RechargePresetParams;
import com.solmelio.gansu.dao.model.response.allive.QueryMyAccountResponse;

/**
 * 查询账户信息
 */
public class QueryMyAccountLogic extends BaseLogic {
    /**
     * Set by both constructors. call() reads this field when the task runs, not when the task is
     * created, so a later change to it changes what is sent.
     */
    private RechargePresetParams params;

    protected QueryMyAccountLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (RechargePresetParams) getCommonParams();
    }




    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<QueryMyAccountResponse>(defaultCallBack) {
            @Override
            public QueryMyAccountResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().queryMyAccount(params);
            }
        });
    }

    public QueryMyAccountLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (RechargePresetParams) getCommonParams();
    }
}
