/*
 * Submits a vote and receives vote detail back: call() passes NewsVoteParams to
 * DataRepository.submitVote, whose VoteDetailListBean result goes to the ConcurrentTask built with
 * defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.NewsVoteParams;
import com.solmelio.gansu.dao.model.response.news.VoteDetailListBean;

public class NewsVoteDetailLogic extends BaseLogic {

    /**
     * A null result from getCommonParams passes the cast and reaches submitVote as null; any other
     * non-NewsVoteParams object throws ClassCastException when the logic is constructed.
     */
    private NewsVoteParams requestParam = (NewsVoteParams) getCommonParams();

    protected NewsVoteDetailLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public NewsVoteDetailLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<VoteDetailListBean>(defaultCallBack) {

            @Override
            public VoteDetailListBean call() {
                return DataRepository.getInstance(context).submitVote(requestParam);
            }

        });
    }

}
