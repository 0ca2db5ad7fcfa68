/*
 * Posts a comment on a live stream. It passes the stored params to DataRepository.addLiveComment
 * from a task given to fireConcurrenceTask together with defaultCallBack. Either constructor feeds
 * the same Bundle into BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.live.AddLiveCommentParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 增加直播评论
 */
public class AddLiveCommentLogic extends BaseLogic {

    /**
     * Runs after super(...) completes, as Java orders field initializers after the superclass
     * constructor. A params object of another class throws ClassCastException here.
     */
    private AddLiveCommentParams params = (AddLiveCommentParams) getCommonParams();

    protected AddLiveCommentLogic(Context context, Messenger reply,
                                  Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).addLiveComment(params);
            }
        });
    }

    /**
     * The public constructor takes a RemoteCallbackList, and the protected one takes a Messenger.
     * Both end in BaseLogic.
     */
    public AddLiveCommentLogic(Context context, RemoteCallbackList list,
                               Bundle param) {
        super(context, list, param);
    }
}
