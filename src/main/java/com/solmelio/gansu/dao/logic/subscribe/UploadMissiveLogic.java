/*
 * Uploads a missive through the subscribe repository and returns a GetMissiveUrlResponse. The
 * UploadMissiveParams are read once through getCommonParams() in either constructor, and
 * invokeLogic() wraps uploadMissive(params) in a ConcurrentTask created with defaultCallBack
 * before passing it to fireConcurrenceTask.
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
import com.solmelio.gansu.dao.model.response.subscribe.GetMissiveUrlResponse;

public class UploadMissiveLogic extends BaseLogic {
    /**
     * The same params type also drives UploadMediaIconUrlLogic, which sends it to uploadMediaIcon
     * instead.
     */
    private UploadMissiveParams params;

    protected UploadMissiveLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetMissiveUrlResponse>(defaultCallBack) {
            @Override
            public GetMissiveUrlResponse call(){
                return DataRepository.getInstance(context).getSubscribeRepository().uploadMissive(params);
            }
        });
    }

    public UploadMissiveLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
