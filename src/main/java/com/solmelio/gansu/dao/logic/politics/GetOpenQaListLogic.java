/*
 * Retrieves the open Qa list from the menu repository within a ConcurrentTask. The params are
 * unpacked from the bundle when the object is built and read again only when the task executes,
 * and the GetOpenQaListResponse goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.politics.GetOpenQaListParams;
import com.solmelio.gansu.dao.model.response.politics.GetOpenQaListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().getOpenQaList.
 */
public class GetOpenQaListLogic extends BaseLogic {

    private GetOpenQaListParams params;

    public GetOpenQaListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetOpenQaListParams) getCommonParams();
    }

    /**
     * Sets params the same way as the public constructor, but is driven by a Messenger instead of
     * a RemoteCallbackList.
     */
    protected GetOpenQaListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetOpenQaListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetOpenQaListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Uses the inherited context to reach the DataRepository instance.
                return DataRepository.getInstance(context).getMenuRepository().getOpenQaList(params);
            }
        });
    }
}
