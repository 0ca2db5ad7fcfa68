/*
 * Fetches the on-demand "more" list by passing VodMoreListParams to vodMoreList inside a
 * ConcurrentTask built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.VodMoreListParams;
import com.solmelio.gansu.dao.model.response.rtf.ChoiceListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 点播更多列表
 */
public class RequestVodMoreListLogic extends BaseLogic {
    /**
     * Assigned once the BaseLogic constructor has finished, from the common params prepared there;
     * a mismatched params type throws ClassCastException during construction.
     */
    private VodMoreListParams params = (VodMoreListParams) getCommonParams();
    protected RequestVodMoreListLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ChoiceListResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Returns a ChoiceListResult, the same result type the uncategorised featured
                // request uses, so both can be handled by the same result type.
                return DataRepository.getInstance(context).getExtraRepository().vodMoreList(params);
            }
        });
    }
    public RequestVodMoreListLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
