/*
 * Fetches the me item list through the channel repository's getMeItems, run as a ConcurrentTask
 * typed to MeItemResult. The RequestMeItemListParam it sends is cast from the common params when
 * the logic is built.
 */
package com.solmelio.gansu.dao.logic.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.main.RequestMeItemListParam;
import com.solmelio.gansu.dao.model.response.main.MeItemResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getChannelRepository().getMeItems.
 */
public class RequestMeItemListLogic extends BaseLogic {

    /**
     * Must be a RequestMeItemListParam at runtime, or either constructor throws
     * ClassCastException; null is accepted and sent as is.
     */
    private RequestMeItemListParam params;

    public RequestMeItemListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (RequestMeItemListParam) getCommonParams();
    }

    protected RequestMeItemListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (RequestMeItemListParam) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<MeItemResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Because call returns Object, getMeItems's result is not checked against
                // MeItemResult here.
                return DataRepository.getInstance(context).getChannelRepository().getMeItems(params);
            }
        });
    }
}
