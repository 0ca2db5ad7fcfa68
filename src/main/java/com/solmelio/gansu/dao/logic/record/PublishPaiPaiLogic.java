/*
 * Publishes a Paipai by passing PublishPaipaiParams to DataRepository.publishPaipai, expecting
 * only a CommonResponse rather than a dedicated response type. Params are captured at
 * construction; invokeLogic hands a ConcurrentTask built on defaultCallBack to
 * fireConcurrenceTask, and that task makes the repository call.
 */
package com.solmelio.gansu.dao.logic.record;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.alrecord.PublishPaipaiParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述: 创建派派
 */

public class PublishPaiPaiLogic extends BaseLogic {

    /**
     * Read from getCommonParams in both constructors and never reassigned, so the publish request
     * is fixed for this instance.
     */
    private PublishPaipaiParams params;

    public PublishPaiPaiLogic(Context context, RemoteCallbackList remoteList, Bundle data) {
        super(context, remoteList, data);
        params = getCommonParams();
    }

    protected PublishPaiPaiLogic(Context context, Messenger messenger, Bundle data) {
        super(context, messenger, data);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).publishPaipai(params);
            }
        });


    }
}
