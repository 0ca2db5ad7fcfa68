/*
 * Loads live comments through DataRepository.getLiveCommentList using LiveCommentListParams cast
 * from the common params, in a concurrent task whose LiveCommentListResult goes to
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.live.LiveCommentListParams;
import com.solmelio.gansu.dao.model.response.live.LiveCommentListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls DataRepository.getLiveCommentList.
 */
public class RequestLiveCommentListLogic extends BaseLogic {

    /**
     * Set after super() in each constructor, so it is filled before invokeLogic uses it.
     */
    private LiveCommentListParams params;

    public RequestLiveCommentListLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // A common params object of any other type causes a ClassCastException here, before the
        // logic can run.
        params = (LiveCommentListParams) getCommonParams();
    }

    protected RequestLiveCommentListLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (LiveCommentListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<LiveCommentListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository's return value becomes the task's result for defaultCallBack.
                return DataRepository.getInstance(context).getLiveCommentList(params);
            }
        });
    }
}
