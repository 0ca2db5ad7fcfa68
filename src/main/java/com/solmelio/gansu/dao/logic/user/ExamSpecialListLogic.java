/*
 * Requests the special exam list. The constructors cast the base-class parameters to ExamParams,
 * and invokeLogic runs getExamSpecialList from the channel repository inside a ConcurrentTask
 * typed for ExamSpecialListBean and built with defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.ExamParams;
import com.solmelio.gansu.dao.model.response.user.ExamSpecialListBean;
import com.solmelio.gansu.dao.repository.DataRepository;

public class ExamSpecialListLogic extends BaseLogic {

    private ExamParams params;

    public ExamSpecialListLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        // A mismatched parameter type throws ClassCastException here, during construction.
        params = (ExamParams) getCommonParams();
    }

    /**
     * This constructor is protected, so only this package and subclasses can build the
     * Messenger-backed variant; the public constructor serves the RemoteCallbackList path.
     */
    protected ExamSpecialListLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        params = (ExamParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ExamSpecialListBean>(defaultCallBack){
            @Override
            public Object call() {
                return DataRepository.getInstance(context).
                        getChannelRepository().
                        getExamSpecialList(params);
            }
        });
    }
}
