/*
 * Runs addDepartment(params) from the comment repository as a ConcurrentTask typed for
 * AddDeptResponse. The params are taken from getCommonParams() when the object is built, and
 * invokeLogic() wraps the call in a task that carries the inherited defaultCallBack.
 */
package com.solmelio.gansu.dao.logic.department;

import android.content.Context;
import android.os.Bundle;
import android.os.Messenger;
import android.os.RemoteCallbackList;

import com.solmelio.gansu.common.config.task.concurrent.ConcurrentTask;
import com.solmelio.gansu.common.http.logic.BaseLogic;
import com.solmelio.gansu.dao.repository.DataRepository;
import com.solmelio.gansu.dao.model.params.department.AddDepartmentParams;
import com.solmelio.gansu.dao.model.response.department.AddDeptResponse;

/**
 * 新增部门
 *
 */

public class AddDepartmentLogic extends BaseLogic {

    /**
     * Field initializers run only after super(...) returns, so getCommonParams() is called once
     * the BaseLogic constructor has finished. The result is then reused by each later
     * invokeLogic() call.
     */
    private AddDepartmentParams params = getCommonParams();

    protected AddDepartmentLogic(Context context, Messenger messenger, Bundle bundle) {
        super(context, messenger, bundle);
    }

    public AddDepartmentLogic(Context context, RemoteCallbackList clients, Bundle bundle) {
        super(context, clients, bundle);
    }

    @Override
    public void invokeLogic() {
        fireConcurrenceTask(new ConcurrentTask<AddDeptResponse>(defaultCallBack) {
            @Override
            public Object call() {
                return DataRepository.getInstance(context).getCommentRepository().addDepartment(params);
            }
        });
    }
}
