/*
 * Removes a community follow, the reverse of adding one. The cast CancelFollowCommunityParams go
 * to cancelFollowStreet in a background ConcurrentTask, and its CommonResponse reaches
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.CancelFollowCommunityParams;

/**
 * 取消关注小区
 */
public class CancelFollowStreetLogic extends BaseLogic {

    /**
     * Filled from getCommonParams once, at construction. The same object is read again when the
     * task runs, so changing its contents after construction changes the request that is sent.
     */
    private CancelFollowCommunityParams params = (CancelFollowCommunityParams) getCommonParams();

    protected CancelFollowStreetLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSettingsRepository().cancelFollowStreet(params);
            }
        });
    }

    public CancelFollowStreetLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }
}
