/*
 * Increments the read count of a news item. The stored params are passed to
 * DataRepository.addReadCount from a task that fireConcurrenceTask runs, carrying defaultCallBack.
 * Both constructors forward their Bundle to BaseLogic unchanged.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.AddReadCountParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 增加阅读数量
 */
public class AddReadCountLogic extends BaseLogic {

    /**
     * Evaluated once super(...) has returned, because field initializers follow the superclass
     * constructor. Params of another type cause ClassCastException.
     */
    private AddReadCountParams params = (AddReadCountParams) getCommonParams();

    protected AddReadCountLogic(Context context, Messenger reply,
                                Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).addReadCount(params);
            }
        });
    }

    /**
     * This public variant accepts a RemoteCallbackList where the protected one takes a Messenger.
     */
    public AddReadCountLogic(Context context, RemoteCallbackList list,
                             Bundle param) {
        super(context, list, param);
    }
}
