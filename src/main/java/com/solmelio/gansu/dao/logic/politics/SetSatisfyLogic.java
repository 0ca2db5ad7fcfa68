/*
 * Submits SetSatisfyParams to the menu repository's setSatisfy in a ConcurrentTask, with the
 * CommonResponse outcome reported to defaultCallBack. Unlike the add calls in this package, it
 * passes no upload callback.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.politics.SetSatisfyParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().setSatisfy.
 */
public class SetSatisfyLogic extends BaseLogic {

    /**
     * Taken from the bundle once per instance, so invoking the logic twice sends the same params
     * again.
     */
    private SetSatisfyParams params;

    public SetSatisfyLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (SetSatisfyParams) getCommonParams();
    }

    protected SetSatisfyLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        // The Messenger path sets params exactly as the RemoteCallbackList path does.
        params = (SetSatisfyParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getMenuRepository().setSatisfy(params);
            }
        });
    }
}
