/*
 * Loads recommended news: invokeLogic wraps DataRepository.getRecommendedNewsList with
 * NewsRecommParams in a ConcurrentTask typed to NewsContentResult and passes it to
 * fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.NewsRecommParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

/***
 *   新闻推荐Logic
 *
 */
public class PartyRecommNewsLogic extends BaseLogic {
    /**
     * Package-private, unlike the other logics' private params fields, so classes in this package
     * can reach it; cast once after the super call.
     */
    NewsRecommParams params = (NewsRecommParams) getCommonParams();


    protected PartyRecommNewsLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    /**
     * Both constructors are protected here, so only subclasses and classes in this package can
     * create this logic.
     */
    protected PartyRecommNewsLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }

    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                return DataRepository.getInstance(context).getRecommendedNewsList(params);
            }
        });
    }
}
