/*
 * Posts a comment on a shot. The AddShotCommentParams cast from the base class's parameters are
 * passed, inside a task fired by invokeLogic, to the topic repository's addShotComment, with a
 * CommonResponse reported through defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.shot.AddShotCommentParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getTopicRepository().addShotComment.
 */
public class RequestAddShotCommentLogic extends BaseLogic {

    /**
     * Both constructors assign this from getCommonParams, so the Messenger and callback-list paths
     * send the same kind of object.
     */
    private AddShotCommentParams params;

    public RequestAddShotCommentLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (AddShotCommentParams) getCommonParams();
    }

    protected RequestAddShotCommentLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (AddShotCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The context used for the repository lookup is inherited, not declared in this
                // class.
                return DataRepository.getInstance(context).getTopicRepository().addShotComment(params);
            }
        });
    }
}
