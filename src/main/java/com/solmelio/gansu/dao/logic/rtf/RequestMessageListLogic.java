/*
 * Requests the message list through the extra repository, running the call as a ConcurrentTask
 * built with the inherited defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.MessageListParams;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 请求通知
 */
public class RequestMessageListLogic extends BaseLogic {
    /**
     * Initialised only after the superclass constructor has run, so it reflects the common params
     * set up there; the cast throws ClassCastException if they are not MessageListParams.
     */
    private MessageListParams params = (MessageListParams) getCommonParams();
    protected RequestMessageListLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MessageListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getExtraRepository().messageList(params);
            }
        });
    }
    /**
     * Public constructor for callers holding a RemoteCallbackList; the Messenger constructor is
     * protected, so only this package or subclasses can use it.
     */
    public RequestMessageListLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
