/*
 * Submits a ConcurrentTask typed to NewsContentResult whose call passes TopicInfoParams to
 * DataRepository.getTopicInfo, with defaultCallBack given to the task. It uses the same params
 * type as RequestTopicInfoLogic but calls getTopicInfo rather than getTopicInfoList.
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

/**
 * Description:财经专题
 */
public class RequestTopicFinanceInfoLogic extends BaseLogic {

    /**
     * Initialized after the base constructor has run, from the params that constructor kept. Any
     * type other than TopicInfoParams fails this cast when the object is built.
     */
    private TopicInfoParams params = (TopicInfoParams) getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getTopicInfo(params);
            }
        });
    }

    public RequestTopicFinanceInfoLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    protected RequestTopicFinanceInfoLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
