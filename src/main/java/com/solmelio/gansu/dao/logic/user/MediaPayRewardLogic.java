/*
 * Sends a reward payment. PayRewardParams cast from getCommonParams() in either constructor are
 * passed to appreciate on the comment repository. The call runs inside a ConcurrentTask typed for
 * ApperciateBean, which invokeLogic submits with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.PayRewardParams;
import com.solmelio.gansu.dao.model.response.user.ApperciateBean;
import com.solmelio.gansu.dao.repository.DataRepository;

public class MediaPayRewardLogic extends BaseLogic {
    private PayRewardParams params;

    public MediaPayRewardLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle inBundle) {
        super(context, remoteCallbackList, inBundle);
        params = (PayRewardParams) getCommonParams();
    }

    protected MediaPayRewardLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg, inBundle);
        params = (PayRewardParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ApperciateBean>(defaultCallBack) {

            @Override
            public Object call() {
                // The type argument ApperciateBean and the repository method appreciate must
                // change together if the response shape changes. Because call() returns Object,
                // the compiler does not check one against the other.
                return DataRepository.getInstance(context)
                        .getCommentRepository()
                        .appreciate(params);
            }


        });
    }
}
