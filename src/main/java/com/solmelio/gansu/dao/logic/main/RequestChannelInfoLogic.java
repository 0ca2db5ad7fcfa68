/*
 * Requests channel info via the channel repository's getChannelInfo inside a ConcurrentTask typed
 * to ChannelInfoResponse. It sends the ChannelInfoParams that each constructor casts from the base
 * common params.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getChannelRepository().getChannelInfo.
 */
public class RequestChannelInfoLogic extends BaseLogic {

    /**
     * Only the constructors assign it; the task reads it when call runs.
     */
    private ChannelInfoParams params;

    public RequestChannelInfoLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (ChannelInfoParams) getCommonParams();
    }

    /**
     * Protected Messenger variant, reachable only from this package or subclasses. Its cast
     * matches the public constructor's and throws ClassCastException for a different runtime type.
     */
    protected RequestChannelInfoLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ChannelInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ChannelInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getChannelRepository().getChannelInfo(params);
            }
        });
    }
}
