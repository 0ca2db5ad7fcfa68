/*
 * Retrieves a user's collection list. The constructor casts the common params to
 * MineCollectionParams, and invokeLogic hands fireConcurrenceTask a ConcurrentTask whose call()
 * passes them to getMineCollection on the comment repository.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.MineCollectionParams;
import com.solmelio.gansu.dao.model.response.user.CollectionResponse;

/**
 * description: 用户收藏列表
 *
 * @name CollectionListByUserLogic.
 */
public class CollectionListByUserLogic extends BaseLogic {

    /**
     * Same params class as CollectionMediaListByUserLogic; the two differ only in the repository
     * method and the response type.
     */
    private MineCollectionParams params;

    public CollectionListByUserLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        // The cast runs after super, which Java requires to come first; if it fails, the logic is
        // never constructed.
        params = (MineCollectionParams) getCommonParams();
    }

    protected CollectionListByUserLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (MineCollectionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CollectionResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getMineCollection(params);
            }
        });
    }
}
