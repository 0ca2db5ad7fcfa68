/*
 * Searches communities. The constructors pull CommunitySearchParams from the bundle key
 * "logic_param_key", and invokeLogic runs searchCommunity with them in a ConcurrentTask, sending
 * the CommunityListBean result to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.CommunitySearchParams;
import com.solmelio.gansu.dao.model.response.community.CommunityListBean;

/**
 * 小区 - 搜索
 */
public class CommunitySearchLogic extends BaseLogic {
    /**
     * Unlike the other logics, this field is assigned in each constructor body from the bundle,
     * not through getCommonParams; a missing key leaves it null.
     */
    private CommunitySearchParams params;

    protected CommunitySearchLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
        // The bundle must be non-null here, or this line throws NullPointerException after super
        // has already run.
        params = bundle.getParcelable("logic_param_key");
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommunityListBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSettingsRepository().searchCommunity(params);
            }
        });
    }

    public CommunitySearchLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
        params = data.getParcelable("logic_param_key");
    }

}
