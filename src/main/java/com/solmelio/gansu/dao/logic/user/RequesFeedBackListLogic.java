/*
 * Loads a feedback list: the constructors only forward to BaseLogic, and invokeLogic itself casts
 * the common params to BaseListParam before firing a ConcurrentTask typed with FeedBackResult
 * whose call() passes them to the comment repository's getFeedBack.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.BaseListParam;
import com.solmelio.gansu.dao.model.response.user.FeedBackResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 反馈列表
 */
public class RequesFeedBackListLogic extends BaseLogic {

    /**
     * Package-private and null until invokeLogic assigns it; the task reads this field when call()
     * executes, not when the task is built.
     */
    BaseListParam params;


    protected RequesFeedBackListLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
    }

    protected RequesFeedBackListLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
    }

    protected RequesFeedBackListLogic(Context context, DefaultCallback callback, Bundle bundle) {
        super(context, callback, bundle);
    }


    @Override
    public void invokeLogic() {
        // Cast anew on each invokeLogic call, so a mismatched params type throws
        // ClassCastException here before any task is fired.
        params = (BaseListParam) getCommonParams();
        fireConcurrenceTask(new ConcurrentTask<FeedBackResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getFeedBack(params);
            }
        });
    }
}
