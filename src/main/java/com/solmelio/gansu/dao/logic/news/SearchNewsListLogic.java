/*
 * Searches news. invokeLogic submits a ConcurrentTask typed to NewsContentResult whose call hands
 * SearchNewsParams to DataRepository.searchNews, with defaultCallBack passed to the task.
 * BaseLogic keeps the Bundle given to either constructor, and it is read back into the params
 * field right after super(...) returns.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.SearchNewsParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;

public class SearchNewsListLogic extends BaseLogic {

    /**
     * A value from getCommonParams that is not SearchNewsParams throws ClassCastException while
     * the object is being constructed.
     */
    private SearchNewsParams params = (SearchNewsParams) getCommonParams();

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).searchNews(params);
            }
        });
    }

    public SearchNewsListLogic(Context context, RemoteCallbackList callbackList, Bundle params) {
        super(context, callbackList, params);
    }

    protected SearchNewsListLogic(Context context, Messenger $serviceMessenger, Bundle params) {
        super(context, $serviceMessenger, params);
    }
}
