/*
 * Fetches a media comment list. Each constructor casts the base class's common params to
 * MyCommentsParams, and invokeLogic hands fireConcurrenceTask a ConcurrentTask bound to
 * defaultCallBack, whose call() passes those params to DataRepository.getMediaComments.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.MyCommentsParams;
import com.solmelio.gansu.dao.model.response.subscribe.MediaCommentListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @des 媒体号收到评论
 */
public class MediaReceivedCommentLogic extends BaseLogic {
    private MyCommentsParams params;

    public MediaReceivedCommentLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Throws ClassCastException if getCommonParams() returns some other type; a null passes
        // the cast and stays null.
        params = (MyCommentsParams) getCommonParams();
    }

    protected MediaReceivedCommentLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (MyCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MediaCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Queries DataRepository directly rather than one of its sub-repositories. call()
                // returns Object, so the MediaCommentListResponse type argument is not checked
                // against this value.
                return DataRepository.getInstance(context).getMediaComments(params);
            }
        });
    }
}
