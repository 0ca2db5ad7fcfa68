/*
 * Fetches playback comments via the collect repository's getPlaybackComments as a ConcurrentTask.
 * The task is typed to CommentListResponse from the txlive response package, while the params type
 * comes from allive.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.PlayBackCommentParams;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().getPlaybackComments.
 */
public class PlayBackCommentLogic extends BaseLogic {

    /**
     * Cast once from getCommonParams in either constructor and read later from inside the
     * anonymous task.
     */
    private PlayBackCommentParams params;

    public PlayBackCommentLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (PlayBackCommentParams) getCommonParams();
    }

    protected PlayBackCommentLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (PlayBackCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The anonymous task reaches params through its enclosing instance, so it sees the
                // value set at construction.
                return DataRepository.getInstance(context).getCollectRepository().getPlaybackComments(params);
            }
        });
    }
}
