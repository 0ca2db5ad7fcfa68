/*
 * Fetches a comment list. The constructors cast the common params to MyCommentsParams, and
 * invokeLogic gives fireConcurrenceTask a ConcurrentTask reporting to defaultCallBack, whose
 * call() passes them to DataRepository.getMyCommentList, typed as CommentListResult.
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
 * @des 我的收到的评论
 */
public class NewsReceivedCommentLogic extends BaseLogic {
    private MyCommentsParams params;//我的评论参数

    public NewsReceivedCommentLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Uses the same params type as MediaReceivedCommentLogic, but the request goes to
        // getMyCommentList instead of getMediaComments.
        params = (MyCommentsParams) getCommonParams();
    }

    protected NewsReceivedCommentLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (MyCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Calls DataRepository itself, not getCommentRepository(). call() returns Object,
                // so CommentListResult is not checked here.
                return DataRepository.getInstance(context).getMyCommentList(params);
            }
        });
    }
}
