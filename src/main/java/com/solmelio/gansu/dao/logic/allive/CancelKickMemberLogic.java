/*
 * Sends KickMemberParams from the bundle to the collect repository's kickMemberFromChat within a
 * ConcurrentTask bound to defaultCallBack, typed for CommonResponse.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.KickMemberParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @descpition  取消踢人
 */
public class CancelKickMemberLogic extends BaseLogic {
    /**
     * Cast once, after super(...); a params object of a different type throws ClassCastException.
     */
    private KickMemberParams params = (KickMemberParams) getCommonParams();

    protected CancelKickMemberLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                return DataRepository.getInstance(context).getCollectRepository().kickMemberFromChat(params);
            }
        });
    }

    /**
     * Public RemoteCallbackList path; the Messenger constructor is protected, so outside this
     * package and its subclasses only this one can be called.
     */
    public CancelKickMemberLogic(Context contex, RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }
}
