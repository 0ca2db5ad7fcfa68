/*
 * Uploads a media icon through the subscribe repository's uploadMediaIcon and returns an
 * UploadMediaIconUrlResponse. Params from getCommonParams() are stored at construction and
 * forwarded when the ConcurrentTask that invokeLogic() hands to fireConcurrenceTask runs call().
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.UploadMissiveParams;
import com.solmelio.gansu.dao.model.response.subscribe.UploadMediaIconUrlResponse;

public class UploadMediaIconUrlLogic extends BaseLogic {
    /**
     * Typed as UploadMissiveParams, the same type UploadMissiveLogic sends to uploadMissive, so a
     * change to that type affects both this upload and that one.
     */
    private UploadMissiveParams params;

    protected UploadMediaIconUrlLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<UploadMediaIconUrlResponse>(defaultCallBack) {
            @Override
            public UploadMediaIconUrlResponse call() {
                return DataRepository.getInstance(context).getSubscribeRepository().uploadMediaIcon(params);
            }
        });    }

    public UploadMediaIconUrlLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
