/*
 * Adds a news item to the user's collection. It sends the base-class params to
 * DataRepository.addCollect inside a task passed to fireConcurrenceTask, and the task carries the
 * inherited defaultCallBack. Both constructors hand the same Bundle to BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.AddCollectParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 收藏
 */
public class AddCollectLogic extends BaseLogic {

    /**
     * Field initializers run after super(...) returns, so getCommonParams() is called on a fully
     * built BaseLogic. Params of any other type make this cast throw ClassCastException.
     */
    private AddCollectParams params = (AddCollectParams) getCommonParams();

    protected AddCollectLogic(Context context, Messenger reply,
                              Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).addCollect(params);
            }
        });
    }

    /**
     * This public constructor takes a RemoteCallbackList, while the protected one takes a single
     * Messenger reply.
     */
    public AddCollectLogic(Context context, RemoteCallbackList list,
                           Bundle param) {
        super(context, list, param);
    }
}
