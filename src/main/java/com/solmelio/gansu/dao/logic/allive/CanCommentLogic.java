/*
 * Runs the collect repository's checkCanComment with the bundle's CanCommentParams inside a
 * ConcurrentTask, leaving the answer to the inherited defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.CanCommentParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @描述:查询用户是否可以评论
 **/
public class CanCommentLogic extends BaseLogic {
    /**
     * Set once per instance after the base constructor; a wrong params type fails at construction
     * rather than inside the task.
     */
    private CanCommentParams params = (CanCommentParams) getCommonParams();

    protected CanCommentLogic(Context context, Messenger uiMessenger, Bundle bundle) {
        super(context, uiMessenger, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call()  {
                // Nothing is caught here, so any exception from the lookup or the check escapes
                // call() to whoever invokes it.
                return DataRepository.getInstance(context).getCollectRepository().checkCanComment(params);
            }
        });
    }

    public CanCommentLogic(Context contex,RemoteCallbackList remoteCallbackList, Bundle data) {
        super(contex, remoteCallbackList,data);
    }
}
