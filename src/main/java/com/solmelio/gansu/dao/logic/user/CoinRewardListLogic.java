/*
 * Requests the coin reward list. MyAccountListParams are read from the common params when the
 * logic is built, and invokeLogic submits a ConcurrentTask whose call() hands them to
 * getCoinRewardList on the comment repository.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.CoinRewardListResponse;

/**
 * description: 金币打赏记录
 *
 * @name CoinRewardListLogic.
 */
public class CoinRewardListLogic extends BaseLogic {

    private MyAccountListParams params;

    public CoinRewardListLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        // ClassCastException is thrown at this cast if the common params are of some other class;
        // null passes through unchanged.
        params = (MyAccountListParams) getCommonParams();
    }

    protected CoinRewardListLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (MyAccountListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // Parameterised by CoinRewardListResponse, while the value call() returns is typed only as
        // Object.
        fireConcurrenceTask(new ConcurrentTask<CoinRewardListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getCoinRewardList(params);
            }
        });
    }
}
