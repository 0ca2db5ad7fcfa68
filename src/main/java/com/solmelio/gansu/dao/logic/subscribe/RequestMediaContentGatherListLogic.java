/*
 * Retrieves a gathered media content list as a MediaContentListGatherResult. The constructors cast
 * MediaGatherListParams from the common params. invokeLogic wraps the subscribe repository's
 * gather call in a ConcurrentTask bound to defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaGatherListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaContentListGatherResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getMediaContentGather.
 */
public class RequestMediaContentGatherListLogic extends BaseLogic {

    private MediaGatherListParams params;

    public RequestMediaContentGatherListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A mismatched params type in the bundle throws ClassCastException here rather than inside
        // the task.
        params = (MediaGatherListParams) getCommonParams();
    }

    protected RequestMediaContentGatherListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MediaGatherListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaContentListGatherResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Both the repository lookup and the gather request happen within call, so neither
                // runs until the task is executed.
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaContentGather(params);
            }
        });
    }
}
