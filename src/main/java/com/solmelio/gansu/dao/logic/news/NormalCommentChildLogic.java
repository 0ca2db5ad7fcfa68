/*
 * Fetches the child comments of a comment: construction stores context, callback and bundle in
 * BaseLogic, and invokeLogic submits a ConcurrentTask that calls
 * DataRepository.getChildCommentList and yields a CommentListResult.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.GetChildCommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;

public class NormalCommentChildLogic extends BaseLogic {

    /**
     * Cast at construction after the super call; the task yields the same CommentListResult type
     * as RequestCommentListLogic, though it is fed a different params class.
     */
    private GetChildCommentListParams params = (GetChildCommentListParams) getCommonParams();

    protected NormalCommentChildLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public NormalCommentChildLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentListResult>(defaultCallBack) {

            @Override
            public CommentListResult call() {
                return DataRepository.getInstance(context).getChildCommentList(params);
            }

        });
    }

}
