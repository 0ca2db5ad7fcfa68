/*
 * Fetches exam details. The parameters BaseLogic exposes through getCommonParams() are cast to
 * ExamParams at construction. invokeLogic then submits a ConcurrentTask that asks the channel
 * repository for the detail, with ExamDetailBean as the expected result and defaultCallBack
 * attached.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.ExamParams;
import com.solmelio.gansu.dao.model.response.user.ExamDetailBean;
import com.solmelio.gansu.dao.repository.DataRepository;

public class ExamDetailLogic extends BaseLogic {

    /**
     * This is the same parameter type ExamSpecialListLogic reads. It is assigned by either
     * constructor and only read later inside call(), so it must be set before invokeLogic runs.
     */
    private ExamParams params;

    public ExamDetailLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        params = (ExamParams) getCommonParams();
    }

    protected ExamDetailLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        params = (ExamParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ExamDetailBean>(defaultCallBack){
            @Override
            public Object call() {
                return DataRepository.getInstance(context).
                        getChannelRepository().
                        getExamDetail(params);
            }
        });
    }
}
