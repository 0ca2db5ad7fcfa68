/*
 * Fetches the comment list for a community item. getNeighborDetailedComments runs with the cast
 * NeighborDetailedCommentParams inside a ConcurrentTask, and the NeighborDetailedBean it returns
 * goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.NeighborDetailedCommentParams;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;

/**
 * 社区评论列表
 */
public class NeighborDetailedCommentLogic extends BaseLogic {
    private NeighborDetailedCommentParams params = (NeighborDetailedCommentParams) getCommonParams();

    protected NeighborDetailedCommentLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NeighborDetailedBean>(defaultCallBack) {
            @Override
            public Object call() {
                // DataRepository.getInstance(context) is resolved inside call, when the task runs,
                // not when invokeLogic is entered.
                return DataRepository.getInstance(context).getSettingsRepository().getNeighborDetailedComments(params);
            }
        });
    }

    /**
     * Public constructor taking a RemoteCallbackList; it behaves the same as the protected
     * Messenger form.
     */
    public NeighborDetailedCommentLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }

}
