/*
 * Sends a gift request: LiveSendGiftParams from the base class go to the collect repository's
 * sendGift, and the SendGiftResponse it returns becomes the value of the submitted ConcurrentTask.
 * The Messenger constructor and the RemoteCallbackList constructor set params in the same way.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.allive.LiveSendGiftParams;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;

/**
 *直播送礼物
 */
public class SendGiftLogic extends BaseLogic {
    private LiveSendGiftParams params;

    protected SendGiftLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // If getCommonParams yields anything other than a LiveSendGiftParams or null, the cast
        // throws ClassCastException and the object is never built.
        params = (LiveSendGiftParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SendGiftResponse>(defaultCallBack) {
            @Override
            public SendGiftResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().sendGift(params);
            }
        });
    }

    public SendGiftLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (LiveSendGiftParams) getCommonParams();
    }
}
