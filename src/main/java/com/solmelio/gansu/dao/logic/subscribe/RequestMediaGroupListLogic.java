/*
 * Fetches a media group list from the subscribe repository. The constructor fills params from
 * getCommonParams(), and invokeLogic() later wraps the repository call in a ConcurrentTask built
 * with defaultCallBack and hands it to fireConcurrenceTask; the task reads params only when call()
 * runs.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGroupListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaGroupListResult;

public class RequestMediaGroupListLogic extends BaseLogic {
    /**
     * Set once in either constructor and never reassigned in this class, so every run of
     * invokeLogic() sends the same request object.
     */
    private MediaGroupListParams params;

    protected RequestMediaGroupListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaGroupListResult>(defaultCallBack) {
            @Override
            public MediaGroupListResult call() {
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaGroupList(params);
            }
        });
    }

    public RequestMediaGroupListLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
