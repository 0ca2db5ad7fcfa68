/*
 * Requests news content from the menu repository with no arguments, inside a ConcurrentTask whose
 * NewsContentResult goes to defaultCallBack. Unlike its neighbours it keeps no params field and
 * never calls getCommonParams(), so the bundle only reaches the superclass.
 */
package com.solmelio.gansu.dao.logic.politics;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMenuRepository().getNewsContent.
 */
public class GetPoliticCarousesLogic extends BaseLogic {

    public GetPoliticCarousesLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    protected GetPoliticCarousesLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // getNewsContent() takes no arguments, so every run of this logic makes the same
                // request whatever the bundle holds.
                return DataRepository.getInstance(context).getMenuRepository().getNewsContent();
            }
        });
    }
}
