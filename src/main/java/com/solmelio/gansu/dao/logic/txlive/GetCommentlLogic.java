/*
 * Fetches live comments as a CommentListResponse through DataRepository's getLiveComments.
 * GetLiveCommentParams are cast at construction. invokeLogic wraps the request in a ConcurrentTask
 * with defaultCallBack and hands it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveCommentParams;
import com.solmelio.gansu.dao.model.response.txlive.CommentListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getLiveComments.
 */
public class GetCommentlLogic extends BaseLogic {

    /**
     * Assigned in either constructor after super, then read by the task's call.
     */
    private GetLiveCommentParams params;

    public GetCommentlLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetLiveCommentParams) getCommonParams();
    }

    protected GetCommentlLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        // Messenger variant, protected, applying the same params cast as the RemoteCallbackList
        // constructor.
        params = (GetLiveCommentParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // DataRepository is looked up with the base context each time this runs; the
                // comment list becomes the task result.
                return DataRepository.getInstance(context).getLiveComments(params);
            }
        });
    }
}
