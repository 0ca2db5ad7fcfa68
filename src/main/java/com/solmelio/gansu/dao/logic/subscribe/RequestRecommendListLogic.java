/*
 * Fetches the recommended subscribe list through the subscribe repository. The class holds no
 * request parameters; both constructors only pass their arguments to BaseLogic, and invokeLogic()
 * submits a ConcurrentTask, created with defaultCallBack, that returns getRecommendedSubscribes()
 * as a SubscribeRecommendListResult.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;

public class RequestRecommendListLogic extends BaseLogic {
    protected RequestRecommendListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SubscribeRecommendListResult>(defaultCallBack) {
            @Override
            public SubscribeRecommendListResult call() {
                // The repository call takes no arguments, so the extras given to the constructors
                // do not shape this request here.
                return DataRepository.getInstance(context).getSubscribeRepository().getRecommendedSubscribes();
            }
        });
    }

    public RequestRecommendListLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
    }
}
