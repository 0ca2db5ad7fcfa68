/*
 * Loads exam scores by sending ExamListParams, the same parameter type ExamListLogic uses, to
 * getExamScoreList on the channel repository. The call runs inside a ConcurrentTask typed for
 * ExamScoreListBean. Parameters are cast in the constructor; invokeLogic only builds and submits
 * the task.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.ExamListParams;
import com.solmelio.gansu.dao.model.response.user.ExamScoreListBean;
import com.solmelio.gansu.dao.repository.DataRepository;

public class ExamScoreListLogic extends BaseLogic {

    private ExamListParams params;

    public ExamScoreListLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        params = (ExamListParams) getCommonParams();
    }

    protected ExamScoreListLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        params = (ExamListParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<ExamScoreListBean>(defaultCallBack){
            @Override
            public Object call() {
                // DataRepository.getInstance(context) is looked up on every call rather than
                // cached in a field. Whatever getExamScoreList returns is returned from call() as
                // the task result.
                return DataRepository.getInstance(context).
                        getChannelRepository().
                        getExamScoreList(params);
            }
        });
    }
}
