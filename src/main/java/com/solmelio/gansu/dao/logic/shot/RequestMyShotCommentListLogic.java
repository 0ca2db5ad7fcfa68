/*
 * Requests a comment list through the topic repository's shotComments. ListParams taken from the
 * base class at construction are passed inside the task that invokeLogic fires, and
 * defaultCallBack receives a CommentResponse.
 */
package com.solmelio.gansu.dao.logic.shot;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.shot.ListParams;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getTopicRepository().shotComments.
 */
public class RequestMyShotCommentListLogic extends BaseLogic {

    private ListParams params;

    /**
     * Public entry for callers holding a RemoteCallbackList. The protected overload takes a
     * Messenger instead, and both cast the parameters the same way.
     */
    public RequestMyShotCommentListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (ListParams) getCommonParams();
    }

    protected RequestMyShotCommentListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (ListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The same ListParams type also feeds shotListByUser and shotList; only the
                // repository method differs.
                return DataRepository.getInstance(context).getTopicRepository().shotComments(params);
            }
        });
    }
}
