/*
 * Fetches the department list from the comment repository on a concurrent task. It passes the
 * CommonParams obtained from getCommonParams() and is typed for a DepartmentListResponse.
 */
package com.solmelio.gansu.dao.logic.department;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.response.department.DepartmentListResponse;

/**
 * 获取部门列表
 *
 */

public class RequestDepartmentListLogic extends BaseLogic {

    /**
     * Typed as the general CommonParams rather than a department-specific class. It is fixed once
     * at construction, after the BaseLogic constructor has run.
     */
    private CommonParams params = getCommonParams();

    protected RequestDepartmentListLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public RequestDepartmentListLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<DepartmentListResponse>(defaultCallBack) {
            @Override
            public Object call() {
                // The repository is looked up inside call(), so DataRepository is not touched
                // until the task actually runs.
                return DataRepository.getInstance(context).getCommentRepository().getDepartmentList(params);
            }
        });
    }
}
