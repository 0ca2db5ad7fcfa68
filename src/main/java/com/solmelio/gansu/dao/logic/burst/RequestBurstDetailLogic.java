/*
 * Requests one burst item's detail off the calling thread. invokeLogic wraps a repository call in
 * a ConcurrentTask, fireConcurrenceTask runs it, and its return value goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.burst.BurstDetailParams;
import com.solmelio.gansu.dao.model.response.burst.BurstDetailResult;

/**
 * 爆料详情
 */
public class RequestBurstDetailLogic extends BaseLogic {
    /**
     * Java runs this initializer right after super returns, so getCommonParams sees whatever state
     * BaseLogic has set; a params object of another class throws ClassCastException here.
     */
    private BurstDetailParams params = (BurstDetailParams) getCommonParams();

    protected RequestBurstDetailLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<BurstDetailResult>(defaultCallBack) {

            @Override
            public Object call() {
                return DataRepository.getInstance(context).getBurstDetail(params);
            }

        });
    }

    public RequestBurstDetailLogic(Context context, RemoteCallbackList remote, Bundle bundle) {
        super(context, remote, bundle);
    }
}
