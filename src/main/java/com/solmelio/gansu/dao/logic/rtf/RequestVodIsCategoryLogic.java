/*
 * Requests the on-demand broadcast list by passing LiveListParams to isClassification, with the
 * call executed through fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.LiveListParams;
import com.solmelio.gansu.dao.model.response.rtf.VodIsClassificationResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 广播点播列表
 */
public class RequestVodIsCategoryLogic extends BaseLogic {
    /**
     * Uses the same params type as the live list request; it is set after the BaseLogic
     * constructor, and the cast fails at construction if the type differs.
     */
    private LiveListParams params = (LiveListParams) getCommonParams();
    protected RequestVodIsCategoryLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<VodIsClassificationResult>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up when the task runs, and whatever isClassification
                // returns is the task's result, typed VodIsClassificationResult.
                return DataRepository.getInstance(context).getExtraRepository().isClassification(params);
            }
        });
    }
    public RequestVodIsCategoryLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
