/*
 * Runs DataRepository's cancelAdvance(params) on a concurrent task yielding DoAdvanceResult. It
 * shares its params and result types with DoAdvanceLogic, which calls doAdvance instead.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.live.DoAdvanceParams;
import com.solmelio.gansu.dao.model.response.live.DoAdvanceResult;

/**
 * 取消约看直播
 *
 */

public class CancelAdvanceLogic extends BaseLogic {

    /**
     * Package-private, unlike most params fields here. Classes in this package can therefore read
     * or replace it before invokeLogic() runs.
     */
    DoAdvanceParams params=getCommonParams();

    protected CancelAdvanceLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public CancelAdvanceLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<DoAdvanceResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The call goes straight to the DataRepository instance rather than to a
                // repository returned by a getter.
                return DataRepository.getInstance(context).cancelAdvance(params);
            }
        });
    }
}
