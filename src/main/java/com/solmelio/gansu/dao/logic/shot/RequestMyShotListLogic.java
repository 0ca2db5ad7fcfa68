/*
 * Requests a shot list through the topic repository's shotListByUser. Either constructor casts the
 * base class's parameters to ListParams, and invokeLogic fires a task whose ShotListResoponse
 * result goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.shot.ShotListResoponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getTopicRepository().shotListByUser.
 */
public class RequestMyShotListLogic extends BaseLogic {

    private ListParams params;

    public RequestMyShotListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (ListParams) getCommonParams();
    }

    protected RequestMyShotListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        // The cast comes after super, since the base constructor must finish before
        // getCommonParams is read; a null result stays null here.
        params = (ListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ShotListResoponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs only when the fired task is run, using the params stored at construction.
                return DataRepository.getInstance(context).getTopicRepository().shotListByUser(params);
            }
        });
    }
}
