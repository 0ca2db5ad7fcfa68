/*
 * Fetches categorised featured content by passing ChoiceListParams to vodProgramBase, run as a
 * concurrent task reporting to defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.ChoiceListParams;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramBaseResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 有分类的精选。
 */
public class RequestVodCategoryListLogic extends BaseLogic {
    /**
     * Runs after BaseLogic's constructor returns, so the cast applies to the params that
     * constructor prepared and throws ClassCastException on any other type.
     */
    private ChoiceListParams params = (ChoiceListParams) getCommonParams();
    protected RequestVodCategoryListLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<VodProgramBaseResult>(defaultCallBack) {
            @Override
            public Object call() {
                // Shares ChoiceListParams with the uncategorised featured request, but calls
                // vodProgramBase and yields a VodProgramBaseResult instead of a ChoiceListResult.
                return DataRepository.getInstance(context).getExtraRepository().vodProgramBase(params);
            }
        });
    }
    public RequestVodCategoryListLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
