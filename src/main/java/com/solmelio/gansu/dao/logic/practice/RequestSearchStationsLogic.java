/*
 * Runs a station search. The typed SearchParams come from the base class at construction, and
 * invokeLogic hands fireConcurrenceTask a task whose call sends them to the media repository's
 * search, with defaultCallBack receiving the SearchResponse.
 */
package com.solmelio.gansu.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.practice.SearchParams;
import com.solmelio.gansu.dao.model.response.practice.SearchResponse;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * Calls getMediaRepository().search.
 */
public class RequestSearchStationsLogic extends BaseLogic {

    private SearchParams params;

    public RequestSearchStationsLogic(Context context, RemoteCallbackList callback, Bundle bundle) {
        super(context, callback, bundle);
        params = (SearchParams) getCommonParams();
    }

    /**
     * Protected, so this Messenger form can be built only from this package or a subclass. It
     * assigns params exactly as the public constructor does.
     */
    protected RequestSearchStationsLogic(Context context, Messenger msg, Bundle bundle) {
        super(context, msg, bundle);
        params = (SearchParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<SearchResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getMediaRepository().search(params);
            }
        });
    }
}
