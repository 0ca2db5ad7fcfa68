/*
 * Removes a praise from a live item by passing LiveAddPraiseParams, the same params type the add
 * logic uses, to DataRepository.removeLivePraise inside a ConcurrentTask created with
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
import com.solmelio.gansu.dao.model.params.news.LiveAddPraiseParams;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;

public class LiveCancelPraiseLogic extends BaseLogic {
    /**
     * Cast once at construction, after BaseLogic's constructor; the same object is read later by
     * call(), so it is shared between the constructing thread and wherever the task runs.
     */
    private LiveAddPraiseParams params = (LiveAddPraiseParams) getCommonParams();

    protected LiveCancelPraiseLogic(Context context, Messenger callback, Bundle bundle) {
        super(context, callback, bundle);
    }

    public LiveCancelPraiseLogic(Context context, RemoteCallbackList callbackList, Bundle bundle) {
        super(context, callbackList, bundle);
    }


    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsPraiseBean>(defaultCallBack) {

            @Override
            public NewsPraiseBean call() {
                return DataRepository.getInstance(context).removeLivePraise(params);
            }

        });
    }
}
