/*
 * Queries getCashRecord on the comment repository with OrderSnParams. The constructors cast the
 * base-class parameters to OrderSnParams. invokeLogic submits the call as a ConcurrentTask typed
 * for CashRecordResponse and built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.OrderSnParams;
import com.solmelio.gansu.dao.model.response.user.CashRecordResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetRefundByOrderSnLogic extends BaseLogic {
    private OrderSnParams params;
    public GetRefundByOrderSnLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        // The cast follows super(...), so the parameters come from the bundle just handed to the
        // base class.
        params = (OrderSnParams) getCommonParams();
    }

    protected GetRefundByOrderSnLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        params = (OrderSnParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CashRecordResponse>(defaultCallBack){
            @Override
            public Object call() {
                // The result is returned as a plain Object from call(); only the
                // CashRecordResponse type argument on ConcurrentTask names the expected shape.
                return DataRepository.getInstance(context).
                        getCommentRepository().
                        getCashRecord(params);
            }
        });
    }
}
