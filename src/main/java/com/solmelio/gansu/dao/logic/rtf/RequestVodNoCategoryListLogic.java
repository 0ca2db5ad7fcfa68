/*
 * Fetches uncategorised featured content by passing ChoiceListParams to choiceList, with the call
 * run as a concurrent task that carries defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 无分类的精选。
 */
public class RequestVodNoCategoryListLogic extends BaseLogic {
    /**
     * Field initialisers run after super returns, so this reads the common params set by
     * BaseLogic; if they are not ChoiceListParams, construction fails with ClassCastException.
     */
    private ChoiceListParams params = (ChoiceListParams) getCommonParams();
    protected RequestVodNoCategoryListLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ChoiceListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Uses the same params type as the categorised featured request, but calls
                // choiceList and yields a ChoiceListResult.
                return DataRepository.getInstance(context).getExtraRepository().choiceList(params);
            }
        });
    }
    public RequestVodNoCategoryListLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }

}
