/*
 * Loads a comment list: invokeLogic submits a ConcurrentTask that calls
 * DataRepository.getCommentList with CommentListParams and returns the CommentListResult, the same
 * type the child comment logic yields.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;

public class RequestCommentListLogic extends BaseLogic {

    private CommentListParams params = (CommentListParams) getCommonParams();

    protected RequestCommentListLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public RequestCommentListLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {
        // defaultCallBack, inherited from BaseLogic, is given to the task; only call() is
        // overridden, so this class adds no handling of its own for a null or failed result.
        fireConcurrenceTask(new ConcurrentTask<CommentListResult>(defaultCallBack) {

            @Override
            public CommentListResult call() {
                return DataRepository.getInstance(context).getCommentList(params);
            }

        });
    }

}
