/*
 * Sends LiveDetailParams from the bundle to the collect repository's getLiveStatus inside a
 * ConcurrentTask typed for CreateLiveResponse, the same response type CreatLiveLogic uses.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetLivePushUrlLogic  extends BaseLogic {

    /**
     * Cast once per instance after super(...) returns; any type other than LiveDetailParams throws
     * ClassCastException.
     */
    private LiveDetailParams params=(LiveDetailParams)getCommonParams();

    protected GetLivePushUrlLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context,uiMessenger,bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CreateLiveResponse>(defaultCallBack){
            @Override
            public Object call()  {
                // call() returns Object, so the CreateLiveResponse type argument does not
                // constrain getLiveStatus's result.
                return DataRepository.getInstance(context).getCollectRepository().getLiveStatus(params);
            }
        });
    }



    public GetLivePushUrlLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }
}
