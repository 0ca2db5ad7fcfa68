/*
 * Loads the live program for a news item: invokeLogic wraps DataRepository.getNewsLiveProgram in a
 * ConcurrentTask typed to NewsLiveProgramResponse, a type from the practice response package, and
 * passes it to fireConcurrenceTask with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.NewsLiveProgramParams;
import com.solmelio.gansu.dao.model.response.practice.NewsLiveProgramResponse;

public class NewsLiveProgramLogic extends BaseLogic {
    /**
     * The cast runs while the object is constructed, after the super call, so getCommonParams must
     * yield a NewsLiveProgramParams or null, which casts fine, or construction throws
     * ClassCastException.
     */
    private NewsLiveProgramParams params = (NewsLiveProgramParams) getCommonParams();

    protected NewsLiveProgramLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public NewsLiveProgramLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


    @Override
    public void invokeLogic() {

        fireConcurrenceTask(new ConcurrentTask<NewsLiveProgramResponse>(defaultCallBack) {
            @Override
            public NewsLiveProgramResponse call() {
                return DataRepository.getInstance(context).getNewsLiveProgram(params);
            }
        });

    }
}
