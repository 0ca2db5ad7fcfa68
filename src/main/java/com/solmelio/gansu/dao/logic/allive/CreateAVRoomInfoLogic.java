/*
 * Calls createAvRoom on the collect repository with the bundle's CreateAVRoomParams, inside a
 * ConcurrentTask typed for CreateAVRoomResponse and built on the inherited defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.CreateAVRoomParams;
import com.solmelio.gansu.dao.model.response.allive.CreateAVRoomResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述: 创建直播间
 **/
public class CreateAVRoomInfoLogic extends BaseLogic {
    /**
     * Set after super(...) returns for either constructor, so getCommonParams is called on a fully
     * built base; the cast rejects other types.
     */
    private CreateAVRoomParams params = (CreateAVRoomParams) getCommonParams();

    protected CreateAVRoomInfoLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CreateAVRoomResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // There is no local handling, so exceptions from the repository propagate out of
                // call() as thrown.
                return DataRepository.getInstance(context).getCollectRepository().createAvRoom(params);
            }
        });
    }

    public CreateAVRoomInfoLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }
}
