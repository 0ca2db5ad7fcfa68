/*
 * Asks the collect repository for an AV room's live info: the params read from the bundle go to
 * getAvRoomLivingInfo inside a ConcurrentTask that is built with the inherited defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.RoomLiveINfoParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述: 直播间正在直播的
 **/
public class AVRoomLivingInfoLogic extends BaseLogic {
    /**
     * Initialized once per instance, after super(...) returns; an object of any other type makes
     * the cast throw ClassCastException.
     */
    private RoomLiveINfoParams params = (RoomLiveINfoParams) getCommonParams();

    protected AVRoomLivingInfoLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // call() returns Object, so the CommonResponse type argument is not checked
                // against this result.
                return DataRepository.getInstance(context).getCollectRepository().getAvRoomLivingInfo(params);
            }
        });
    }

    public AVRoomLivingInfoLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }
}
