/*
 * Retrieves a unit list from the menu repository. Params come from the bundle via
 * getCommonParams() in the constructor, and invokeLogic defers the getUnitList call to a
 * ConcurrentTask whose GetUnitListResponse is passed to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.politics.GetUnitListParams;
import com.solmelio.gansu.dao.model.response.politics.GetUnitListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().getUnitList.
 */
public class GetUnitListLogic extends BaseLogic {

    private GetUnitListParams params;

    public GetUnitListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Throws ClassCastException at construction if the bundle's params are not
        // GetUnitListParams, and a null result is stored as null.
        params = (GetUnitListParams) getCommonParams();
    }

    protected GetUnitListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetUnitListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetUnitListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The anonymous task reads params through the enclosing object here, at run time,
                // rather than capturing its value when the task is created.
                return DataRepository.getInstance(context).getMenuRepository().getUnitList(params);
            }
        });
    }
}
