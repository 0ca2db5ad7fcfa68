/*
 * Fetches the programme list by passing ProgramListParams to programListResult inside a
 * ConcurrentTask that carries the inherited defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.rft.ProgramListParams;
import com.solmelio.gansu.dao.model.response.rtf.ProgramListResult;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * 请求节目列表
 */
public class RequestProgramListLogic extends BaseLogic {
    /**
     * Set after the BaseLogic constructor finishes, so it depends on the common params that
     * constructor prepared; a mismatched type makes construction throw ClassCastException.
     */
    private ProgramListParams params = (ProgramListParams) getCommonParams();
    protected RequestProgramListLogic(Context context, Messenger clientMsger, Bundle data) {
        super(context, clientMsger, data);

    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ProgramListResult>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getExtraRepository().programListResult(params);
            }
        });
    }
    /**
     * Both constructors only forward to super; this one is public and takes a RemoteCallbackList,
     * while the Messenger one is protected.
     */
    public RequestProgramListLogic(Context context,RemoteCallbackList callbackList,Bundle data){
        super(context,callbackList,data);
    }
}
