/*
 * Calls getMediaLiveList on the collect repository with the bundle's ALMediaLiveListParams in a
 * ConcurrentTask typed for ALLiveListResponse, the response type GetLiveListLogic also uses.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.ALMediaLiveListParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetMediaLiveListLogic extends BaseLogic {

    /**
     * ALMediaLiveListParams is read once, right after super(...); the cast throws if the bundle
     * holds GetALLiveListParams or any other type.
     */
    private ALMediaLiveListParams params=(ALMediaLiveListParams)getCommonParams();

    /**
     * Protected, so only this package or subclasses can build it from a Messenger; the public
     * RemoteCallbackList constructor below is the other way in.
     */
    protected GetMediaLiveListLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context,uiMessenger,bundle);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ALLiveListResponse>(defaultCallBack){
            @Override
            public Object call()  {
                // The repository is resolved from the inherited context only when call() runs, and
                // its return value is passed back unaltered.
                return DataRepository.getInstance(context).getCollectRepository().getMediaLiveList(params);
            }
        });

    }



    public GetMediaLiveListLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }


}
