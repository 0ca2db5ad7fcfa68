/*
 * Adds a child comment by passing MAddChildCommentParams from the Bundle to addChildComment inside
 * a ConcurrentTask. The result goes to defaultCallBack as an AddMCommentResponse, the same type
 * MAddFirstCommentLogic expects from addFirstComment.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MAddChildCommentParams;
import com.solmelio.gansu.dao.model.response.subscribe.AddMCommentResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().addChildComment.
 */
public class MAddChildCommentLogic extends BaseLogic {

    /**
     * Cast once per constructor; the Bundle must carry MAddChildCommentParams or construction
     * fails with ClassCastException.
     */
    private MAddChildCommentParams params;

    public MAddChildCommentLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MAddChildCommentParams) getCommonParams();
    }

    /**
     * Messenger-based constructor; otherwise the same as the public one.
     */
    protected MAddChildCommentLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MAddChildCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AddMCommentResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up only when the task runs. The Object result is typed
                // as AddMCommentResponse solely by the task's type argument.
                return DataRepository.getInstance(context).getSubscribeRepository().addChildComment(params);
            }
        });
    }
}
