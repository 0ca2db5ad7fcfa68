/*
 * Calls the collect repository's signOut with SignOutParams and gives back its CommonResponse as
 * the task result. Both constructors read the params after the base constructor runs, and
 * invokeLogic wraps the call in a ConcurrentTask tied to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.allive.SignOutParams;

/**
 *直播下线
 */
public class SignOutLiveLogic extends BaseLogic {
    private SignOutParams params;

    protected SignOutLiveLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // A null from getCommonParams passes this cast and is stored as null. It is then handed
        // unchanged to signOut when the task runs.
        params = (SignOutParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public CommonResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().signOut(params);

            }
        });
    }

    public SignOutLiveLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (SignOutParams) getCommonParams();
    }
}
