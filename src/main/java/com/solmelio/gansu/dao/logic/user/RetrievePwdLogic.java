/*
 * Submits a password retrieval: the constructors cast the inherited common params to
 * RetrievePwdParams, and invokeLogic fires a ConcurrentTask typed with CommonResponse whose call()
 * passes them to the comment repository's retrievePwd.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.RetrievePwdParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 找回密码
 */
public class RetrievePwdLogic extends BaseLogic {
    private RetrievePwdParams params;

    /**
     * Protected; the RemoteCallbackList constructor below is the public one.
     */
    protected RetrievePwdLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        // Casting here means a wrong params type fails with ClassCastException when the logic is
        // built, not later inside the task.
        params = (RetrievePwdParams) getCommonParams();
    }

    public RetrievePwdLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        params = (RetrievePwdParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().retrievePwd(params);
            }
        });
    }
}
