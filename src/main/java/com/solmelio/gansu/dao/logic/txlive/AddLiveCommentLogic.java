/*
 * Submits a live comment through DataRepository's addTxLiveComment and yields a CommonResponse.
 * AddLiveCommentParams are cast at construction. invokeLogic runs the submission inside a
 * ConcurrentTask carrying defaultCallBack via fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.txlive.AddLiveCommentParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.addTxLiveComment.
 */
public class AddLiveCommentLogic extends BaseLogic {

    /**
     * Carries the comment being added; it is fixed when the logic is built.
     */
    private AddLiveCommentParams params;

    public AddLiveCommentLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast needs getCommonParams to return AddLiveCommentParams; any other type throws
        // while the logic is created.
        params = (AddLiveCommentParams) getCommonParams();
    }

    protected AddLiveCommentLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (AddLiveCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The comment is sent only when the task executes, not when the logic is
                // constructed.
                return DataRepository.getInstance(context).addTxLiveComment(params);
            }
        });
    }
}
