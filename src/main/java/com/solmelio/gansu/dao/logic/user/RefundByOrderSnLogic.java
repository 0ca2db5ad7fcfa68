/*
 * Sends an order-refund request: the constructors cast the inherited common params to
 * LiveTopUpParams, and invokeLogic fires a ConcurrentTask typed with PayResponse whose call()
 * passes them to the comment repository's liveTopUp.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.LiveTopUpParams;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 订单退款
 */
public class RefundByOrderSnLogic extends BaseLogic {
    private LiveTopUpParams params;


    /**
     * This constructor is protected while the RemoteCallbackList one is public; both cast
     * getCommonParams() to LiveTopUpParams, which throws ClassCastException if another params type
     * was supplied, while a null passes the cast.
     */
    protected RefundByOrderSnLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        //初始化请求参数
        params = (LiveTopUpParams) getCommonParams();
    }

    public RefundByOrderSnLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        //初始化请求参数
        params = (LiveTopUpParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().liveTopUp(params);
            }
        });
    }
}
