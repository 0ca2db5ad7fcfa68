/*
 * Fetches one media content detail as a MediaBean. The constructor casts MediaContentDetailParams
 * out of the common params. invokeLogic submits a ConcurrentTask, built with defaultCallBack,
 * whose call asks the subscribe repository for the detail.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaContentDetailParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getMediaContentDetail.
 */
public class RequestMediaContentDetailLogic extends BaseLogic {

    /**
     * Filled only after super returns, since Java runs the base constructor first; invokeLogic
     * reads it later.
     */
    private MediaContentDetailParams params;

    public RequestMediaContentDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MediaContentDetailParams) getCommonParams();
    }

    protected RequestMediaContentDetailLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MediaContentDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaBean>(defaultCallBack) {
            @Override
            public Object call() {
                // The MediaBean from the subscribe repository is passed back as the task's Object
                // result.
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaContentDetail(params);
            }
        });
    }
}
