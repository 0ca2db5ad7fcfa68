/*
 * Loads an audio list by passing the stored params to DataRepository.getAudioList. The call runs
 * in a task, typed as NewsContentResult, that fireConcurrenceTask starts with defaultCallBack.
 * Both constructors hand the Bundle to BaseLogic.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.GetAudioListParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description : 获取音频列表
 */
public class GetAudioListLogic extends BaseLogic {

    /**
     * Set once the superclass constructor returns, since Java runs field initializers after
     * super(...). Params of any other class throw ClassCastException.
     */
    private GetAudioListParams params = (GetAudioListParams) getCommonParams();

    protected GetAudioListLogic(Context context, Messenger reply,
                                Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getAudioList(params);
            }
        });
    }

    /**
     * This public constructor takes a RemoteCallbackList, while the protected one takes a
     * Messenger reply.
     */
    public GetAudioListLogic(Context context, RemoteCallbackList list,
                             Bundle param) {
        super(context, list, param);
    }
}
