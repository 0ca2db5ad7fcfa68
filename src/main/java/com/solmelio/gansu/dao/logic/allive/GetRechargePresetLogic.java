/*
 * Gets the preset recharge choices. A constructor casts the common params to RechargePresetParams
 * and keeps them in a field. invokeLogic then starts a ConcurrentTask typed to
 * RechargePresetResponse with defaultCallBack, and that task's call() reads the same kept params.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.RechargePresetParams;
import com.solmelio.gansu.dao.model.response.allive.RechargePresetResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().getRechargePreset.
 */
public class GetRechargePresetLogic extends BaseLogic {

    private RechargePresetParams params;

    public GetRechargePresetLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (RechargePresetParams) getCommonParams();
    }

    /**
     * Same as the callback constructor, but for a Messenger reply path. Being protected, it is
     * only reachable from this package or from subclasses.
     */
    protected GetRechargePresetLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (RechargePresetParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<RechargePresetResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The params were fixed at construction; setting new ones means building a new
                // logic.
                return DataRepository.getInstance(context).getCollectRepository().getRechargePreset(params);
            }
        });
    }
}
