/*
 * Requests a content list from the menu repository. Either constructor pulls GetContentListParams
 * out of the bundle, and invokeLogic hands fireConcurrenceTask a task whose call() performs the
 * repository request, with the GetContentListResponse routed to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.politics.GetContentListParams;
import com.solmelio.gansu.dao.model.response.politics.GetContentListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().getContentList.
 */
public class GetContentListLogic extends BaseLogic {

    private GetContentListParams params;

    public GetContentListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast is checked only at runtime, so a bundle built for another request fails here
        // rather than inside the task.
        params = (GetContentListParams) getCommonParams();
    }

    protected GetContentListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetContentListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetContentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Nothing is sent until the task runs, because the repository lookup sits inside
                // call().
                return DataRepository.getInstance(context).getMenuRepository().getContentList(params);
            }
        });
    }
}
