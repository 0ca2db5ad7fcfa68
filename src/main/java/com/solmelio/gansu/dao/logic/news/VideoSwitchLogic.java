/*
 * Fetches the video switch through the news repository. invokeLogic submits a ConcurrentTask typed
 * to NewsContentResult whose call goes from DataRepository to getNewsRepository and then to
 * getVideoSwitch with VideoSwitchParams, passing defaultCallBack to the task.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.VideoSwitchParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class VideoSwitchLogic extends BaseLogic {

    private VideoSwitchParams params = (VideoSwitchParams) getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(this.defaultCallBack) {
            @Override
            public Object call() {
                // Unlike the other requests here, this goes through getNewsRepository rather than
                // a DataRepository method directly. VideoSwitchLogic.this names the enclosing
                // instance's context and params, the same fields the other requests reach
                // unqualified.
                return DataRepository.getInstance(VideoSwitchLogic.this.context).getNewsRepository().getVideoSwitch(VideoSwitchLogic.this.params);
            }
        });
    }

    public VideoSwitchLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    /**
     * Public, unlike the protected Messenger constructors of the other requests.
     */
    public VideoSwitchLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
