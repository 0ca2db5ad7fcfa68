/*
 * Submits one add request to the menu repository on a ConcurrentTask, sending the typed params
 * unpacked from the bundle plus the inherited uploadProcessCallback, with the CommonResponse
 * result handed to defaultCallBack. Either constructor prepares params, and invokeLogic only
 * queues the work, so the repository call happens when the task runs.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.politics.AddQaParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().addQa.
 */
public class AddQaLogic extends BaseLogic {

    private AddQaParams params;

    public AddQaLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Assigned after super returns, so anything the BaseLogic constructor runs still sees
        // params as null.
        params = (AddQaParams) getCommonParams();
    }

    protected AddQaLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (AddQaParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getMenuRepository().addQa(params, uploadProcessCallback);
            }
        });
    }
}
