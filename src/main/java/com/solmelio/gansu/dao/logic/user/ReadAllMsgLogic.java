/*
 * Marks all messages as read: invokeLogic fires a ConcurrentTask typed with CommonResponse whose
 * call() invokes the comment repository's fetchCommon with no arguments. The constructors only
 * forward to BaseLogic, so this class reads nothing from the Bundle.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 消息全部标记为已读
 */
public class ReadAllMsgLogic extends BaseLogic {


    protected ReadAllMsgLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
    }

    protected ReadAllMsgLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
    }

    /**
     * Third entry point, taking a DefaultCallback instead of a Messenger or RemoteCallbackList;
     * all three constructors are protected, so only subclasses or code in the same package can
     * create this logic.
     */
    protected ReadAllMsgLogic(Context context, DefaultCallback callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().fetchCommon();
            }
        });
    }
}
