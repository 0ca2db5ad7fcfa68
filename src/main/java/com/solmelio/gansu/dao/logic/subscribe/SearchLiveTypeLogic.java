/*
 * Searches by live type and yields a NewsContentResult. Params come from getCommonParams() in
 * either constructor, and invokeLogic() submits a ConcurrentTask, created with defaultCallBack,
 * whose call() passes them to the repository.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.SearchLiveTypeParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class SearchLiveTypeLogic extends BaseLogic {
    private SearchLiveTypeParams params;

    /**
     * Both constructors are public here, unlike the protected Messenger constructors of the other
     * logic classes in this package.
     */
    public SearchLiveTypeLogic(Context context, Messenger messenger, Bundle extras) {
        super(context, messenger, extras);
        params = getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public NewsContentResult call() {
                // Goes to searchLiveType on DataRepository itself rather than through
                // getSubscribeRepository().
                return DataRepository.getInstance(context).searchLiveType(params);
            }
        });
    }

    public SearchLiveTypeLogic(Context context, RemoteCallbackList callBack, Bundle extras) {
        super(context, callBack, extras);
        params = getCommonParams();
    }
}
