/*
 * Submits user feedback. The constructors store the base-class parameters as FeedBackParams, and
 * invokeLogic wraps submitFeedBack on the comment repository in a ConcurrentTask typed for
 * CommonResponse. Unlike the other logics here, the call also passes the inherited
 * uploadProcessCallback.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.FeedBackParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class FeedBackLogic extends BaseLogic {

    private FeedBackParams params;

    public FeedBackLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        params = (FeedBackParams) getCommonParams();
    }

    protected FeedBackLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        params = (FeedBackParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack){
            @Override
            public Object call() {
                // uploadProcessCallback comes from BaseLogic and is handed over as is. The
                // repository result, not the callback, is what call() returns.
                return DataRepository.getInstance(context).
                        getCommentRepository().
                        submitFeedBack(params, uploadProcessCallback);
            }
        });
    }

}
