/*
 * Registers by phone. The constructors cast the common params to PhoneRegisterParams, and
 * invokeLogic gives fireConcurrenceTask a ConcurrentTask tied to defaultCallBack, whose call()
 * passes them to the comment repository's registerByPhone, typed as PhoneRegisterResult.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.PhoneRegisterParams;
import com.solmelio.gansu.dao.model.response.user.PhoneRegisterResult;
import com.solmelio.gansu.dao.repository.DataRepository;

public class PhoneRegisterLogic extends BaseLogic {


    private PhoneRegisterParams params;

    public PhoneRegisterLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A null common params object survives the cast and is passed on as null.
        params = (PhoneRegisterParams) getCommonParams();
    }

    protected PhoneRegisterLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (PhoneRegisterParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        // A new task is built on each invokeLogic call, so each call hands a separate task to
        // fireConcurrenceTask.
        fireConcurrenceTask(new ConcurrentTask<PhoneRegisterResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().registerByPhone(params);
            }
        });
    }
}
