/*
 * Fetches a community's channel list. invokeLogic runs getCommunityChannel with the cast
 * CommunityChannelParams in a ConcurrentTask, and the returned CommunityChannelBean is handed to
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.CommunityChannelParams;
import com.solmelio.gansu.dao.model.response.community.CommunityChannelBean;

/***
 * 小区 - 频道列表
 */
public class CommunityChannelLogic extends BaseLogic {
    /**
     * Set once per instance, right after super returns. A null from getCommonParams passes the
     * cast and reaches the repository as null.
     */
    private CommunityChannelParams params = (CommunityChannelParams) getCommonParams();

    protected CommunityChannelLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommunityChannelBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSettingsRepository().getCommunityChannel(params);
            }
        });
    }

    public CommunityChannelLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }

}
