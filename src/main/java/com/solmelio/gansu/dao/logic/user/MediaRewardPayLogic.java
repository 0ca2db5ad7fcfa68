/*
 * Creates a reward payment. The constructors cast the common params to RewardPayParams, and
 * invokeLogic gives fireConcurrenceTask a ConcurrentTask tied to defaultCallBack, whose call()
 * passes them to the comment repository's createRewardPay; the task is typed as PayResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.RewardPayParams;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class MediaRewardPayLogic extends BaseLogic {
    /**
     * Set once in the constructor and read only inside call(), when the task actually runs.
     */
    private RewardPayParams params;

    public MediaRewardPayLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (RewardPayParams) getCommonParams();
    }

    /**
     * Protected, so only subclasses or classes in this package can take the Messenger route.
     */
    protected MediaRewardPayLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (RewardPayParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().createRewardPay(params);
            }
        });
    }
}
