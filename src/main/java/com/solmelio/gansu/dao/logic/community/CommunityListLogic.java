/*
 * Loads a community's content list. A ConcurrentTask calls getCommunityList with the cast
 * CommunityListParams, and the CommunityListBean it returns goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.CommunityListParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;

/**
 * 小区 - 内容列表
 */
public class CommunityListLogic extends BaseLogic {
    private CommunityListParams params = (CommunityListParams) getCommonParams();

    protected CommunityListLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommunityListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSettingsRepository().getCommunityList(params);
            }
        });
    }

    /**
     * Both constructors give the same behaviour. They differ only in the remote type forwarded to
     * BaseLogic, and this one is public while the Messenger one is protected.
     */
    public CommunityListLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }

}
