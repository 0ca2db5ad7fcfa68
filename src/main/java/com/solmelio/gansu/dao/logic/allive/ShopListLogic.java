/*
 * Builds a shop list from ShopJsonParams through the collect repository's getShopListFromJson. It
 * returns the same ShopListResponse type used by ShopAnchorLogic and ShopCustomerLogic, but takes
 * a different params class.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.allive.ShopJsonParams;
import com.solmelio.gansu.dao.model.response.allive.ShopListResponse;

/**
 * 店铺列表
 */
public class ShopListLogic extends BaseLogic {
    private ShopJsonParams params;

    protected ShopListLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        // The request must be a ShopJsonParams, not a LiveShopListParams. Passing the params of
        // the other shop list classes makes this cast throw ClassCastException.
        params = (ShopJsonParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ShopListResponse>(defaultCallBack) {
            @Override
            public ShopListResponse call() {
                //在这里调用CollectRepository
                return DataRepository.getInstance(context).getCollectRepository().getShopListFromJson(params);
            }
        });
    }

    public ShopListLogic(Context context, RemoteCallbackList list, Bundle data) {
        super(context, list, data);
        params = (ShopJsonParams) getCommonParams();
    }
}
