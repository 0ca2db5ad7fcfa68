/*
 * Loads a comment list: the constructors cast the inherited common params to MyCommentsParams
 * once, and invokeLogic fires a ConcurrentTask typed with CommentListResult whose call() passes
 * them to the comment repository's getCommentList.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 我的评论列表
 */
public class RequestMyCommentListLogic extends BaseLogic {

    /**
     * Fixed at construction and reused by every invokeLogic call; null if getCommonParams returned
     * null.
     */
    private MyCommentsParams params;

    protected RequestMyCommentListLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        // Fails with ClassCastException if the supplied params are of another type.
        params = (MyCommentsParams) getCommonParams();
    }

    public RequestMyCommentListLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        params = (MyCommentsParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getCommentList(params);
            }
        });
    }

}
