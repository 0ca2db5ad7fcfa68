/*
 * Calls enterImRoom on the collect repository with EnterIMRoomParams from the bundle, wrapped in a
 * ConcurrentTask typed for EnterIMRoomResponse.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.EnterIMRoomParams;
import com.solmelio.gansu.dao.model.response.allive.EnterIMRoomResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class EnterIMRoomLogic extends BaseLogic {
    /**
     * Initialized once after super(...); any other params type throws ClassCastException when the
     * object is built.
     */
    private EnterIMRoomParams params = (EnterIMRoomParams) getCommonParams();

    protected EnterIMRoomLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<EnterIMRoomResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // The EnterIMRoomResponse type argument is not enforced here, since call() is
                // declared to return Object.
                return DataRepository.getInstance(context).getCollectRepository().enterImRoom(params);
            }
        });
    }

    /**
     * Public constructor for the RemoteCallbackList path; values pass to BaseLogic unchanged.
     */
    public EnterIMRoomLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }
}
