/*
 * Loads the user's liked and collected news by passing the stored params to
 * DataRepository.getPraisedCollected. The call runs in a task, typed as PraisedCollectedResponse,
 * that fireConcurrenceTask runs with defaultCallBack. Both constructors hand the Bundle to
 * BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.news.PraisedCollectedResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 获取点赞收藏列表
 */
public class GetPraisedCollectedNewsLogic extends BaseLogic {

    /**
     * Typed as the generic CommonParams from the subscribe package, so any params object of that
     * class is accepted. The field is set after super(...) returns, and any other type makes the
     * cast throw.
     */
    private CommonParams params = (CommonParams) getCommonParams();

    protected GetPraisedCollectedNewsLogic(Context context, Messenger reply,
                                           Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PraisedCollectedResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getPraisedCollected(params);
            }
        });
    }

    /**
     * This public constructor accepts a RemoteCallbackList instead of a Messenger reply.
     */
    public GetPraisedCollectedNewsLogic(Context context, RemoteCallbackList list,
                                        Bundle param) {
        super(context, list, param);
    }
}
