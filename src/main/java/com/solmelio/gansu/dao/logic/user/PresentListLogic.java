/*
 * Loads a present list. The constructors cast the common params to MyAccountListParams, and
 * invokeLogic hands fireConcurrenceTask a ConcurrentTask reporting to defaultCallBack, whose
 * call() returns the comment repository's getPresentList result, typed as PresentListResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.MyAccountListParams;
import com.solmelio.gansu.dao.model.response.user.PresentListResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

public class PresentListLogic extends BaseLogic {

    /**
     * MyAccountListParams is distinct from the MyAccountParams used by MyAccountLogic, PaySetLogic
     * and QueryMyAccountLogic.
     */
    private MyAccountListParams params;

    public PresentListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MyAccountListParams) getCommonParams();
    }

    protected PresentListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (MyAccountListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PresentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // params is read here when the task runs, not when the task was created.
                return DataRepository.getInstance(context).getCommentRepository().getPresentList(params);
            }
        });
    }

}
