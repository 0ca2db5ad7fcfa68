/*
 * Requests the on-demand programme list by passing VodProgramListParams to vodProgramList, with
 * the repository call wrapped in a ConcurrentTask using defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.VodProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.VodProgramListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 点播节目列表
 */
public class RequestVodProgramListLogic extends BaseLogic {
    /**
     * Set after the superclass constructor completes, so it holds the common params BaseLogic
     * prepared from the bundle; the cast fails at construction when their type differs.
     */
    private VodProgramListParams params = (VodProgramListParams) getCommonParams();
    protected RequestVodProgramListLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<VodProgramListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getExtraRepository().vodProgramList(params);
            }
        });
    }
    /**
     * Public constructor for RemoteCallbackList callers; the Messenger constructor above is
     * protected, and both just forward their arguments to super.
     */
    public RequestVodProgramListLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
