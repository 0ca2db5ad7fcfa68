/*
 * Fetches live detail as an AlLiveDetailResponse through the collect repository's getLiveDetail.
 * The call is wrapped in a ConcurrentTask that invokeLogic passes to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.LiveDetailParams;
import com.solmelio.gansu.dao.model.response.allive.AlLiveDetailResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().getLiveDetail.
 */
public class LiveDetailLogic extends BaseLogic {

    private LiveDetailParams params;

    /**
     * Both constructors follow one pattern: pass the channel argument to super, then cast
     * getCommonParams to LiveDetailParams, so the params come from the base class after it is
     * initialised.
     */
    public LiveDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (LiveDetailParams) getCommonParams();
    }

    protected LiveDetailLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (LiveDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AlLiveDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call is declared to return Object, so the compiler does not tie getLiveDetail's
                // result to the AlLiveDetailResponse type argument.
                return DataRepository.getInstance(context).getCollectRepository().getLiveDetail(params);
            }
        });
    }
}
