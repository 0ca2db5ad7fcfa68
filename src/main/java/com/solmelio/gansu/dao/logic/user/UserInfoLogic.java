/*
 * Fetches user info: the constructors cast the inherited common params to UserInfoParams, and
 * invokeLogic fires a ConcurrentTask typed with UserInfoBean whose call() passes them to the
 * comment repository's getUserInfo.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.UserInfoParams;
import com.solmelio.gansu.dao.model.response.user.UserInfoBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 获取用户信息
 */
public class UserInfoLogic extends BaseLogic {
    /**
     * Null when getCommonParams returned null, and then reaches getUserInfo as null.
     */
    private UserInfoParams params;


    /**
     * Protected, unlike the public RemoteCallbackList constructor; both cast getCommonParams(),
     * which throws ClassCastException if the params are of another type.
     */
    protected UserInfoLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        //初始化请求参数
        params = (UserInfoParams) getCommonParams();
    }

    public UserInfoLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        //初始化请求参数
        params = (UserInfoParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<UserInfoBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().getUserInfo(params);
            }
        });
    }
}
