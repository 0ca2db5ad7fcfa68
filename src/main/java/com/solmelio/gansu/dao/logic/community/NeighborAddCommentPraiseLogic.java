/*
 * Likes a community comment. A ConcurrentTask calls addCommentPraise with the cast
 * CommentPraiseParams and hands the NeighborDetailedBean it returns to defaultCallBack.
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
 * 社区评论点赞
 */
public class NeighborAddCommentPraiseLogic extends BaseLogic {

    /**
     * This is the same params class the unlike logic casts to, so one CommentPraiseParams object
     * fits either request.
     */
    private CommentPraiseParams params = (CommentPraiseParams) getCommonParams();

    protected NeighborAddCommentPraiseLogic(Context context, Messenger remote, Bundle bundle) {
        super(context, remote, bundle);
    }

    @Override
    public void invokeLogic() {
        // The task is typed with NeighborDetailedBean, as are the unlike and comment list logics,
        // though call itself returns a plain Object.
        fireConcurrenceTask(new ConcurrentTask<NeighborDetailedBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSettingsRepository().addCommentPraise(params);
            }
        });
    }

    public NeighborAddCommentPraiseLogic(Context context, RemoteCallbackList remote, Bundle data) {
        super(context, remote, data);
    }
}
