/*
 * Fetches the channel level list linked to previews; the request takes no parameters, so the class
 * reads nothing from the common params.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelLevelListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 预告列表关联频道
 */
public class RequestRTFChannelLevelLogic extends BaseLogic {


    protected RequestRTFChannelLevelLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<RtfChannelLevelListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // channelLevelList is called without arguments, so the Bundle given to any
                // constructor is only forwarded to BaseLogic and never read here.
                return DataRepository.getInstance(context).getExtraRepository().channelLevelList();
            }
        });
    }

    /**
     * Takes a BaseLogic.DefaultCallback directly instead of a Messenger or RemoteCallbackList; all
     * three constructors are protected, so instances come from this package or subclasses.
     */
    protected RequestRTFChannelLevelLogic(Context context, BaseLogic.DefaultCallback defaultCallBack, Bundle data) {
        super(context,defaultCallBack,data);
    }
    protected RequestRTFChannelLevelLogic(Context context, RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
