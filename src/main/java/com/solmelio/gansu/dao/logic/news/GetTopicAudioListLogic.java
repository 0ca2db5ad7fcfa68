/*
 * Loads the audio items around a topic by passing the stored params to
 * DataRepository.getTopicAudioAround. The call runs in a task, typed as NewsContentResult, that
 * fireConcurrenceTask starts with defaultCallBack. Both constructors forward their Bundle to
 * BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

public class GetTopicAudioListLogic extends BaseLogic {

    /**
     * Evaluated once super(...) has returned, because field initializers follow the superclass
     * constructor. Params of a different class make the cast throw ClassCastException.
     */
    private GetTopicAudioAroundParams params = (GetTopicAudioAroundParams) getCommonParams();

    protected GetTopicAudioListLogic(Context context, Messenger reply,
                                     Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getTopicAudioAround(params);
            }
        });
    }

    /**
     * This public variant takes a RemoteCallbackList, and the protected one takes a Messenger.
     */
    public GetTopicAudioListLogic(Context context, RemoteCallbackList list,
                                  Bundle param) {
        super(context, list, param);
    }
}
