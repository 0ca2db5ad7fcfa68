/*
 * Cancels a news collection entry. CancelNewsCollectionParams are read from the common params when
 * the logic is created, and invokeLogic submits a task that forwards them to the comment
 * repository's cancelNewsCollection.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.CancelNewsCollectionParams;

public class CancelNewsCollectionLogic extends BaseLogic {

    /**
     * Captured once per instance, so each cancellation with different params needs its own logic
     * object built from its own bundle.
     */
    private CancelNewsCollectionParams params;

    public CancelNewsCollectionLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        params = (CancelNewsCollectionParams) getCommonParams();
    }

    protected CancelNewsCollectionLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (CancelNewsCollectionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Typed with the generic CommonResponse rather than a request-specific result class.
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().cancelNewsCollection(params);
            }
        });
    }
}
