/*
 * Adds a praise to a news item: the constructor forwards context, callback and bundle to
 * BaseLogic, and invokeLogic hands fireConcurrenceTask a ConcurrentTask that calls
 * DataRepository.addNewsPraise and is created with defaultCallBack.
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

public class NewsAddPraiseLogic extends BaseLogic {
    private NewsAddPraiseParams params = (NewsAddPraiseParams) getCommonParams();

    protected NewsAddPraiseLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public NewsAddPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


    /**
     * Each invocation creates a new task but reuses the params object cast at construction, so
     * calling this twice sends the same params object each time.
     */
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsPraiseBean>(defaultCallBack) {

            @Override
            public NewsPraiseBean call() {
                return DataRepository.getInstance(context).addNewsPraise(params);
            }

        });
    }
}
