/*
 * Loads news for a site code by passing the stored params to DataRepository.loadNewsBySiteCode.
 * The call runs in a task, typed as NewsContentResult, that fireConcurrenceTask starts with
 * defaultCallBack. Both constructors forward the same Bundle to BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.GetNewsBySiteCodeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 获取矩阵点相关
 */
public class GetNewsBySiteCodeLogic extends BaseLogic {

    /**
     * Set after the superclass constructor finishes, since Java runs field initializers after
     * super(...). A params object of another type makes the cast throw.
     */
    private GetNewsBySiteCodeParams params = (GetNewsBySiteCodeParams) getCommonParams();

    protected GetNewsBySiteCodeLogic(Context context, Messenger reply,
                                     Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).loadNewsBySiteCode(params);
            }
        });
    }

    /**
     * This public variant takes a RemoteCallbackList in place of the protected constructor's
     * Messenger.
     */
    public GetNewsBySiteCodeLogic(Context context, RemoteCallbackList list,
                                  Bundle param) {
        super(context, list, param);
    }
}
