/*
 * Retrieves the integral rules. The constructors store the base-class parameters as
 * IntegralRuleParams, and invokeLogic submits a ConcurrentTask that calls getIntegralRule on the
 * channel repository and expects an IntegralRuleResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralRuleResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description 积分规则
 */
public class IntegralRuleLogic extends BaseLogic {
    /**
     * Named ruleParams rather than params as in the sibling logics; it is the value passed to
     * getIntegralRule when the task runs.
     */
    private IntegralRuleParams ruleParams;

    public IntegralRuleLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        ruleParams = (IntegralRuleParams) getCommonParams();
    }

    protected IntegralRuleLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        ruleParams = (IntegralRuleParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<IntegralRuleResponse>(defaultCallBack){
            @Override
            public Object call() {
                // The channel repository, not the comment repository, serves this request, as it
                // does for the integral detail lookup.
                return DataRepository.getInstance(context).
                        getChannelRepository().
                        getIntegralRule(ruleParams);
            }
        });
    }
}
