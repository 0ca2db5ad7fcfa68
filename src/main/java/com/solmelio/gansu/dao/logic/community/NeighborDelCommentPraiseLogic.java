/*
 * Removes a like from a community comment, mirroring the add-like logic. The same
 * CommentPraiseParams class is cast from the common params and passed to delCommentPraise in a
 * ConcurrentTask, with the NeighborDetailedBean result sent to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.community;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.community.CommentPraiseParams;
import com.solmelio.gansu.dao.model.response.community.NeighborDetailedBean;

/**
 * 社区评论取消点赞
 */
public class NeighborDelCommentPraiseLogic extends BaseLogic {

    /**
     * A common params object of any other class makes this initializer throw ClassCastException
     * during construction, so the logic is never built.
     */
    private CommentPraiseParams params = (CommentPraiseParams) getCommonParams();

    protected NeighborDelCommentPraiseLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NeighborDetailedBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSettingsRepository().delCommentPraise(params);
            }
        });
    }

    public NeighborDelCommentPraiseLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }
}
