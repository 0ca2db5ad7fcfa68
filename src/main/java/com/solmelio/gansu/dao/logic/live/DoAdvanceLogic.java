/*
 * Runs DataRepository's doAdvance(params) on a concurrent task yielding DoAdvanceResult. It is the
 * counterpart of CancelAdvanceLogic and uses the same params and result types.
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
 * 约看直播
 *
 */

public class DoAdvanceLogic extends BaseLogic {

    /**
     * Left package-private and obtained once, after the BaseLogic constructor finishes. Every run
     * of the task sends this same object.
     */
    DoAdvanceParams params=getCommonParams();

    protected DoAdvanceLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public DoAdvanceLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        // Public, while the Messenger constructor is protected. Code outside the package that is
        // not a subclass can only build it with a RemoteCallbackList.
        super(context, clients, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<DoAdvanceResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).doAdvance(params);
            }
        });
    }
}
