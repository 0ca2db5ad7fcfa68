/*
 * Loads integral rules from the channel repository on a concurrent task typed
 * IntegralRuleResponse. It sends the IntegralRuleParams captured at construction.
 */
package com.solmelio.gansu.dao.logic.integral;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;

/**
 * 积分规则
 *
 */

public class IntegralRuleLogic extends BaseLogic {

    protected IntegralRuleLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public IntegralRuleLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    /**
     * Named ruleParams rather than params. It is assigned after super(...) returns, even though it
     * sits below the constructors.
     */
    private IntegralRuleParams ruleParams = getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<IntegralRuleResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // getIntegralRule receives the same ruleParams instance on every run of the task.
                return DataRepository.getInstance(context).getChannelRepository().getIntegralRule(ruleParams);
            }
        });
    }
}
