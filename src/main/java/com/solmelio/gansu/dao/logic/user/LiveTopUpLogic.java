/*
 * Creates a live top-up payment. LiveTopUpParams are read from BaseLogic at construction, and
 * invokeLogic wraps liveTopUp on the comment repository in a ConcurrentTask typed for PayResponse,
 * the same result type MediaContentPayLogic expects.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.LiveTopUpParams;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class LiveTopUpLogic extends BaseLogic{
    private LiveTopUpParams params;

    public LiveTopUpLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle inBundle) {
        super(context, remoteCallbackList, inBundle);
        params = (LiveTopUpParams) getCommonParams();
    }

    /**
     * This is the Messenger-based variant, visible only within the package and to subclasses.
     */
    protected LiveTopUpLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        params = (LiveTopUpParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PayResponse>(defaultCallBack) {

            @Override
            public Object call() {
                // Nothing here retries or inspects the response; whatever liveTopUp returns is
                // returned unchanged from call().
                return DataRepository.getInstance(context)
                        .getCommentRepository()
                        .liveTopUp(params);
            }


        });
    }
}
