/*
 * Fetches the caller's media comments through getMyMediaComments. The Bundle's common params are
 * cast to CommentListParams from the news params package rather than the subscribe one. The call
 * runs in a ConcurrentTask whose MyMediaComment result goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.CommentListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MyMediaComment;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getMyMediaComments.
 */
public class MMCommentListLogic extends BaseLogic {

    /**
     * Typed with the news package's CommentListParams; the Bundle must carry that class or the
     * constructor throws ClassCastException.
     */
    private CommentListParams params;

    public MMCommentListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (CommentListParams) getCommonParams();
    }

    /**
     * Messenger variant; params are read identically.
     */
    protected MMCommentListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (CommentListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MyMediaComment>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs inside the task; the Object result is expected to be a MyMediaComment.
                return DataRepository.getInstance(context).getSubscribeRepository().getMyMediaComments(params);
            }
        });
    }
}
