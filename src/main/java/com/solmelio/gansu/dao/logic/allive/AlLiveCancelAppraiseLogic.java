/*
 * Passes AlLiveAppraiseParams to cancelAppraiseLive from a ConcurrentTask; the bundle shape
 * matches AlLiveAppraiseLogic, and only the repository method differs.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.AlLiveAppraiseParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class AlLiveCancelAppraiseLogic extends BaseLogic {
    /**
     * Filled in once, after super(...), from what getCommonParams returns; a null result passes
     * the cast and is sent on to the repository as null.
     */
    private AlLiveAppraiseParams params = (AlLiveAppraiseParams) getCommonParams();

    protected AlLiveCancelAppraiseLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // The type argument says CommonResponse, but call() returns Object, so nothing
                // ties the two together at compile time.
                return DataRepository.getInstance(context).getCollectRepository().cancelAppraiseLive(params);
            }
        });
    }

    public AlLiveCancelAppraiseLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex, remoteCallbackList,data);
    }
}
