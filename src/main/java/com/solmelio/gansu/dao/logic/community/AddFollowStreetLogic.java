/*
 * Adds a follow for a community. invokeLogic submits a ConcurrentTask that passes the cast
 * FollowCommunityParams to the settings repository's addFollowStreet, and the CommonResponse it
 * returns goes through defaultCallBack.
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
import com.solmelio.gansu.dao.model.params.community.FollowCommunityParams;

/**
 * 关注小区
 */
public class AddFollowStreetLogic extends BaseLogic {

    private FollowCommunityParams params = (FollowCommunityParams) getCommonParams();

    protected AddFollowStreetLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The settings repository is looked up through DataRepository.getInstance(context)
                // each time call runs, so this class keeps no repository reference of its own.
                return DataRepository.getInstance(context).getSettingsRepository().addFollowStreet(params);
            }
        });
    }

    public AddFollowStreetLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }
}
