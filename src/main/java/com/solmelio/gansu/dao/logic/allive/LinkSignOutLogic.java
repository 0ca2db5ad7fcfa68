/*
 * Issues linkSignOut on the collect repository inside a ConcurrentTask typed to CommonResponse. It
 * uses LinkSignOutParams, cast from the base class's common params at construction.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.LinkSignOutParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().linkSignOut.
 */
public class LinkSignOutLogic extends BaseLogic {

    /**
     * Holds whatever getCommonParams returned at construction. A wrong runtime type fails in the
     * constructor rather than when the task runs.
     */
    private LinkSignOutParams params;

    public LinkSignOutLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (LinkSignOutParams) getCommonParams();
    }

    protected LinkSignOutLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (LinkSignOutParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // DataRepository is resolved from context only when call runs; params is the
                // object cast at construction.
                return DataRepository.getInstance(context).getCollectRepository().linkSignOut(params);
            }
        });
    }
}
