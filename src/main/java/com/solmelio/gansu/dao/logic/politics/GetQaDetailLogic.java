/*
 * Fetches one Qa detail record from the menu repository. The GetQaDetailParams taken from the
 * bundle are passed to getQaDetail when the queued ConcurrentTask runs, and defaultCallBack
 * receives the GetQaDetailResponse.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.politics.GetQaDetailParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaDetailResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().getQaDetail.
 */
public class GetQaDetailLogic extends BaseLogic {

    private GetQaDetailParams params;

    public GetQaDetailLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Runs after super(), so params is null for the whole of the BaseLogic constructor.
        params = (GetQaDetailParams) getCommonParams();
    }

    protected GetQaDetailLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetQaDetailParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetQaDetailResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The detail request depends entirely on params, and a null params object is
                // passed on as it is, with no check here.
                return DataRepository.getInstance(context).getMenuRepository().getQaDetail(params);
            }
        });
    }
}
