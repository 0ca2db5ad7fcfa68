/*
 * Submits a password change. The params cast to ModifyPwdParams in the constructor are passed to
 * the comment repository's modifyPwd inside a ConcurrentTask that reports to defaultCallBack and
 * is typed as CommonResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.ModifyPwdParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @des 修改密码逻辑
 */
public class ModifyPwdLogic extends BaseLogic {

    private ModifyPwdParams params;

    public ModifyPwdLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // The cast fails with ClassCastException when the common params are not a ModifyPwdParams.
        params = (ModifyPwdParams) getCommonParams();
    }

    protected ModifyPwdLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (ModifyPwdParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository singleton is looked up through context each time the task runs,
                // not cached in a field.
                return DataRepository.getInstance(context).getCommentRepository().modifyPwd(params);
            }
        });
    }
}
