/*
 * Fetches a community post's detail. The cast NeighborDetailedParams go to getNeighborDetailed in
 * a ConcurrentTask, and the result, typed as CommunityListBean, is handed to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.NeighborDetailedParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;

/**
 * 社区圈子详情
 */
public class NeighborDetailedLogic extends BaseLogic {
    /**
     * Read through getCommonParams once per instance. A null there passes the cast unchanged and
     * is what the repository receives.
     */
    private NeighborDetailedParams params = (NeighborDetailedParams) getCommonParams();

    protected NeighborDetailedLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        // The detail shares the CommunityListBean type with the content list and search logics
        // rather than having a type of its own.
        fireConcurrenceTask(new ConcurrentTask<CommunityListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSettingsRepository().getNeighborDetailed(params);
            }
        });
    }

    public NeighborDetailedLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }

}
