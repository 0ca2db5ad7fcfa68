/*
 * Requests hot-search articles. A constructor passes its arguments to BaseLogic and casts the
 * shared common params. invokeLogic then wraps a cache-repository lookup in a ConcurrentTask built
 * with defaultCallBack and gives it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.module_uar.bean.param.GetArticleListByHotSearchParams;

public class GetArticleListByHotSearchLogic extends BaseLogic {

    /**
     * Assigned in both constructors and read by the anonymous task only when call() executes.
     */
    private GetArticleListByHotSearchParams params;

    public GetArticleListByHotSearchLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        params = (GetArticleListByHotSearchParams) getCommonParams();
    }

    protected GetArticleListByHotSearchLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (GetArticleListByHotSearchParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Queries getCacheRepository, not a news repository. Because call() returns
                // Object, nothing at compile time ties this result to NewsContentResult.
                return DataRepository.getInstance(context).getCacheRepository().getHotSearchArticles(params);
            }
        });
    }
}
