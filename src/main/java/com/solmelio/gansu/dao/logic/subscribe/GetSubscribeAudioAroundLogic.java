/*
 * Requests subscribe audio around a point through getSubscribeAudioAround, with
 * GetSubscribeAudioAroundParams cast from the Bundle in either constructor. invokeLogic defers the
 * call to a ConcurrentTask whose NewsContentResult goes to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getSubscribeRepository().getSubscribeAudioAround.
 */
public class GetSubscribeAudioAroundLogic extends BaseLogic {

    /**
     * Assigned after super in both constructors; a Bundle prepared for a different logic makes
     * this cast throw ClassCastException before any task is created.
     */
    private GetSubscribeAudioAroundParams params;

    public GetSubscribeAudioAroundLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (GetSubscribeAudioAroundParams) getCommonParams();
    }

    /**
     * Messenger variant; it casts params exactly as the public constructor does.
     */
    protected GetSubscribeAudioAroundLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (GetSubscribeAudioAroundParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Produces the NewsContentResult type shared with GetAudiosByAttentionLogic. As an
                // Object return it is not type-checked here, so a mismatch would only show up in
                // code that consumes the result.
                return DataRepository.getInstance(context).getSubscribeRepository().getSubscribeAudioAround(params);
            }
        });
    }
}
