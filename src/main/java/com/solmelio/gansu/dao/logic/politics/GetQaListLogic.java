/*
 * Queries the Qa list from the menu repository inside a ConcurrentTask, passing the
 * GetQaListParams held since construction and reporting the GetQaListResponse through
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.politics.GetQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetQaListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().getQaList.
 */
public class GetQaListLogic extends BaseLogic {

    private GetQaListParams params;

    public GetQaListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Both constructors repeat this cast, so params is set the same way whichever callback
        // style builds the object.
        params = (GetQaListParams) getCommonParams();
    }

    protected GetQaListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetQaListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetQaListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is resolved from context at run time, so the request goes to
                // whatever DataRepository.getInstance returns at that moment.
                return DataRepository.getInstance(context).getMenuRepository().getQaList(params);
            }
        });
    }
}
