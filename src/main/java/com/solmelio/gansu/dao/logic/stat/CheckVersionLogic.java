/*
 * Runs a version check. CheckVersionParams cast from the base class's parameters are sent, in a
 * task fired by invokeLogic, to the article repository's checkVersion, with a CheckVersionResponse
 * going to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.stat;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionParams;
import com.solmelio.gansu.dao.model.gsStat.CheckVersionResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getArticleRepository().checkVersion.
 */
public class CheckVersionLogic extends BaseLogic {

    /**
     * Its type comes from the gsStat model package, unlike the params packages used by the other
     * logics.
     */
    private CheckVersionParams params;

    public CheckVersionLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (CheckVersionParams) getCommonParams();
    }

    protected CheckVersionLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (CheckVersionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CheckVersionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository call sits inside call, so nothing is requested until the fired
                // task runs.
                return DataRepository.getInstance(context).getArticleRepository().checkVersion(params);
            }
        });
    }
}
