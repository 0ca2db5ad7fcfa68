/*
 * Sends AlLiveAppraiseParams from the bundle to appraiseLive in a ConcurrentTask built on
 * defaultCallBack; the cancel counterpart in this package takes the same params type.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.AlLiveAppraiseParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class AlLiveAppraiseLogic extends BaseLogic {
    /**
     * Evaluated once, after the base constructor; any object other than AlLiveAppraiseParams
     * throws ClassCastException.
     */
    private AlLiveAppraiseParams params = (AlLiveAppraiseParams) getCommonParams();

    protected AlLiveAppraiseLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCollectRepository().appraiseLive(params);
            }
        });
    }

    /**
     * Public entry for the RemoteCallbackList path; the Messenger constructor above is protected,
     * reachable only from this package or subclasses.
     */
    public AlLiveAppraiseLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex, remoteCallbackList,data);
    }
}
