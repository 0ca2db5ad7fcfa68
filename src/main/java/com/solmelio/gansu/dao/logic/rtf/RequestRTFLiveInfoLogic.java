/*
 * Requests live broadcast details by passing RTFLiveInfoParams to liveInfo, with the repository
 * call wrapped in a ConcurrentTask using defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.RTFLiveInfoParams;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 直播广播
 */
public class RequestRTFLiveInfoLogic extends BaseLogic {
   /**
    * Evaluated after super returns, so getCommonParams reads state the BaseLogic constructor set
    * from the bundle; the cast throws ClassCastException when the params are another type.
    */
   private RTFLiveInfoParams params = (RTFLiveInfoParams) getCommonParams();
    protected RequestRTFLiveInfoLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<RTFLiveInfoResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getExtraRepository().liveInfo(params);
            }
        });
    }
    /**
     * The only public constructor; callers outside the package must supply a RemoteCallbackList
     * rather than a Messenger.
     */
    public RequestRTFLiveInfoLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
