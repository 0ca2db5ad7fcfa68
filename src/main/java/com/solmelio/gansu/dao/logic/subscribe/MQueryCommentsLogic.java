/*
 * Fetches a comment list through the subscribe repository for a remote caller. Either constructor
 * stores typed params taken from the base class. invokeLogic then hands fireConcurrenceTask a
 * ConcurrentTask built on defaultCallBack, which is expected to yield an MNewsCommentListResponse.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MQueryCommentsParams;
import com.solmelio.gansu.dao.model.response.subscribe.MNewsCommentListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().queryFirstComments.
 */
public class MQueryCommentsLogic extends BaseLogic {

    private MQueryCommentsParams params;

    public MQueryCommentsLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast throws ClassCastException if the bundle yielded params of another type. A null
        // result stays null and reaches the repository as it is.
        params = (MQueryCommentsParams) getCommonParams();
    }

    protected MQueryCommentsLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MQueryCommentsParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MNewsCommentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSubscribeRepository().queryFirstComments(params);
            }
        });
    }
}
