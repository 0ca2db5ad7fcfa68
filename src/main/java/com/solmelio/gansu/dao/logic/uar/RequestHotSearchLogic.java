/*
 * Fetches the hot search list from the news repository. Params are pulled from BaseLogic's common
 * params when the object is built, and invokeLogic later hands fireConcurrenceTask a task that
 * performs the lookup with them.
 */
package com.solmelio.gansu.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.GetHotSearchListParams;
import com.solmelio.gansu.dao.model.response.uar.GetHotSearchListResponse;

public class RequestHotSearchLogic extends BaseLogic {

    /**
     * Typed view of the common params; any cast failure surfaces in the constructor, before
     * invokeLogic is ever called.
     */
    private GetHotSearchListParams params;

    public RequestHotSearchLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        params = (GetHotSearchListParams) getCommonParams();
    }

    protected RequestHotSearchLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (GetHotSearchListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetHotSearchListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // DataRepository.getInstance(context) is evaluated inside call(), so it runs when
                // call() is invoked rather than when invokeLogic builds the task.
                return DataRepository.getInstance(context).getNewsRepository().getHotSearchList(params);
            }
        });
    }
}
