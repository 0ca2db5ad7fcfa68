/*
 * Queries a pay result with code. The constructors cast the common params to CheckPayResultParams,
 * and invokeLogic hands fireConcurrenceTask a ConcurrentTask reporting to defaultCallBack, whose
 * call() passes them to the comment repository's checkPayResultWithCode, typed as CommonResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.CheckPayResultParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @des 获取结果充值
 */
public class QueryRechargeLogic extends BaseLogic {
    private CheckPayResultParams params;

    public QueryRechargeLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // Throws ClassCastException if the common params are not CheckPayResultParams.
        params = (CheckPayResultParams) getCommonParams();
    }

    protected QueryRechargeLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (CheckPayResultParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Differs from NewsCheckPayResultLogic only in calling checkPayResultWithCode
                // rather than checkPayResult.
                return DataRepository.getInstance(context).getCommentRepository().checkPayResultWithCode(params);
            }
        });
    }
}
