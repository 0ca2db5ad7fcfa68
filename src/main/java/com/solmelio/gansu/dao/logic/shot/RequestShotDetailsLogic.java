/*
 * Fetches one shot's details. The ShotDetailsParams from the base class are cast at construction,
 * and invokeLogic fires a task calling the topic repository's shotDetails, with a ShotBean result
 * delivered to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.shot.ShotDetailsParams;
import com.solmelio.gansu.dao.model.response.shot.ShotBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getTopicRepository().shotDetails.
 */
public class RequestShotDetailsLogic extends BaseLogic {

    private ShotDetailsParams params;

    public RequestShotDetailsLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (ShotDetailsParams) getCommonParams();
    }

    /**
     * Messenger variant. It is protected, so only subclasses and this package can build it this
     * way.
     */
    protected RequestShotDetailsLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ShotDetailsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ShotBean>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository singleton is looked up from the inherited context each time a
                // task runs.
                return DataRepository.getInstance(context).getTopicRepository().shotDetails(params);
            }
        });
    }
}
