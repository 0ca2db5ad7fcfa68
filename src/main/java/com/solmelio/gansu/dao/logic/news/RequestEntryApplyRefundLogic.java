/*
 * Submits entry params: invokeLogic wraps DataRepository.submitEntry in a ConcurrentTask typed to
 * CommonResponse and passes it to fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.EntryParams;

public class RequestEntryApplyRefundLogic extends BaseLogic {
    /**
     * Cast once after the super call; the same EntryParams object is read when call() runs, so
     * changes to it before then are what submitEntry receives.
     */
    private EntryParams params = (EntryParams) getCommonParams();

    /**
     * The protected Messenger form and the public RemoteCallbackList form both only forward to
     * BaseLogic.
     */
    protected RequestEntryApplyRefundLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public RequestEntryApplyRefundLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                return DataRepository.getInstance(context).submitEntry(params);
            }
        });
    }
}
