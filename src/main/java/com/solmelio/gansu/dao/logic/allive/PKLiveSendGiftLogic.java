/*
 * Sends a gift during a PK through the collect repository's sendPkGift, wrapped in a
 * ConcurrentTask typed to SendGiftResponse. The PKLiveSendGiftParams come from the base common
 * params, cast in the constructor.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.PKLiveSendGiftParams;
import com.solmelio.gansu.dao.model.response.allive.SendGiftResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().sendPkGift.
 */
public class PKLiveSendGiftLogic extends BaseLogic {

    /**
     * A runtime type other than PKLiveSendGiftParams throws ClassCastException at construction,
     * before any task is fired.
     */
    private PKLiveSendGiftParams params;

    public PKLiveSendGiftLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (PKLiveSendGiftParams) getCommonParams();
    }

    protected PKLiveSendGiftLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (PKLiveSendGiftParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SendGiftResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Whatever sendPkGift returns, including null, is returned from call unchanged.
                return DataRepository.getInstance(context).getCollectRepository().sendPkGift(params);
            }
        });
    }
}
