/*
 * Fetches the OSS configuration from the subscribe repository and expects an OSSConfigBean. Typed
 * params are cast from the base class in the constructor. When the task's call runs, they are
 * passed into the one repository request inside a ConcurrentTask tied to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.OSSConfigParams;
import com.solmelio.gansu.dao.model.response.subscribe.OSSConfigBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getOssConfig.
 */
public class OSSConfigLogic extends BaseLogic {

    private OSSConfigParams params;

    public OSSConfigLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // This throws ClassCastException if the bundle's params are not OSSConfigParams.
        params = (OSSConfigParams) getCommonParams();
    }

    protected OSSConfigLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (OSSConfigParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<OSSConfigBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSubscribeRepository().getOssConfig(params);
            }
        });
    }
}
