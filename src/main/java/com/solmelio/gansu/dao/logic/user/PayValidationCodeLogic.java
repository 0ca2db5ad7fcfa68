/*
 * Requests an auth code. The constructors cast the common params to MediaSendAuthCodeParams, and
 * invokeLogic gives fireConcurrenceTask a ConcurrentTask bound to defaultCallBack, whose call()
 * passes them to the subscribe repository's requestAuthCode, typed as GetMissiveUrlResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MediaSendAuthCodeParams;
import com.solmelio.gansu.dao.model.response.subscribe.GetMissiveUrlResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class PayValidationCodeLogic extends BaseLogic {
    /**
     * Its type comes from the subscribe params package.
     */
    private MediaSendAuthCodeParams params;

    public PayValidationCodeLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MediaSendAuthCodeParams) getCommonParams();
    }

    protected PayValidationCodeLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (MediaSendAuthCodeParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetMissiveUrlResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Goes through getSubscribeRepository(), not getCommentRepository(). The
                // GetMissiveUrlResponse type argument is not enforced by call()'s Object return.
                return DataRepository.getInstance(context).getSubscribeRepository().requestAuthCode(params);
            }
        });
    }
}
