/*
 * Loads a shop list through the collect repository's getLiveShopList, given LiveShopListParams and
 * returning ShopListResponse. It shares its parameter and response types with ShopCustomerLogic
 * and differs from it only in which repository method it calls.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.allive.LiveShopListParams;
import com.solmelio.gansu.dao.model.response.allive.ShopListResponse;

/**
 *主播
 */
public class ShopAnchorLogic extends BaseLogic {
    private LiveShopListParams params;

    protected ShopAnchorLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // Both constructors apply the same cast. Whichever path builds the object, params is a
        // LiveShopListParams or null, or construction fails with ClassCastException.
        params = (LiveShopListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ShopListResponse>(defaultCallBack) {
            @Override
            public ShopListResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().getLiveShopList(params);
            }
        });
    }

    public ShopAnchorLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (LiveShopListParams) getCommonParams();
    }
}
