/*
 * Retrieves a read-audit result, typed ReadAuditResponse, from the subscribe repository. The
 * constructor pulls ReadAuditParams from the base class. invokeLogic runs the lookup inside a
 * ConcurrentTask created around defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.ReadAuditParams;
import com.solmelio.gansu.dao.model.response.subscribe.ReadAuditResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getReadAudit.
 */
public class ReadAuditLogic extends BaseLogic {

    /**
     * The task reads this field only when call runs, not when the task is built.
     */
    private ReadAuditParams params;

    public ReadAuditLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The compiler does not verify this cast, so a wrong params type surfaces here at runtime
        // as a ClassCastException.
        params = (ReadAuditParams) getCommonParams();
    }

    protected ReadAuditLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ReadAuditParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ReadAuditResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSubscribeRepository().getReadAudit(params);
            }
        });
    }
}
