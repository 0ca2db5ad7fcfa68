/*
 * Loads the gift list via the collect repository's getGiftList inside a ConcurrentTask typed to
 * GiftListResponse. The request object is GetGiftListParams, cast from the base common params when
 * the logic is built.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.GetGiftListParams;
import com.solmelio.gansu.dao.model.response.allive.GiftListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().getGiftList.
 */
public class LiveGiftListLogic extends BaseLogic {

    /**
     * Must be a GetGiftListParams at runtime, or either constructor throws ClassCastException;
     * null is accepted.
     */
    private GetGiftListParams params;

    public LiveGiftListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetGiftListParams) getCommonParams();
    }

    protected LiveGiftListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetGiftListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GiftListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up each time call runs.
                return DataRepository.getInstance(context).getCollectRepository().getGiftList(params);
            }
        });
    }
}
