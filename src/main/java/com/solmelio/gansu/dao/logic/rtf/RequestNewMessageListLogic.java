/*
 * Requests the newer message list via newMessageList, handing the repository call to
 * fireConcurrenceTask with defaultCallBack attached.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.NewMessageListParams;
import com.solmelio.gansu.dao.model.response.rtf.MessageListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 *新的通知
 */
public class RequestNewMessageListLogic extends BaseLogic {
    /**
     * Read once per instance, after BaseLogic's constructor, so it holds the common params that
     * constructor prepared; a params object of another type fails the cast at construction.
     */
    private NewMessageListParams params = (NewMessageListParams) getCommonParams();
    protected RequestNewMessageListLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        // Typed MessageListResult, the same result type as the full message list request, although
        // the repository method and params type differ.
        fireConcurrenceTask(new ConcurrentTask<MessageListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getExtraRepository().newMessageList(params);
            }
        });
    }
    public RequestNewMessageListLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
