/*
 * Binds an invite code: the constructors cast the inherited common params to SetInviteCodeParams,
 * and invokeLogic fires a ConcurrentTask typed with CommonResponse whose call() passes them to the
 * comment repository's setInviteCode.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.SetInviteCodeParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 绑定邀请码
 */
public class SetInviteCodeLogic extends BaseLogic {

    /**
     * Read only by the task's call(), after a constructor has set it.
     */
    private SetInviteCodeParams params;

    protected SetInviteCodeLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        // Same cast as the public constructor below; params of another type throw
        // ClassCastException here.
        params = (SetInviteCodeParams) getCommonParams();
    }

    public SetInviteCodeLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        //初始化请求参数
        params = (SetInviteCodeParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().setInviteCode(params);
            }
        });
    }
}
