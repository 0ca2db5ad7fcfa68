/*
 * Sends a live gift by running DataRepository's sendLiveGift(params) on a concurrent task typed
 * SendGiftResponse. The params and response types come from the allive packages.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.allive.NewsLiveSendGiftParams;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;

/**
 * 直播送礼物
 *
 */

public class NewsSendGiftLogic extends BaseLogic {

    protected NewsSendGiftLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public NewsSendGiftLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    /**
     * Filled by getCommonParams() once the BaseLogic constructor has returned. It holds whatever
     * that call yields at construction time, not at invokeLogic() time.
     */
    private NewsLiveSendGiftParams params = getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SendGiftResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Goes straight to DataRepository rather than to a sub-repository.
                return DataRepository.getInstance(context).sendLiveGift(params);
            }
        });
    }
}
