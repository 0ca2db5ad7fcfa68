/*
 * Loads the live list as a TxLiveListResponse through DataRepository's getTxLiveList. The
 * constructors cast GetLiveListParams from the common params. invokeLogic wraps the call in a
 * ConcurrentTask carrying defaultCallBack and fires it.
 */
package com.solmelio.gansu.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.txlive.GetLiveListParams;
import com.solmelio.gansu.dao.model.response.txlive.TxLiveListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getTxLiveList.
 */
public class GetLiveListLogic extends BaseLogic {

    /**
     * Set once from getCommonParams in either constructor and then read by call.
     */
    private GetLiveListParams params;

    public GetLiveListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetLiveListParams) getCommonParams();
    }

    protected GetLiveListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        // The protected Messenger constructor mirrors the public one's cast.
        params = (GetLiveListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<TxLiveListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Returns the list response as Object, and it becomes the result of the task typed
                // with TxLiveListResponse.
                return DataRepository.getInstance(context).getTxLiveList(params);
            }
        });
    }
}
