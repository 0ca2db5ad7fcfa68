/*
 * Posts a comment on a community item. The cast CommentParams go to addNeighborComment inside a
 * ConcurrentTask, and the CommonResponse it returns is passed to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.CommentParams;

/**
 * 社区评论
 */
public class NeighborCommentLogic extends BaseLogic {

    private CommentParams params = (CommentParams) getCommonParams();

    protected NeighborCommentLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Unlike the like and unlike logics, this reply is typed as a plain
                // CommonResponse, not a NeighborDetailedBean.
                return DataRepository.getInstance(context).getSettingsRepository().addNeighborComment(params);
            }
        });
    }

    /**
     * Public constructor for RemoteCallbackList callers. The bundle goes only to BaseLogic, and
     * params comes from getCommonParams afterwards.
     */
    public NeighborCommentLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }
}
