/*
 * Loads the current user's burst list the same way: the cast common params feed a repository call
 * inside a ConcurrentTask, and its result reaches defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.burst;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.burst.MyBurstParams;
import com.solmelio.gansu.dao.model.response.burst.MyBurstResult;

/**
 * 我的爆料列表
 */
public class RequestMyBurstLogic extends BaseLogic {
    private MyBurstParams params = (MyBurstParams) getCommonParams();

    protected RequestMyBurstLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MyBurstResult>(defaultCallBack) {

            @Override
            public Object call() {
                // The repository result is returned as is, with no mapping or checks, so this
                // class adds no null or error handling of its own.
                return DataRepository.getInstance(context).getMyBursts(params);
            }

        });
    }

    /**
     * Public entry for callers holding a RemoteCallbackList; the protected Messenger form can be
     * reached only from this package or from subclasses.
     */
    public RequestMyBurstLogic(Context context, RemoteCallbackList remote, Bundle bundle) {
        super(context, remote, bundle);
    }
}
