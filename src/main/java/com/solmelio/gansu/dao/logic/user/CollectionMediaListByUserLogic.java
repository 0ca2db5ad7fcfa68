/*
 * Retrieves the media a user has collected. MineCollectionParams are cast from the common params
 * during construction, and invokeLogic submits a task whose call() asks the comment repository's
 * getMineMediaCollection for a CollectionMediaResponse.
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
import com.solmelio.gansu.dao.model.response.user.CollectionMediaResponse;

/**
 * description: 用户收藏的媒体列表
 *
 * @name CollectionMediaListByUserLogic.
 */
public class CollectionMediaListByUserLogic extends BaseLogic {

    /**
     * Set once in whichever constructor ran; the anonymous task in invokeLogic reads it through
     * the enclosing instance.
     */
    private MineCollectionParams params;

    public CollectionMediaListByUserLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        params = (MineCollectionParams) getCommonParams();
    }

    protected CollectionMediaListByUserLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        // Protected constructor taking a Messenger; params extraction is the same as in the public
        // one.
        params = (MineCollectionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CollectionMediaResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository result goes back unmodified as the task's return value.
                return DataRepository.getInstance(context).getCommentRepository().getMineMediaCollection(params);
            }
        });
    }
}
