/*
 * Requests shop selection data by handing SelectingShopParams to the collect repository's
 * selectShop, which returns a SelectShopResponse. The two constructors differ only in whether a
 * Messenger or a RemoteCallbackList goes to BaseLogic. Both then cast getCommonParams to
 * SelectingShopParams.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.allive.SelectingShopParams;
import com.solmelio.gansu.dao.model.response.allive.SelectShopResponse;

/**
 * 选择店铺信息
 */
public class SelectingShopLogic extends BaseLogic {
    private SelectingShopParams params;

    protected SelectingShopLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // This assignment must come after super(...), which Java requires first. As a result,
        // getCommonParams is read only once the base constructor has finished.
        params = (SelectingShopParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SelectShopResponse>(defaultCallBack) {
            @Override
            public SelectShopResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().selectShop(params);
            }
        });
    }

    public SelectingShopLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (SelectingShopParams) getCommonParams();
    }
}
