/*
 * Fetches the text information of articles by passing the stored params to
 * DataRepository.getArticlesTxtInfo. That call runs in a task handed to fireConcurrenceTask with
 * defaultCallBack, and the task is typed as GetArticlesTxtInfoResponse.
 */
package com.solmelio.gansu.dao.logic.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.news.GetArticlesTxtInfoParams;
import com.solmelio.gansu.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Description :  获取文章文本信息
 */
public class GetArticlesTxtInfoLogic extends BaseLogic {

    /**
     * Field initializers run after super(...), so the params come from an already constructed
     * BaseLogic. A mismatched params type makes the cast throw ClassCastException.
     */
    private GetArticlesTxtInfoParams params = (GetArticlesTxtInfoParams) getCommonParams();

    protected GetArticlesTxtInfoLogic(Context context, Messenger reply,
                                      Bundle param) {
        super(context, reply, param);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<GetArticlesTxtInfoResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // call() is declared to return Object, so nothing at compile time ties this
                // repository result to the task's type argument.
                return DataRepository.getInstance(context).getArticlesTxtInfo(params);
            }
        });
    }

    public GetArticlesTxtInfoLogic(Context context, RemoteCallbackList list,
                                   Bundle param) {
        super(context, list, param);
    }
}
