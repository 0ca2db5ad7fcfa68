/*
 * Calls the collect repository's getWhoIsLiving with WhoIsLivingParams and types the task result
 * as CommonResponse. Each constructor stores the cast params, and invokeLogic wraps the repository
 * call in a ConcurrentTask that carries defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.allive.WhoIsLivingParams;

/**
 *正在参与连线人员
 */
public class WhoIsLivingLogic extends BaseLogic {
    private WhoIsLivingParams params;
     protected WhoIsLivingLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
         // A null from getCommonParams survives the cast. That null is then passed as the argument
         // to getWhoIsLiving when the task runs.
         params = (WhoIsLivingParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().getWhoIsLiving(params);
            }
        });
    }
    public WhoIsLivingLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (WhoIsLivingParams) getCommonParams();
    }
}
