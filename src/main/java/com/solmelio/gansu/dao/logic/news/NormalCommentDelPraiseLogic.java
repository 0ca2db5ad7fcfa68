/*
 * Cancels a praise on an ordinary comment: call() passes NormalCommentPraiseParams to
 * DataRepository.cancelCommentPraise and returns its CommentPraiseBean, a type from the subscribe
 * response package, to the task created with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.NormalCommentPraiseParams;
import com.solmelio.gansu.dao.model.response.subscribe.CommentPraiseBean;

/**
 * 普通评论取消点赞
 */
public class NormalCommentDelPraiseLogic extends BaseLogic {

    /**
     * Same params type as NormalCommentPraiseLogic, so one params shape serves both praising and
     * cancelling; the cast throws ClassCastException at construction for any other non-null type.
     */
    private NormalCommentPraiseParams params = (NormalCommentPraiseParams) getCommonParams();

    protected NormalCommentDelPraiseLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public NormalCommentDelPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentPraiseBean>(defaultCallBack) {

            @Override
            public CommentPraiseBean call() {
                return DataRepository.getInstance(context).cancelCommentPraise(params);
            }

        });
    }

}
