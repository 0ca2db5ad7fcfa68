/*
 * Requests earlier programmes and previews by calling messageListByUser with MessageListParams,
 * running the call as a concurrent task.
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
 * 请求前面节目&预告
 */
public class RequestProgramHistoryLogic extends BaseLogic {
    /**
     * Field initialisers run after super returns, so this cast sees the params BaseLogic built
     * from the bundle and throws ClassCastException if they are of another type.
     */
    private MessageListParams params = (MessageListParams) getCommonParams();
    protected RequestProgramHistoryLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MessageListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // DataRepository.getInstance(context) is resolved inside call(), so the lookup
                // happens when the task runs rather than when invokeLogic is called.
                return DataRepository.getInstance(context).getExtraRepository().messageListByUser(params);
            }
        });
    }
    public RequestProgramHistoryLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
