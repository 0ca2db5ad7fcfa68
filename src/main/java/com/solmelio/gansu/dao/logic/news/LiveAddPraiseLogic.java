/*
 * Adds a praise to a live item: invokeLogic builds a ConcurrentTask whose call() sends the
 * LiveAddPraiseParams to DataRepository.addLivePraise, and the NewsPraiseBean it returns goes to
 * the task created with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;

public class LiveAddPraiseLogic extends BaseLogic {
    private LiveAddPraiseParams params = (LiveAddPraiseParams) getCommonParams();

    /**
     * The Messenger form is protected, so only subclasses and this package can build it; the
     * RemoteCallbackList form is public, and both only forward to BaseLogic.
     */
    protected LiveAddPraiseLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public LiveAddPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsPraiseBean>(defaultCallBack) {

            @Override
            public NewsPraiseBean call() {
                return DataRepository.getInstance(context).addLivePraise(params);
            }

        });
    }
}
