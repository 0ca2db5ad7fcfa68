/*
 * Loads the related-reading list. Construction extracts GetRelatedRecomListParams from the common
 * params held by BaseLogic, and invokeLogic submits a ConcurrentTask whose call() forwards those
 * params to the news repository's getRelatedRecom.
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
import com.solmelio.module_uar.bean.param.GetRelatedRecomListParams;

/**
 * description: 相关阅读
 *
 * @name GetRelatedRecomListLogic.
 */
public class GetRelatedRecomListLogic extends BaseLogic {

    private GetRelatedRecomListParams params;

    public GetRelatedRecomListLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        // The cast throws ClassCastException here if the common params belong to another class; a
        // null value passes the cast and leaves params null.
        params = (GetRelatedRecomListParams) getCommonParams();
    }

    protected GetRelatedRecomListLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        // Same extraction as the public constructor; only the channel given to super differs, a
        // Messenger rather than a RemoteCallbackList.
        params = (GetRelatedRecomListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<NewsContentResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getNewsRepository().getRelatedRecom(params);
            }
        });
    }
}
