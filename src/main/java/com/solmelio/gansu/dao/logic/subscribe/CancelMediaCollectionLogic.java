/*
 * Cancels a media collection. CancelMediaCollectionParams cast at construction are passed, in a
 * task fired by invokeLogic, to the comment repository's cancelMediaCollection, and
 * defaultCallBack receives a CommonResponse.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.CancelMediaCollectionParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCommentRepository().cancelMediaCollection.
 */
public class CancelMediaCollectionLogic extends BaseLogic {

    /**
     * Its type is from the user params package, and the call goes to the comment repository rather
     * than the subscribe repository that the other subscribe logics here use.
     */
    private CancelMediaCollectionParams params;

    public CancelMediaCollectionLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (CancelMediaCollectionParams) getCommonParams();
    }

    protected CancelMediaCollectionLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (CancelMediaCollectionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up at run time from the inherited context.
                return DataRepository.getInstance(context).getCommentRepository().cancelMediaCollection(params);
            }
        });
    }
}
