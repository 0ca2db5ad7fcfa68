/*
 * Asks the subscribe repository for a push URL and returns it as a GetPushUrlResult. The
 * RequestPushUrlParams are read through getCommonParams() when the object is built; invokeLogic()
 * then submits a ConcurrentTask created with defaultCallBack whose call() forwards them to
 * getPushUrl.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.RequestPushUrlParams;
import com.solmelio.gansu.dao.model.response.subscribe.GetPushUrlResult;

public class RequestPushUrlLogic extends BaseLogic {
    private RequestPushUrlParams params;

    protected RequestPushUrlLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetPushUrlResult>(defaultCallBack) {
            @Override
            public GetPushUrlResult call() {
                // params is read through the enclosing instance when call() runs, not copied when
                // the task is created.
                return DataRepository.getInstance(context).getSubscribeRepository().getPushUrl(params);
            }
        });
    }

    public RequestPushUrlLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
