/*
 * Fetches a user rank list: the constructors cast the inherited common params to
 * RequestUserRankParams, and invokeLogic fires a ConcurrentTask typed with UserRankResult whose
 * call() passes them to the comment repository's getUserRank.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.RequestUserRankParams;
import com.solmelio.gansu.dao.model.response.user.UserRankResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 获取用户排行榜
 */
public class UserRankLogic extends BaseLogic {
    /**
     * Set once at construction; null if getCommonParams returned null.
     */
    private RequestUserRankParams params;


    protected UserRankLogic(Context context, Messenger callBackMessenger, Bundle bundle) {
        super(context, callBackMessenger, bundle);
        //初始化请求参数
        params = (RequestUserRankParams) getCommonParams();
    }

    public UserRankLogic(Context context, RemoteCallbackList remoteCallback, Bundle bundle) {
        super(context, remoteCallback, bundle);
        //初始化请求参数
        params = (RequestUserRankParams) getCommonParams();
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<UserRankResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Calls the comment repository's getUserRank with RequestUserRankParams, a
                // different repository and params type from the channel repository getUserRank
                // that takes UserRankParams.
                return DataRepository.getInstance(context).getCommentRepository().getUserRank(params);
            }
        });
    }
}
