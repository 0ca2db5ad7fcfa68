/*
 * Loads shop products through the collect repository's getLiveShopProducts, taking
 * LiveShopListParams and returning ShopListResponse. Apart from that method it matches
 * ShopAnchorLogic, so a params object built for one class fits the other.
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
 *直播观众
 */
public class ShopCustomerLogic extends BaseLogic {
    private LiveShopListParams params;

    protected ShopCustomerLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = (LiveShopListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The type argument here matches ShopAnchorLogic's, so callers receive the same response
        // class from either logic.
        fireConcurrenceTask(new ConcurrentTask<ShopListResponse>(defaultCallBack) {
            @Override
            public ShopListResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().getLiveShopProducts(params);
            }
        });
    }

    public ShopCustomerLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (LiveShopListParams) getCommonParams();
    }
}
