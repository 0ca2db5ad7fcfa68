/*
 * Fetches style card contents in the background. invokeLogic wraps a DataRepository call in a
 * ConcurrentTask typed to NewsContentResult and passes it to fireConcurrenceTask, giving the task
 * the inherited defaultCallBack. The parameters come from the Bundle given to either constructor
 * and are read back through getCommonParams.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.StyleCardContentsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class RequestStyleCardContentsLogic extends BaseLogic {

    /**
     * Field initializers run after super(...) returns, so this cast sees whatever the base
     * constructor stored. A value of any other type throws ClassCastException while the object is
     * being built.
     */
    private StyleCardContentsParams params = (StyleCardContentsParams) getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getStyleCardContents(params);
            }
        });
    }

    public RequestStyleCardContentsLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    protected RequestStyleCardContentsLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
