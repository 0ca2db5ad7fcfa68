/*
 * Sends a like for a news item. The base-class params go to DataRepository.addPraiseCount inside a
 * task started by fireConcurrenceTask, with defaultCallBack attached. Both constructors share the
 * same Bundle handling in BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.AddPraiseCountParams;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 赞
 */
public class AddPraiseCountLogic extends BaseLogic {

    /**
     * Has no access modifier, so other classes in this package can reach it. It is set after
     * super(...) returns, and a params object of the wrong type makes the cast throw.
     */
    AddPraiseCountParams params = (AddPraiseCountParams) getCommonParams();

    protected AddPraiseCountLogic(Context context, Messenger reply,
                                  Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).addPraiseCount(params);
            }
        });
    }

    /**
     * This public constructor takes a RemoteCallbackList, unlike the protected Messenger one.
     */
    public AddPraiseCountLogic(Context context, RemoteCallbackList list,
                               Bundle param) {
        super(context, list, param);
    }
}
