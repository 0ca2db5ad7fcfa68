/*
 * Sends a finish-cast request. FinishCastParams are taken from getCommonParams() in either
 * constructor, and invokeLogic submits a ConcurrentTask that calls finishCast on the comment
 * repository, expecting a CommonResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.FinishCastParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class FinishCastLogic extends BaseLogic{
    private FinishCastParams params;

    public FinishCastLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle inBundle) {
        super(context, remoteCallbackList, inBundle);
        // Both constructors must do this cast because call() reads params with no fallback. A null
        // from getCommonParams() still casts and would be passed on unchanged.
        params = (FinishCastParams) getCommonParams();
    }

    protected FinishCastLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        params = (FinishCastParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack){
            @Override
            public Object call() {
                return DataRepository.getInstance(context).
                        getCommentRepository().
                        finishCast(params);
            }
        });
    }
}
