/*
 * Queries a payment result. The constructors cast the common params to CheckPayResultParams, and
 * invokeLogic gives fireConcurrenceTask a ConcurrentTask reporting to defaultCallBack, whose
 * call() passes them to the comment repository's checkPayResult, typed as CommonResponse.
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
 * @des 新闻内容付费查询支付结果
 */
public class NewsCheckPayResultLogic extends BaseLogic {
    /**
     * Shares its type with QueryRechargeLogic, which sends the same params to
     * checkPayResultWithCode instead.
     */
    private CheckPayResultParams params;

    public NewsCheckPayResultLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (CheckPayResultParams) getCommonParams();
    }

    protected NewsCheckPayResultLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (CheckPayResultParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Passes the base class's defaultCallBack, so the outcome is handled by whatever that
        // field holds rather than by code in this class.
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().checkPayResult(params);
            }
        });
    }
}
