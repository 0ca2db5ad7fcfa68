/*
 * Lists the streets inside one group. The cast RequestGroupStreetListParams go to
 * getGroupStreetList in a ConcurrentTask, and the StreetListResponse it returns goes to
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
import com.solmelio.gansu.dao.model.params.community.RequestGroupStreetListParams;
import com.solmelio.gansu.dao.model.response.community.StreetListResponse;

/**
 * 分组下的街道列表
 */
public class RequestGroupStreetListLogic extends BaseLogic {

    /**
     * Which group is queried is carried only by this params object; the class adds nothing to it
     * before the repository call.
     */
    private RequestGroupStreetListParams params = (RequestGroupStreetListParams) getCommonParams();

    protected RequestGroupStreetListLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<StreetListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSettingsRepository().getGroupStreetList(params);
            }
        });
    }

    /**
     * Public constructor for RemoteCallbackList callers; only the Messenger constructor is limited
     * to this package and to subclasses.
     */
    public RequestGroupStreetListLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }
}
