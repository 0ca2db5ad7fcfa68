/*
 * Fetches a user's leave-message list by calling the subscribe repository's leaveMessage with
 * LeaveMessageParams from the Bundle. The class name suggests a list query while the method name
 * reads like a write; the code only forwards to that method. The LeaveMessageResponse goes to
 * defaultCallBack through a ConcurrentTask.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.LeaveMessageParams;
import com.solmelio.gansu.dao.model.response.subscribe.LeaveMessageResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().leaveMessage.
 */
public class LeaveMessageListByUserLogic extends BaseLogic {

    /**
     * Filled after super in each constructor; a Bundle with another params class fails the cast
     * with ClassCastException.
     */
    private LeaveMessageParams params;

    public LeaveMessageListByUserLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (LeaveMessageParams) getCommonParams();
    }

    /**
     * Messenger variant; params handling matches.
     */
    protected LeaveMessageListByUserLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (LeaveMessageParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<LeaveMessageResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Runs in the task; the returned Object is expected to be a LeaveMessageResponse.
                return DataRepository.getInstance(context).getSubscribeRepository().leaveMessage(params);
            }
        });
    }
}
