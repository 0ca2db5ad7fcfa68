/*
 * Records a content visit through the menu repository's addContentVisit with
 * AddContentVisitParams, in a concurrent task that hands the CommonResponse to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.politics.AddContentVisitParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().addContentVisit.
 */
public class AddContentVisitLogic extends BaseLogic {

    /**
     * Assigned from the common params in both constructors, so it is set before invokeLogic builds
     * the task.
     */
    private AddContentVisitParams params;

    public AddContentVisitLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The common params must be AddContentVisitParams, otherwise this cast throws
        // ClassCastException.
        params = (AddContentVisitParams) getCommonParams();
    }

    protected AddContentVisitLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (AddContentVisitParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // It goes through getMenuRepository() rather than calling DataRepository directly,
                // and the result of addContentVisit becomes the task's result.
                return DataRepository.getInstance(context).getMenuRepository().addContentVisit(params);
            }
        });
    }
}
