/*
 * Sends CreatALPaipaiParams straight to DataRepository.createPaipai rather than through a
 * sub-repository, and expects a CreatPaipaiResponse. The call runs inside a ConcurrentTask built
 * on the inherited defaultCallBack, which invokeLogic passes to fireConcurrenceTask; params come
 * from getCommonParams in whichever constructor runs.
 */
package com.solmelio.gansu.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.alrecord.CreatALPaipaiParams;
import com.solmelio.gansu.dao.model.response.alrecord.CreatPaipaiResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述: 智能派派创建
 */

public class CreatALPaipaiLogic extends BaseLogic {
    /**
     * Assigned once per instance and never refreshed by invokeLogic, so repeated calls send
     * identical parameters.
     */
    private CreatALPaipaiParams params;

    public CreatALPaipaiLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
        super(context, remoteList, data);
        params = getCommonParams();
    }

    protected CreatALPaipaiLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CreatPaipaiResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).createPaipai(params);
            }
        });


    }
}
