/*
 * Sends a user-info update. Either constructor casts the common params to ModifyUserInfoParams,
 * and invokeLogic wraps a call to the comment repository's modifyUserInfo in a ConcurrentTask that
 * reports through defaultCallBack and is typed as CommonResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.ModifyUserInfoParams;
import com.solmelio.gansu.dao.repository.DataRepository;

public class ModifyUserInfoLogic extends BaseLogic {

    private ModifyUserInfoParams params;

    /**
     * Both constructors run the same cast after super(...), so params is ready before invokeLogic
     * can be called on the object.
     */
    public ModifyUserInfoLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (ModifyUserInfoParams) getCommonParams();
    }

    protected ModifyUserInfoLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (ModifyUserInfoParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The anonymous task captures this object and reads params only when it runs.
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().modifyUserInfo(params);
            }
        });
    }
}
