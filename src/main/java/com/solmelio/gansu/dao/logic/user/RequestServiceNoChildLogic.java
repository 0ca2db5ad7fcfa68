/*
 * Requests service data from ServiceNoChildParams: the constructors cast the inherited common
 * params into noChildParams, and invokeLogic fires a ConcurrentTask typed with
 * ServiceNoChildResult whose call() passes them to the comment repository's getServiceNoChild.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.main.ServiceNoChildParams;
import com.solmelio.gansu.dao.model.response.user.ServiceNoChildResult;
import com.solmelio.gansu.dao.repository.DataRepository;

public class RequestServiceNoChildLogic extends BaseLogic {

    /**
     * Set once by either constructor and read only inside the task's call(); holds null if
     * getCommonParams returned null.
     */
    private ServiceNoChildParams noChildParams;

    protected RequestServiceNoChildLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        // Throws ClassCastException during construction if the params were built as another type.
        noChildParams = (ServiceNoChildParams) getCommonParams();
    }

    public RequestServiceNoChildLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        noChildParams = (ServiceNoChildParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ServiceNoChildResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getServiceNoChild(noChildParams);
            }
        });
    }
}
