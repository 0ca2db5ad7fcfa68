/*
 * Passes the bundle's DeleteLiveParams to the collect repository's deleteLive from a
 * ConcurrentTask that is constructed with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.DeleteLiveParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class DeleteLiveLogic extends BaseLogic {
    /**
     * Cast once per instance, after the base constructor; a null from getCommonParams passes the
     * cast and reaches deleteLive as null.
     */
    private DeleteLiveParams params = (DeleteLiveParams) getCommonParams();

    protected DeleteLiveLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // Runs only when call() is invoked, and DataRepository is resolved from the
                // inherited context at that moment.
                return DataRepository.getInstance(context).getCollectRepository().deleteLive(params);
            }
        });
    }

    public DeleteLiveLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }
}
