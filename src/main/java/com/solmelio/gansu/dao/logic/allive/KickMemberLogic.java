/*
 * Sends a kick-member request through the collect repository's kickMember as a ConcurrentTask
 * typed to CommonResponse. The constructors prepare the KickMemberParams, and invokeLogic fires
 * the task with defaultCallBack.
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
 * Calls getCollectRepository().kickMember.
 */
public class KickMemberLogic extends BaseLogic {

    private KickMemberParams params;

    public KickMemberLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (KickMemberParams) getCommonParams();
    }

    /**
     * Protected, so outside this package only subclasses can use the Messenger form; it casts the
     * params the same way as the public constructor.
     */
    protected KickMemberLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (KickMemberParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // invokeLogic itself returns nothing; the kick result leaves only through the
                // task.
                return DataRepository.getInstance(context).getCollectRepository().kickMember(params);
            }
        });
    }
}
