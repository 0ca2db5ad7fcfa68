/*
 * Requests media info through the subscribe repository. Each instance carries one MediaInfoParams
 * taken from getCommonParams() at construction; invokeLogic() submits a ConcurrentTask, created
 * with defaultCallBack, whose call() passes those params to getMediaInfo and returns the
 * MediaInfoResult.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaInfoParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaInfoResult;

public class RequestMediaInfoLogic extends BaseLogic {
    private MediaInfoParams params;

    /**
     * Protected, so this Messenger variant can only be built from this package or a subclass,
     * while the RemoteCallbackList constructor below is public.
     */
    protected RequestMediaInfoLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaInfoResult>(defaultCallBack) {
            @Override
            public MediaInfoResult call() {
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaInfo(params);
            }
        });
    }

    public RequestMediaInfoLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
