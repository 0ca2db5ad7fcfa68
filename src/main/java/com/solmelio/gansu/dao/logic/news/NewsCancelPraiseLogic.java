/*
 * Cancels a praise on a news item; it shares NewsAddPraiseParams with the add logic and differs
 * only in calling DataRepository.cancelNewsPraise, whose NewsPraiseBean result goes to the task
 * built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.NewsAddPraiseParams;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;

public class NewsCancelPraiseLogic extends BaseLogic {
    private NewsAddPraiseParams params = (NewsAddPraiseParams) getCommonParams();

    protected NewsCancelPraiseLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public NewsCancelPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsPraiseBean>(defaultCallBack) {

            @Override
            public NewsPraiseBean call() {
                // call() returns the repository result unchanged; no null check or error handling
                // is done here, and any non-NewsAddPraiseParams object would already have failed
                // the cast at construction.
                return DataRepository.getInstance(context).cancelNewsPraise(params);
            }

        });
    }
}
