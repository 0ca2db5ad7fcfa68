/*
 * Calls the collect repository's createLive with CreatLiveParams from the bundle inside a
 * ConcurrentTask typed for CreateLiveResponse.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.CreatLiveParams;
import com.solmelio.gansu.dao.model.response.allive.CreateLiveResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class CreatLiveLogic extends BaseLogic {
    /**
     * Read once, after the base constructor completes; mismatched bundle content fails here with
     * ClassCastException.
     */
    private CreatLiveParams params = (CreatLiveParams) getCommonParams();

    protected CreatLiveLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CreateLiveResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // Because call() returns Object, the CreateLiveResponse type argument is not
                // checked against createLive's return.
                return DataRepository.getInstance(context).getCollectRepository().createLive(params);
            }
        });
    }

    /**
     * Forwards the RemoteCallbackList path to BaseLogic as given.
     */
    public CreatLiveLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex, remoteCallbackList,data);
    }
}
