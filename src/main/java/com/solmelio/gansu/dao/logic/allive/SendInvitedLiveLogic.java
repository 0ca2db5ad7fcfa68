/*
 * Sends an invitation by passing SendInviteParams to the collect repository's sendInvite, and
 * returns the InvitationResponse from the task's call(). Control runs from a constructor, which
 * stores the cast params, to invokeLogic, which submits the task through fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.allive.SendInviteParams;
import com.solmelio.gansu.dao.model.response.allive.InvitationResponse;

/**
 * 邀请加入连线
 */
public class SendInvitedLiveLogic extends BaseLogic {
    private SendInviteParams params;

    protected SendInvitedLiveLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (SendInviteParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        // The anonymous task reads params through its reference to this object. It therefore sends
        // whatever the field holds when call() executes.
        fireConcurrenceTask(new ConcurrentTask<InvitationResponse>(defaultCallBack) {
            @Override
            public InvitationResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().sendInvite(params);
            }
        });
    }

    public SendInvitedLiveLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (SendInviteParams) getCommonParams();
    }
}
