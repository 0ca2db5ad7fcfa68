/*
 * Submits ALAddInformParams through the collect repository's addInform, run from a ConcurrentTask
 * typed for CommentResponse; unlike its siblings it also forwards the inherited
 * uploadProcessCallback.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.ALAddInformParams;
import com.solmelio.gansu.dao.model.response.shot.CommentResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class AddinformLogic extends BaseLogic {

    /**
     * Cast once per instance after super(...) completes; a mismatched params type fails here,
     * before invokeLogic can be called.
     */
    private ALAddInformParams params = (ALAddInformParams) getCommonParams();

    protected AddinformLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // Both the params and the inherited uploadProcessCallback are handed to addInform
                // as they stand.
                return DataRepository.getInstance(context).getCollectRepository().addInform(params, uploadProcessCallback);
            }
        });
    }

    public AddinformLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex,remoteCallbackList, data);
    }
}
