/*
 * Calls getLiveList on the collect repository with GetALLiveListParams from the bundle, in a
 * ConcurrentTask typed for ALLiveListResponse; GetMediaLiveListLogic shares that response type but
 * uses its own params.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.GetALLiveListParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetLiveListLogic extends BaseLogic {

    /**
     * Initialized once after the base constructor; a mismatched type fails here rather than in the
     * task.
     */
    private GetALLiveListParams params=(GetALLiveListParams)getCommonParams();

    protected GetLiveListLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context,uiMessenger,bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ALLiveListResponse>(defaultCallBack){
            @Override
            public Object call()  {
                // No result mapping happens here; the repository's return value is what call()
                // hands back.
                return DataRepository.getInstance(context).getCollectRepository().getLiveList(params);
            }
        });
    }


    public GetLiveListLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex, remoteCallbackList,data);
    }


}
