/*
 * Loads the exam list. Each constructor forwards its transport (a RemoteCallbackList or a
 * Messenger) and its bundle to BaseLogic, then casts getCommonParams() to ExamListParams.
 * invokeLogic wraps getExamList from the channel repository in a ConcurrentTask typed for
 * ExamListBean and passes it to fireConcurrenceTask.
 */
package com.solmelio.gansu.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.model.params.user.ExamListParams;
import com.solmelio.gansu.dao.model.response.user.ExamListBean;
import com.solmelio.gansu.dao.repository.DataRepository;

/**
 * @Description: 考试列表
 */
public class ExamListLogic extends BaseLogic {

    private ExamListParams params;

    public ExamListLogic(Context context, RemoteCallbackList remoteCallbackList,Bundle inBundle) {
        super(context, remoteCallbackList,inBundle);
        params = (ExamListParams) getCommonParams();
    }

    protected ExamListLogic(Context context, Messenger msg, Bundle inBundle) {
        super(context, msg,inBundle);
        params = (ExamListParams) getCommonParams();
    }
    @Override
    public void invokeLogic() {
        // The anonymous task captures this instance, so params and context are read when call()
        // executes, not when the task is built.
        fireConcurrenceTask(new ConcurrentTask<ExamListBean>(defaultCallBack){
            @Override
            public Object call() {
                return DataRepository.getInstance(context).
                        getChannelRepository().
                        getExamList(params);
            }
        });
    }
}
