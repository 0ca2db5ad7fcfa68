/*
 * Retrieves integral detail data. IntegralDetailParams taken from getCommonParams() in either
 * constructor are sent to getIntegralDetail on the channel repository. The call runs from a
 * ConcurrentTask typed for IntegralDetailResponse, which invokeLogic hands to fireConcurrenceTask
 * with defaultCallBack attached.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.response.integral.IntegralDetailResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @Description: 积分详情
 */
public class IntegralDetailLogic extends BaseLogic {

    /**
     * Written only by the constructors and read only by call(). invokeLogic adds no checks, so a
     * null value reaches the repository as is.
     */
    private IntegralDetailParams params;

    public IntegralDetailLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        params = (IntegralDetailParams) getCommonParams();
    }

    protected IntegralDetailLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        params = (IntegralDetailParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<IntegralDetailResponse>(defaultCallBack){
            @Override
            public Object call() {
                return DataRepository.getInstance(context).
                        getChannelRepository().
                        getIntegralDetail(params);
            }
        });
    }
}
