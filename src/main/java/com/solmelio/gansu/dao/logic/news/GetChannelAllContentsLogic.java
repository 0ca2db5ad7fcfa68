/*
 * Loads every content item of a channel by passing the stored params to
 * DataRepository.getChannelAllContents. The call runs in a task that fireConcurrenceTask starts,
 * carrying defaultCallBack, and the task is typed as NewsContentResult.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.GetChannelAllContentsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetChannelAllContentsLogic extends BaseLogic {

    /**
     * Runs after super(...) returns, because field initializers follow the superclass constructor.
     * A params object of another type makes this cast throw ClassCastException.
     */
    private GetChannelAllContentsParams params = (GetChannelAllContentsParams) getCommonParams();

    protected GetChannelAllContentsLogic(Context context, Messenger reply,
                                         Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getChannelAllContents(params);
            }
        });
    }

    /**
     * This public variant accepts a RemoteCallbackList, and the protected one accepts a Messenger.
     */
    public GetChannelAllContentsLogic(Context context, RemoteCallbackList list,
                                      Bundle param) {
        super(context, list, param);
    }
}
