/*
 * Fetches a rank display: each constructor pulls a UserRankParams object out of the incoming
 * Bundle, and invokeLogic fires a ConcurrentTask, typed with RankShowResponse and built around the
 * inherited defaultCallBack, whose call() passes those params to the channel repository's
 * getUserRank.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.UserRankParams;
import com.solmelio.gansu.dao.model.response.user.RankShowResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 获取排行展示
 */
public class RankShowLogic extends BaseLogic {
    private UserRankParams params;

    public RankShowLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        // Read straight from the Bundle under this fixed key rather than through getCommonParams;
        // Bundle.getParcelable returns null when the key is absent, so params can be null when
        // call() runs.
        params = bundle.getParcelable("logic_param_key");
    }

    public RankShowLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        params = bundle.getParcelable("logic_param_key");
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<RankShowResponse>(defaultCallBack) {
            @Override
            public Object call() {

                return DataRepository.getInstance(context).getChannelRepository().getUserRank(params);

            }
        });
    }
}
