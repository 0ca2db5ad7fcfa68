/*
 * Pays a reward. The constructors cast the common params to RewardPayParams, and invokeLogic hands
 * fireConcurrenceTask a ConcurrentTask bound to defaultCallBack, whose call() passes them to the
 * comment repository's payReward, typed as PayResponse.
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

/**
 * @des 新闻内容打赏
 */
public class NewsRewardPayLogic extends BaseLogic {
    /**
     * Same RewardPayParams type as MediaRewardPayLogic, which sends it to createRewardPay instead
     * of payReward.
     */
    private RewardPayParams params;

    public NewsRewardPayLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (RewardPayParams) getCommonParams();
    }

    /**
     * Protected, so outside this package only subclasses can build it from a Messenger.
     */
    protected NewsRewardPayLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (RewardPayParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().payReward(params);
            }
        });
    }
}
