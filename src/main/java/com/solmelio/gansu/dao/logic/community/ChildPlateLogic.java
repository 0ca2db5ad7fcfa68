/*
 * Fetches the sub-area list for a community. Params cast from the common parameters feed
 * getChildPlate on the settings repository inside a ConcurrentTask, and the CommunityChannelBean
 * result goes to defaultCallBack.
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
 * 小区 - 子区列表
 */
public class ChildPlateLogic extends BaseLogic {
    private CommunityChannelParams params = (CommunityChannelParams) getCommonParams();

    protected ChildPlateLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        // Uses the same CommunityChannelParams and CommunityChannelBean types as the channel list
        // logic; only the repository method, getChildPlate, differs.
        fireConcurrenceTask(new ConcurrentTask<CommunityChannelBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSettingsRepository().getChildPlate(params);
            }
        });
    }

    public ChildPlateLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }

}
