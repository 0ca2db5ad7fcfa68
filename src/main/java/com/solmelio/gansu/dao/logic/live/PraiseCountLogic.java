/*
 * Fetches the current praise count by running DataRepository's getLivePraiseCount(params) on a
 * concurrent task typed LivePraiseCountResult.
 */
package com.solmelio.gansu.dao.logic.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.live.LivePraiseCountParams;
import com.solmelio.gansu.dao.model.response.live.LivePraiseCountResult;

/**
 * 获取当前点赞数
 *
 */

public class PraiseCountLogic extends BaseLogic {

    /**
     * Package-private and set once after super(...) returns. Each run of the task passes this same
     * instance to getLivePraiseCount.
     */
    LivePraiseCountParams params = getCommonParams();

    protected PraiseCountLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public PraiseCountLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    @Override
    public void invokeLogic() {
        // invokeLogic() does no work itself beyond handing this task, which carries
        // defaultCallBack, to fireConcurrenceTask.
        fireConcurrenceTask(new ConcurrentTask<LivePraiseCountResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getLivePraiseCount(params);
            }

        });
    }
}
