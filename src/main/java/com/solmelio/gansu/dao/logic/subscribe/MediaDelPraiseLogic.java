/*
 * Withdraws a praise on a news item via the subscribe repository. It expects a NewsPraiseBean, the
 * same result type the add-praise logic returns. invokeLogic wraps the call in a ConcurrentTask
 * created around defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.AddPraiseParams;
import com.solmelio.gansu.dao.model.response.news.NewsPraiseBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().removeNewsPraise.
 */
public class MediaDelPraiseLogic extends BaseLogic {

    private AddPraiseParams params;

    public MediaDelPraiseLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // This reuses AddPraiseParams, so the bundle for removing a praise carries the same params
        // type as the one for adding. Any other type fails this cast.
        params = (AddPraiseParams) getCommonParams();
    }

    protected MediaDelPraiseLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (AddPraiseParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsPraiseBean>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getSubscribeRepository().removeNewsPraise(params);
            }
        });
    }
}
