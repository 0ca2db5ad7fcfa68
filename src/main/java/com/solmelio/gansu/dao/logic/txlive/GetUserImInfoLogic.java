/*
 * Fetches the user's IM info as a UserImInfoResponse through DataRepository's getUserImInfo.
 * GetUserImInfoParams are cast at construction. invokeLogic hands fireConcurrenceTask a
 * ConcurrentTask built with defaultCallBack whose call performs the lookup.
 */
package com.solmelio.gansu.dao.logic.txlive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.txlive.GetUserImInfoParams;
import com.solmelio.gansu.dao.model.response.txlive.UserImInfoResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getUserImInfo.
 */
public class GetUserImInfoLogic extends BaseLogic {

    /**
     * Request params taken from the base common params; they stay unchanged for the life of the
     * logic.
     */
    private GetUserImInfoParams params;

    public GetUserImInfoLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast comes after super because the common params are read through the base class; a
        // mismatched type throws here.
        params = (GetUserImInfoParams) getCommonParams();
    }

    protected GetUserImInfoLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetUserImInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<UserImInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The singleton repository is fetched with the base context when call runs, and
                // the IM info it returns is the task result.
                return DataRepository.getInstance(context).getUserImInfo(params);
            }
        });
    }
}
