/*
 * Fetches channels by code for the preview list, passing RtfChannelByCodeParams to channelByCode
 * inside a concurrent task.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.RtfChannelByCodeParams;
import com.solmelio.gansu.dao.model.response.rtf.RtfChannelListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 预告列表
 */
public class RequestRTFChannelListLogic extends BaseLogic {
    /**
     * Package-private, unlike the private params fields in the sibling logics; assigned after the
     * BaseLogic constructor returns, and the cast fails with ClassCastException if the common
     * params are another type.
     */
    RtfChannelByCodeParams params = (RtfChannelByCodeParams) getCommonParams();

    protected RequestRTFChannelListLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<RtfChannelListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getExtraRepository().channelByCode(params);
            }
        });
    }

    /**
     * Lets a caller supply the DefaultCallback itself; like the other two constructors, it only
     * forwards its arguments to super.
     */
    protected RequestRTFChannelListLogic(Context context, BaseLogic.DefaultCallback defaultCallBack, Bundle data) {
        super(context,defaultCallBack,data);
    }
    protected RequestRTFChannelListLogic(Context context, RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
