/*
 * Fetches the user's follow list from the subscribe repository as a UserFollowListResponse.
 * Construction stores a CommonParams from getCommonParams(); invokeLogic() submits a
 * ConcurrentTask, created with defaultCallBack, whose call() passes it to getUserFollowList.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.subscribe.UserFollowListResponse;

public class UserFollowListLogic extends BaseLogic {
    /**
     * Uses the package's general CommonParams type rather than a request-specific one.
     */
    private CommonParams params;

    protected UserFollowListLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<UserFollowListResponse>(defaultCallBack) {
            @Override
            public UserFollowListResponse call() {
                // If params is null here, the null is passed to getUserFollowList as is; this
                // class does no checking of its own.
                return DataRepository.getInstance(context).getSubscribeRepository().getUserFollowList(params);
            }
        });
    }

    public UserFollowListLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
