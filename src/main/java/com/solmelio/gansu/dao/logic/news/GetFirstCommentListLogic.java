/*
 * Loads the first-level comments of an item by passing the stored params to
 * DataRepository.getFirstCommentList. The call runs in a task, typed as CommentListResult, that
 * fireConcurrenceTask runs with defaultCallBack. Both constructors forward their Bundle to
 * BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.GetFirstCommentListParams;
import com.solmelio.gansu.dao.model.response.news.CommentListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 获取一级评论列表
 */
public class GetFirstCommentListLogic extends BaseLogic {

    /**
     * Evaluated after the superclass constructor, since Java runs field initializers after
     * super(...). Params of a different class make the cast throw ClassCastException.
     */
    private GetFirstCommentListParams params = (GetFirstCommentListParams) getCommonParams();

    protected GetFirstCommentListLogic(Context context, Messenger reply,
                                       Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getFirstCommentList(params);
            }
        });
    }

    /**
     * This public constructor takes a RemoteCallbackList instead of a Messenger reply.
     */
    public GetFirstCommentListLogic(Context context, RemoteCallbackList list,
                                    Bundle param) {
        super(context, list, param);
    }
}
