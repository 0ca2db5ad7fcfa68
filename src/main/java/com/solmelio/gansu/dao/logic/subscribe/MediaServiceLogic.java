/*
 * Loads the media service list through the subscribe repository and expects a
 * MediaServiceListResponse. It takes only the generic CommonParams, the same type
 * RegisterMediaLogic uses. The one repository call runs inside a ConcurrentTask built on
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaServiceListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getMediaServiceList.
 */
public class MediaServiceLogic extends BaseLogic {

    private CommonParams params;

    public MediaServiceLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // This is a runtime cast rather than a check, so a params object not assignable to
        // CommonParams throws here.
        params = (CommonParams) getCommonParams();
    }

    protected MediaServiceLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (CommonParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaServiceListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Each invokeLogic call builds a new anonymous task, so repeated calls each submit
                // a task of their own.
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaServiceList(params);
            }
        });
    }
}
