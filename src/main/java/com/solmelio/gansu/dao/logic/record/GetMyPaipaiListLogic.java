/*
 * Calls DataRepository.getMyPaipai with GetMyPaipaiParams and types the task's result as
 * NewsContentResult, so consumers of this logic receive that type. Params are fixed in the
 * constructor; invokeLogic only wraps the repository call in a ConcurrentTask on defaultCallBack
 * and fires it.
 */
package com.solmelio.gansu.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.alrecord.GetMyPaipaiParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述: 我的派派 list
 */

public class GetMyPaipaiListLogic extends BaseLogic {
    /**
     * Set by either constructor from getCommonParams and read later inside the task's call(),
     * through the enclosing instance.
     */
    private GetMyPaipaiParams params;

    public GetMyPaipaiListLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
        super(context, remoteList, data);
        params = getCommonParams();
    }

    protected GetMyPaipaiListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getMyPaipai(params);
            }
        });


    }
}
