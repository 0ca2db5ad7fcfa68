/*
 * Calls finishLive on the collect repository with FinishLiveParams from the bundle in a
 * ConcurrentTask typed for ALLiveFinishResponse; GetLiveInfoLogic reads the same params type but
 * calls finishLiveSession.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.FinishLiveParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveFinishResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class FinishLivelLogic extends BaseLogic {

    /**
     * Cast once after super(...) completes; a different params type throws ClassCastException at
     * construction.
     */
    private FinishLiveParams params=(FinishLiveParams)getCommonParams();

    protected FinishLivelLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context,uiMessenger,bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ALLiveFinishResponse>(defaultCallBack){
            @Override
            public Object call()  {
                // Exceptions from finishLive are not caught and leave call() as thrown.
                return DataRepository.getInstance(context).getCollectRepository().finishLive(params);
            }
        });
    }


    public FinishLivelLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex, remoteCallbackList,data);
    }


}
