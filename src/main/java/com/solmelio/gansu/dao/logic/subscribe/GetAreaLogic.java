/*
 * Fetches the area list with no request parameters. Unlike the sibling logics it keeps no params
 * field, and both constructors only forward to super.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.response.subscribe.AreaListBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getAreaList.
 */
public class GetAreaLogic extends BaseLogic {

    public GetAreaLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    /**
     * Messenger variant; it likewise reads nothing from the Bundle here.
     */
    protected GetAreaLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AreaListBean>(defaultCallBack) {
            @Override
            public Object call() {
                // getAreaList takes no arguments, so the Bundle's contents do not shape this call;
                // the result is expected to be an AreaListBean.
                return DataRepository.getInstance(context).getSubscribeRepository().getAreaList();
            }
        });
    }
}
