/*
 * Praises an ordinary comment through DataRepository.getCommentPraise, wrapped in a ConcurrentTask
 * typed to CommentPraiseBean; the cancel counterpart differs only in calling cancelCommentPraise.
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
 * 新闻评论点赞
 */
public class NormalCommentPraiseLogic extends BaseLogic {

    private NormalCommentPraiseParams params = (NormalCommentPraiseParams) getCommonParams();

    /**
     * The Messenger constructor is protected while the RemoteCallbackList one is public, so code
     * outside this package and its subclasses can only construct the logic with a callback list.
     */
    protected NormalCommentPraiseLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public NormalCommentPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentPraiseBean>(defaultCallBack) {

            @Override
            public CommentPraiseBean call() {
                return DataRepository.getInstance(context).getCommentPraise(params);
            }

        });
    }

}
