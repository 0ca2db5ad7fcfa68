/*
 * Submits a vote by ids: invokeLogic queues a ConcurrentTask whose call() sends NewsVoteIdsParams
 * to DataRepository.submitVoteIds and returns a generic CommonResponse rather than a vote-specific
 * bean.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.NewsVoteIdsParams;

/**
 * 投票
 */
public class NewsVoteLogic extends BaseLogic {


    /**
     * Read only inside call(), so any change made to this object between construction and the task
     * running is what submitVoteIds receives.
     */
    private NewsVoteIdsParams requestParam = (NewsVoteIdsParams) getCommonParams();

    protected NewsVoteLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public NewsVoteLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<CommonResponse>(defaultCallBack) {

            @Override
            public CommonResponse call() {
                return DataRepository.getInstance(context).submitVoteIds(requestParam);
            }

        });
    }

}
