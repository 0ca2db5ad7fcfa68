/*
 * Accepts an invite. The common params are cast to AcceptInviteParams at construction and stored.
 * invokeLogic wraps a single repository call in a ConcurrentTask with defaultCallBack, and the
 * result type is the shared CommonResponse, not a model of its own.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.AcceptInviteParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().acceptInvite.
 */
public class InviteConfirmLogic extends BaseLogic {

    private AcceptInviteParams params;

    public InviteConfirmLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (AcceptInviteParams) getCommonParams();
    }

    /**
     * Mirrors the RemoteCallbackList constructor, but for a Messenger-based caller. Both take the
     * same params cast.
     */
    protected InviteConfirmLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (AcceptInviteParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Returns the repository's answer as is; this class does no checking of its own.
                return DataRepository.getInstance(context).getCollectRepository().acceptInvite(params);
            }
        });
    }
}
