/*
 * Queries the fans rank through the collect repository's getFansRank inside a ConcurrentTask typed
 * to QueryFansRankResponse. It sends QueryFansRankParams, cast from the base common params when
 * the logic is constructed.
 */
package com.solmelio.gansu.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.allive.QueryFansRankParams;
import com.solmelio.gansu.dao.model.response.allive.QueryFansRankResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getCollectRepository().getFansRank.
 */
public class QueryFansRankLogic extends BaseLogic {

    private QueryFansRankParams params;

    /**
     * The cast runs after the base constructor. Null passes through to getFansRank; any other
     * wrong type throws ClassCastException.
     */
    public QueryFansRankLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (QueryFansRankParams) getCommonParams();
    }

    protected QueryFansRankLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (QueryFansRankParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<QueryFansRankResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Evaluated only inside call, so no repository work happens in invokeLogic itself.
                return DataRepository.getInstance(context).getCollectRepository().getFansRank(params);
            }
        });
    }
}
