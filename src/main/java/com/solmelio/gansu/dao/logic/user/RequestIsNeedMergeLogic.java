/*
 * Asks whether a merge is needed: the constructors cast the inherited common params to
 * IsNeedMergeParams, and invokeLogic fires a ConcurrentTask typed with IsNeedMergeResult whose
 * call() passes them to the comment repository's checkNeedMerge.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.IsNeedMergeParams;
import com.solmelio.gansu.dao.model.response.user.IsNeedMergeResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 查询是否需要合并
 */
public class RequestIsNeedMergeLogic extends BaseLogic {

    private IsNeedMergeParams params;

    protected RequestIsNeedMergeLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        // Params of another type make this cast throw ClassCastException during construction,
        // before invokeLogic can be called.
        params = (IsNeedMergeParams) getCommonParams();
    }

    public RequestIsNeedMergeLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        params = (IsNeedMergeParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<IsNeedMergeResult>(defaultCallBack) {
            @Override
            public Object call() {
                // DataRepository.getInstance is looked up inside call(), when the task runs, not
                // when the logic is constructed.
                return DataRepository.getInstance(context).getCommentRepository().checkNeedMerge(params);
            }
        });
    }
}
