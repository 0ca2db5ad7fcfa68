/*
 * Fetches a user signature for a live stream's IM session through DataRepository.getLiveUserSign.
 * The call runs in a task, typed as NewsLiveUserSigBean, that fireConcurrenceTask starts with
 * defaultCallBack. Both constructors are protected and set params themselves after calling
 * BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.LiveUserSignParams;
import com.solmelio.gansu.dao.model.response.live.NewsLiveUserSigBean;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetLiveImUserSignLogic extends BaseLogic {
    /**
     * Null until a constructor body assigns it. Both constructors do so right after super(...)
     * returns.
     */
    LiveUserSignParams params;

    protected GetLiveImUserSignLogic(Context context,
                                     Messenger reply,
                                     Bundle param) {
        super(context, reply, param);
        // Params of any type other than LiveUserSignParams make this cast throw
        // ClassCastException.
        params = (LiveUserSignParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsLiveUserSigBean>(defaultCallBack) {

            @Override
            public Object call() {
                return DataRepository.getInstance(context).getLiveUserSign(params);
            }
        });
    }

    /**
     * This protected variant takes a RemoteCallbackList where the other one takes a Messenger.
     */
    protected GetLiveImUserSignLogic(Context context,
                                     RemoteCallbackList list,
                                     Bundle param) {
        super(context, list, param);
        params = (LiveUserSignParams) getCommonParams();
    }
}
