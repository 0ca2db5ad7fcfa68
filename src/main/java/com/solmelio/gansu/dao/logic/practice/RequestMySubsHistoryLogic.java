/*
 * Fetches MySubs history from the media repository's getMySubsHistory in a ConcurrentTask, sending
 * MySubsHistoryParams taken from the bundle and delivering the MySubsHistoryResponse to
 * defaultCallBack. Each instance carries one params object, set by whichever constructor is used.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.MySubsHistoryParams;
import com.solmelio.gansu.dao.model.response.practice.MySubsHistoryResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getMySubsHistory.
 */
public class RequestMySubsHistoryLogic extends BaseLogic {

    private MySubsHistoryParams params;

    public RequestMySubsHistoryLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Assigned after super() returns, and a params object of another class throws
        // ClassCastException here.
        params = (MySubsHistoryParams) getCommonParams();
    }

    protected RequestMySubsHistoryLogic(Context context, Messenger msg, Bundle bundle) {
        // Protected Messenger constructor with identical params handling.
        super(context, msg, bundle);
        params = (MySubsHistoryParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MySubsHistoryResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Params are read from the field at this point, so the value set in the
                // constructor is the one sent.
                return DataRepository.getInstance(context).getMediaRepository().getMySubsHistory(params);
            }
        });
    }
}
