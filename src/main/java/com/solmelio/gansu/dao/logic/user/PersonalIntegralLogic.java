/*
 * Fetches personal integral data. invokeLogic hands fireConcurrenceTask a ConcurrentTask bound to
 * defaultCallBack, whose call() returns the channel repository's getPersonalIntegral result, typed
 * as PersonalIntegralResponse. The constructors cast the common params to PersonalIntegralParams.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @des 获取我的积分
 */
public class PersonalIntegralLogic extends BaseLogic {

    /**
     * The cast still throws ClassCastException at construction if the common params are of another
     * type.
     */
    private PersonalIntegralParams params;

    public PersonalIntegralLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (PersonalIntegralParams) getCommonParams();
    }

    /**
     * Public, unlike the Messenger constructors of the other classes shown, so any caller can
     * build it from a Messenger.
     */
    public PersonalIntegralLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (PersonalIntegralParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PersonalIntegralResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Uses getChannelRepository() rather than the comment repository, and calls it
                // without arguments.
                return DataRepository.getInstance(context).getChannelRepository().getPersonalIntegral();
            }
        });
    }

}
