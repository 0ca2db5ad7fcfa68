/*
 * Requests programme information by passing RTFProgramInfoParams to programInfo, running the call
 * as a ConcurrentTask with the inherited defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.RTFProgramInfoParams;
import com.solmelio.gansu.dao.model.response.rtf.RTFLiveInfoResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 节目信息
 */
public class RequestRTFProgramInfoLogic extends BaseLogic {
   /**
    * Initialised after the superclass constructor, so it sees the common params built there;
    * construction throws ClassCastException if they are not RTFProgramInfoParams.
    */
   private RTFProgramInfoParams params = (RTFProgramInfoParams) getCommonParams();
    protected RequestRTFProgramInfoLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);
    }
    @Override
    public void invokeLogic() {
        // The task is typed RTFLiveInfoResult, the same result type the live info request uses,
        // even though programInfo is called here.
        fireConcurrenceTask(new ConcurrentTask<RTFLiveInfoResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getExtraRepository().programInfo(params);
            }
        });
    }
    public RequestRTFProgramInfoLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
