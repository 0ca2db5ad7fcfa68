/*
 * Posts a first-level comment through addFirstComment, with MAddFirstCommentParams cast from the
 * Bundle at construction. The call is deferred into a ConcurrentTask whose AddMCommentResponse
 * goes to defaultCallBack. MAddChildCommentLogic yields the same response type through
 * addChildComment.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MAddFirstCommentParams;
import com.solmelio.gansu.dao.model.response.subscribe.AddMCommentResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().addFirstComment.
 */
public class MAddFirstCommentLogic extends BaseLogic {

    /**
     * Read after super in both constructors; any other params class in the Bundle throws
     * ClassCastException there.
     */
    private MAddFirstCommentParams params;

    public MAddFirstCommentLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MAddFirstCommentParams) getCommonParams();
    }

    /**
     * Messenger-based constructor; params handling is unchanged.
     */
    protected MAddFirstCommentLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MAddFirstCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AddMCommentResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs when the task executes; the returned Object reaches defaultCallBack without
                // a compile-time type check.
                return DataRepository.getInstance(context).getSubscribeRepository().addFirstComment(params);
            }
        });
    }
}
