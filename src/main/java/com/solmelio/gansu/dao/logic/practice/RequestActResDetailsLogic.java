/*
 * Requests ActRes details from the media repository's getActDetail inside a ConcurrentTask,
 * sending the PracticeDetailsParams unpacked from the bundle and giving the ActResBean result to
 * defaultCallBack. Either constructor sets the params, and invokeLogic only schedules the request.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.PracticeDetailsParams;
import com.solmelio.gansu.dao.model.response.practice.ActResBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().getActDetail.
 */
public class RequestActResDetailsLogic extends BaseLogic {

    private PracticeDetailsParams params;

    public RequestActResDetailsLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Assigned after the superclass constructor finishes, so BaseLogic cannot read it during
        // construction.
        params = (PracticeDetailsParams) getCommonParams();
    }

    protected RequestActResDetailsLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (PracticeDetailsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ActResBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Goes to the media repository, not the menu repository used by the politics
                // requests.
                return DataRepository.getInstance(context).getMediaRepository().getActDetail(params);
            }
        });
    }
}
