/*
 * Loads a list of push messages: the three constructors only forward to BaseLogic, and invokeLogic
 * casts the common params to PushMsgListParams before firing a ConcurrentTask typed with
 * MsgListResponse whose call() passes them to the comment repository's getPushMsgList.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.PushMsgListParams;
import com.solmelio.gansu.dao.model.response.user.MsgListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 消息列表
 */
public class RequestMsgListLogic extends BaseLogic {

    /**
     * Package-private and null until invokeLogic assigns it; each further invokeLogic call
     * re-reads the common params into it.
     */
    PushMsgListParams params;

    protected RequestMsgListLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
    }

    protected RequestMsgListLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
    }

    /**
     * Variant taking a DefaultCallback in place of a Messenger or RemoteCallbackList.
     */
    protected RequestMsgListLogic(Context context, DefaultCallback callback, Bundle bundle) {
        super(context, callback, bundle);
    }


    @Override
    public void invokeLogic() {
        params = (PushMsgListParams) getCommonParams();
        fireConcurrenceTask(new ConcurrentTask<MsgListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getPushMsgList(params);
            }
        });
    }
}
