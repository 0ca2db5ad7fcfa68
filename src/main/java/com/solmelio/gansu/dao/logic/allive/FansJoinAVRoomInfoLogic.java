/*
 * Calls joinAvRoomAsFan on the collect repository with the bundle's FansJoinAVRoomParams, inside a
 * ConcurrentTask created with the inherited defaultCallBack and typed for CommonResponse.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.FansJoinAVRoomParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述: 房间的粉丝加入
 **/
public class FansJoinAVRoomInfoLogic extends BaseLogic {
    /**
     * Evaluated after the base constructor, whichever one ran; an object of another type fails the
     * cast at that point.
     */
    private FansJoinAVRoomParams params = (FansJoinAVRoomParams) getCommonParams();

    protected FansJoinAVRoomInfoLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // The repository is fetched inside call(), so it is resolved only when the task
                // executes, using the inherited context.
                return DataRepository.getInstance(context).getCollectRepository().joinAvRoomAsFan(params);
            }
        });
    }

    public FansJoinAVRoomInfoLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }
}
