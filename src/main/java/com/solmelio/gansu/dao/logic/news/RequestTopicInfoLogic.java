/*
 * Fetches a topic info list by sending TopicInfoParams to DataRepository.getTopicInfoList inside a
 * ConcurrentTask typed to NewsContentResult. The task is submitted via fireConcurrenceTask with
 * defaultCallBack. Either constructor forwards the Bundle to BaseLogic, and the params field is
 * cast from what BaseLogic stored.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.TopicInfoParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestTopicInfoLogic extends BaseLogic {

    private TopicInfoParams params = (TopicInfoParams) getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // context is the inherited field reached from inside the anonymous task. The
                // repository singleton is therefore looked up when call runs, not when the task is
                // created.
                return DataRepository.getInstance(context).getTopicInfoList(params);
            }
        });
    }

    public RequestTopicInfoLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    protected RequestTopicInfoLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
