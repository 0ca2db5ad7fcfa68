/*
 * Pays for content. The constructors cast the common params to ContentPayParams, and invokeLogic
 * hands fireConcurrenceTask a ConcurrentTask bound to defaultCallBack, whose call() gives them to
 * the comment repository's payContent; the task is typed as PayResponse.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.ContentPayParams;
import com.solmelio.gansu.dao.model.response.user.PayResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @des 新闻内容付费
 */
public class NewsContentPayLogic extends BaseLogic {
    private ContentPayParams params;

    public NewsContentPayLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        // ClassCastException is thrown here if the common params carry another type.
        params = (ContentPayParams) getCommonParams();
    }

    protected NewsContentPayLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
        params = (ContentPayParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<PayResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // Both the repository lookup and the call happen inside call(), so nothing touches
                // DataRepository until the task runs.
                return DataRepository.getInstance(context).getCommentRepository().payContent(params);
            }
        });
    }
}
