/*
 * Calls the collect repository's stopExplain and returns a CommonResponse. It reuses the
 * StartExplainParams type, so its request is built exactly like the one for StartExplainLogic.
 * Both constructors cast getCommonParams to that type after the base constructor runs.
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
import com.solmelio.gansu.dao.model.params.allive.StartExplainParams;

/**
 * 停止讲解
 */
public class StopExplainLogic extends BaseLogic {
    private StartExplainParams params;
    protected StopExplainLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // This cast expects StartExplainParams. Any other params class causes a ClassCastException
        // here, before invokeLogic can run.
        params = (StartExplainParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().stopExplain(params);
            }
        });
    }
    public StopExplainLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (StartExplainParams) getCommonParams();
    }
}
