/*
 * Requests audio content by attention through the subscribe repository's getAudiosByAttention. It
 * casts the Bundle's common params to GetAudiosByAttentionParams when constructed. The call runs
 * inside a ConcurrentTask, and defaultCallBack receives a NewsContentResult.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getAudiosByAttention.
 */
public class GetAudiosByAttentionLogic extends BaseLogic {

    /**
     * Set after super in each constructor; if the Bundle was built for another params class the
     * cast throws ClassCastException immediately.
     */
    private GetAudiosByAttentionParams params;

    public GetAudiosByAttentionLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetAudiosByAttentionParams) getCommonParams();
    }

    /**
     * Messenger-based constructor; reads params the same way as the public one.
     */
    protected GetAudiosByAttentionLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetAudiosByAttentionParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Yields the same NewsContentResult type as GetMediaNewsListByTypeLogic and
                // GetSubscribeAudioAroundLogic. It is returned as Object, so the type is not
                // checked here.
                return DataRepository.getInstance(context).getSubscribeRepository().getAudiosByAttention(params);
            }
        });
    }
}
