/*
 * Queries media comments through queryMediaComments, using RequestMCommentListParams from the
 * Bundle. The call runs in a ConcurrentTask, and defaultCallBack receives an
 * MNewsCommentListResponse. MQueryChildCommentsLogic yields the same response type for child
 * comments.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.RequestMCommentListParams;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().queryMediaComments.
 */
public class MCommentListLogic extends BaseLogic {

    /**
     * Cast right after super; the Bundle must carry RequestMCommentListParams, otherwise
     * construction fails with ClassCastException.
     */
    private RequestMCommentListParams params;

    public MCommentListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (RequestMCommentListParams) getCommonParams();
    }

    /**
     * Messenger variant; reads params like the public constructor.
     */
    protected MCommentListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (RequestMCommentListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MNewsCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is resolved when the task runs. The result is returned as Object,
                // so its MNewsCommentListResponse type is not checked at this point.
                return DataRepository.getInstance(context).getSubscribeRepository().queryMediaComments(params);
            }
        });
    }
}
