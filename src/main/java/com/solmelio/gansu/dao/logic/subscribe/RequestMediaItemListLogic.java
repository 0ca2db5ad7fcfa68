/*
 * Loads a media item list from the subscribe repository. Construction stores the
 * MediaItemListParams from getCommonParams(), and invokeLogic() hands fireConcurrenceTask a task
 * whose call() queries getMediaItemList with them.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MediaItemListParams;
import com.solmelio.gansu.dao.model.response.subscribe.SubscribeRecommendListResult;

public class RequestMediaItemListLogic extends BaseLogic {

    private MediaItemListParams params;

    protected RequestMediaItemListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The result type is SubscribeRecommendListResult, the same type the recommend list and
        // subscribe item search logics in this package return.
        fireConcurrenceTask(new ConcurrentTask<SubscribeRecommendListResult>(defaultCallBack) {
            @Override
            public SubscribeRecommendListResult call() {
                return DataRepository.getInstance(context).getSubscribeRepository().getMediaItemList(params);
            }
        });
    }

    public RequestMediaItemListLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        // Both constructors must set params; a constructor that skipped this would leave call()
        // passing null to the repository.
        params = getCommonParams();
    }
}
