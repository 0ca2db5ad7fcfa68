/*
 * Retrieves the label list. The constructor casts the common params to GetLabelListParams, and
 * invokeLogic passes a ConcurrentTask, built around defaultCallBack, to fireConcurrenceTask so
 * that call() queries getLabelList on the news repository.
 */
package com.solmelio.gansu.dao.logic.uar;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.news.GetLabelListParams;
import com.solmelio.gansu.dao.model.response.uar.GetLabelListResponse;

public class RequestLabelListLogic extends BaseLogic {

    private GetLabelListParams params;

    public RequestLabelListLogic(Context context, RemoteCallbackList callBacks, Bundle bundle) {
        super(context, callBacks, bundle);
        // A null common-params value is accepted by the cast and would reach getLabelList as null.
        params = (GetLabelListParams) getCommonParams();
    }

    protected RequestLabelListLogic(Context context, Messenger logicMessenger, Bundle bundle) {
        super(context, logicMessenger, bundle);
        params = (GetLabelListParams) getCommonParams();
    }

    @Override
    public void invokeLogic() {
        // The type argument GetLabelListResponse names the expected result, but call() itself is
        // declared to return Object.
        fireConcurrenceTask(new ConcurrentTask<GetLabelListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getNewsRepository().getLabelList(params);
            }
        });
    }
}
