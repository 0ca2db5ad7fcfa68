/*
 * Calls the collect repository's finishLiveSession with FinishLiveParams from the bundle inside a
 * ConcurrentTask typed for ALLiveFinishResponse. It has only the protected Messenger constructor,
 * so no RemoteCallbackList path exists.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.FinishLiveParams;
import com.solmelio.gansu.dao.model.response.allive.ALLiveFinishResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetLiveInfoLogic  extends BaseLogic {

    /**
     * Uses the same params type as FinishLivelLogic; it is cast once after super(...) and throws
     * for any other type.
     */
    private FinishLiveParams params=(FinishLiveParams)getCommonParams();

    protected GetLiveInfoLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context,uiMessenger,bundle);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ALLiveFinishResponse>(defaultCallBack){
            @Override
            public Object call()  {
                return DataRepository.getInstance(context).getCollectRepository().finishLiveSession(params);
            }
        });
    }



}
