/*
 * Fetches XcLive data as an XcLiveBean from the subscribe repository's getXcLive. Either
 * constructor stores the XcLiveListParams from getCommonParams(), and invokeLogic() submits a
 * ConcurrentTask, created with defaultCallBack, whose call() sends those params.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.XcLiveListParams;
import com.solmelio.gansu.dao.model.response.subscribe.XcLiveBean;

public class XcLiveLogic extends BaseLogic {
    private XcLiveListParams params;

    protected XcLiveLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<XcLiveBean>(defaultCallBack) {
            @Override
            public XcLiveBean call() {
                return DataRepository.getInstance(context).getSubscribeRepository().getXcLive(params);
            }
        });
    }

    /**
     * This public RemoteCallbackList constructor and the protected Messenger one must both set
     * params, since call() reads the field whichever path built the object.
     */
    public XcLiveLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
