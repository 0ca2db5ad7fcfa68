/*
 * Obtains an auto-login URL through the channel repository. AutologinUrlParams come from the
 * common params at construction, and invokeLogic wraps getAutoLoginUrl in a ConcurrentTask passed
 * to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.user.AutologinUrlParams;
import com.solmelio.gansu.dao.model.response.user.AutoLoginUrlResult;

public class AutoLoginUrlLogic extends BaseLogic {
    /**
     * Filled by the cast in either constructor and never reassigned afterwards.
     */
    private AutologinUrlParams params;

    public AutoLoginUrlLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        // Throws ClassCastException at construction if the common params are some other class.
        params = (AutologinUrlParams) getCommonParams();
    }

    protected AutoLoginUrlLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (AutologinUrlParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AutoLoginUrlResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Unlike the user logics that use getCommentRepository, this one goes through
                // getChannelRepository.
                return DataRepository.getInstance(context).getChannelRepository().getAutoLoginUrl(params);
            }
        });
    }
}
