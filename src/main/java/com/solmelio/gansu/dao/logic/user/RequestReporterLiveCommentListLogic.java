/*
 * Loads reporter live comments: the constructors cast the inherited common params to
 * ReporterLiveCommentListParams, and invokeLogic fires a ConcurrentTask typed with
 * ReporterLiveCommentListResponse whose call() passes them to the subscribe repository's
 * getReporterLiveComments.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.ReporterLiveCommentListParams;
import com.solmelio.gansu.dao.model.response.user.ReporterLiveCommentListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 记者直播评论列表
 */
public class RequestReporterLiveCommentListLogic extends BaseLogic {

    /**
     * Null if getCommonParams returned null; the cast below never turns null into an error.
     */
    private ReporterLiveCommentListParams params;

    protected RequestReporterLiveCommentListLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        params = (ReporterLiveCommentListParams) getCommonParams();
    }

    /**
     * Public, while the Messenger constructor is protected.
     */
    public RequestReporterLiveCommentListLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        params = (ReporterLiveCommentListParams) getCommonParams();
    }



    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ReporterLiveCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Goes through getSubscribeRepository rather than the comment repository; the
                // params object is the one cast at construction, read when call() runs.
                return DataRepository.getInstance(context).getSubscribeRepository().getReporterLiveComments(params);
            }
        });
    }
}
