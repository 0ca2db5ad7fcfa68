/*
 * Requests app service data: the constructors cast the inherited common params to ServiceParams
 * and keep them in commonParams, and invokeLogic fires a ConcurrentTask typed with
 * AppServiceResult whose call() passes them to the comment repository's getAppService.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.main.ServiceParams;
import com.solmelio.gansu.dao.model.response.user.AppServiceResult;
import com.solmelio.gansu.dao.repository.DataRepository;

public class RequestAppServiceLogic extends BaseLogic {

    /**
     * Set once in either constructor and only read afterwards; holds whatever getCommonParams
     * returned, null included.
     */
    private ServiceParams commonParams;

    /**
     * Protected, while the RemoteCallbackList constructor is public; both throw ClassCastException
     * if the params are of another type.
     */
    protected RequestAppServiceLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        commonParams = (ServiceParams) getCommonParams();
    }

    public RequestAppServiceLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        commonParams = (ServiceParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AppServiceResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getAppService(commonParams);
            }
        });
    }
}
