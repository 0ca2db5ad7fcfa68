/*
 * Fetches the information for one specified street. getSpecifyStreet runs with the cast
 * RequestSpecifyStreetParams in a ConcurrentTask, and the SpecifyStreetResponse it returns goes to
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.RequestSpecifyStreetParams;
import com.solmelio.gansu.dao.model.response.community.SpecifyStreetResponse;

/***
 * 指定街道信息
 */
public class RequestSpecifyStreetLogic extends BaseLogic {

    private RequestSpecifyStreetParams params = (RequestSpecifyStreetParams) getCommonParams();

    /**
     * This Messenger constructor is public, whereas the other logics here keep theirs protected,
     * so code outside this package can build this one from a Messenger.
     */
    public RequestSpecifyStreetLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SpecifyStreetResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSettingsRepository().getSpecifyStreet(params);
            }
        });

    }

    /**
     * The RemoteCallbackList form is also public; both constructors forward their arguments to
     * BaseLogic unchanged.
     */
    public RequestSpecifyStreetLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }
}
