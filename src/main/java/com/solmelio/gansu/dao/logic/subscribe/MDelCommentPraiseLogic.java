/*
 * Cancels a comment praise via cancelCommentPraise, passing MCommentPraiseParams cast from the
 * Bundle. It mirrors MAddCommentPraiseLogic, with the same params and CommentPraiseBean result but
 * the opposite repository method. The call is wrapped in a ConcurrentTask reporting to
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.MCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().cancelCommentPraise.
 */
public class MDelCommentPraiseLogic extends BaseLogic {

    /**
     * Shared params class with MAddCommentPraiseLogic; a different class in the Bundle throws
     * ClassCastException at construction.
     */
    private MCommentPraiseParams params;

    public MDelCommentPraiseLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (MCommentPraiseParams) getCommonParams();
    }

    /**
     * Messenger-based constructor; the params cast is the same.
     */
    protected MDelCommentPraiseLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (MCommentPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                // Only this method name separates the class from MAddCommentPraiseLogic, so
                // changing it would flip the praise action.
                return DataRepository.getInstance(context).getSubscribeRepository().cancelCommentPraise(params);
            }
        });
    }
}
